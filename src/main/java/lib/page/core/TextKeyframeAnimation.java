/*
 * Animates a TextDocument between keyframes by stepping, not blending: a frame shows the
 * keyframe's start document until progress reaches exactly 1, then its end document. An installed
 * value callback replaces that choice entirely. setTextCallback adapts a callback that only
 * produces a string into a document callback, keeping the chosen keyframe's styling around the new
 * text.
 */
package lib.page.core;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation<TextDocument> {

  public TextKeyframeAnimation(List<Keyframe<TextDocument>> keyframes) {
    super(keyframes);
  }

  @Override
  public TextDocument getValue(Keyframe<TextDocument> keyframe, float keyframeProgress) {
    // With a callback installed its result wins. A missing end frame is passed as Float.MAX_VALUE,
    // and a missing end value falls back to the start value.
    if (this.valueCallback != null) {
      return this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
          keyframe.startValue, keyframe.endValue == null ? keyframe.startValue : keyframe.endValue, keyframeProgress,
          getLinearCurrentKeyframeProgress(), getProgress());
    }

    // Only an exact 1 selects the end document, so progress 0.99 still shows the start document.
    if (keyframeProgress == 1f && keyframe.endValue != null) {
      return keyframe.endValue;
    }

    return keyframe.startValue;
  }

  public void setTextCallback(final ValueCallback<String> callback) {
    // Both objects are created once per setTextCallback call and reused for every frame, so each
    // returned document is the same instance, overwritten on the next call.
    final FrameInfo<String> frameInfo = new FrameInfo<>();
    final TextDocument output = new TextDocument();
    super.setValueCallback(new ValueCallback<TextDocument>() {
      @Override
      public TextDocument getValue(FrameInfo<TextDocument> frameInfo2) {
        // The string callback sees only the text of each document, together with the frame and
        // progress values copied from the full frame info.
        frameInfo.set(frameInfo2.getStartFrame(), frameInfo2.getEndFrame(), frameInfo2.getStartValue().text,
            frameInfo2.getEndValue().text, frameInfo2.getLinearKeyframeProgress(),
            frameInfo2.getInterpolatedKeyframeProgress(), frameInfo2.getOverallProgress());
        String newText = callback.getValue(frameInfo);
        // Styling follows the same step rule as getValue: the end document at interpolated
        // progress 1, otherwise the start document.
        TextDocument textDocument = frameInfo2.getInterpolatedKeyframeProgress() == 1f ? frameInfo2.getEndValue() : frameInfo2.getStartValue();
        output.setAll(newText, textDocument.fontName, textDocument.size, textDocument.alignment,
            textDocument.maxLines, textDocument.lineSpacing, textDocument.letterSpacing, textDocument.textColor,
            textDocument.strokeColor, textDocument.strokeWidth, textDocument.shadowEnabled);
        return output;
      }
    });
  }
}
