/*
 * Stand-ins for Lottie types that first-commit fragments use under renamed or obfuscated names:
 * BaseKeyframeAnimation / Keyframe / LottieValueCallback / LottieFrameInfo (as KeyframeAnimation,
 * Keyframe, ValueCallback, FrameInfo in TextKeyframeAnimation); ContentModel / AnimatableFloatValue /
 * AnimatableValue / Content / LottieDrawable / BaseLayer / RectangleContent (as the obfuscated dd0,
 * o8, c9, ic0, ve2, tm, du3 in RectangleShape); and ContentModel / ShapeFill.FillType / Content /
 * LottieDrawable / BaseLayer / FillContent (as ShapeDrawableFactory, PaintStyle, DrawableContent,
 * DrawContext, Transform, ShapeDrawable in ShapePath). Lottie's own classes have other shapes;
 * only the members the fragments use.
 */
package lib.page.core;

import java.util.List;

/** Stand-in for Lottie's Keyframe: a value from startFrame to endFrame (null: to the end). */
class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final float startFrame;
    public final Float endFrame;

    Keyframe(T startValue, T endValue, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    boolean containsProgress(float frame) {
        // Compares raw frame numbers and treats a null end as open; Lottie's
        // Keyframe.containsProgress compares a 0..1 progress with start and end progress worked
        // out from the composition.
        return frame >= startFrame && (endFrame == null || frame < endFrame);
    }
}

/** Stand-in for Lottie's LottieFrameInfo. */
class FrameInfo<T> {
    private float startFrame;
    private float endFrame;
    private T startValue;
    private T endValue;
    private float linearKeyframeProgress;
    private float interpolatedKeyframeProgress;
    private float overallProgress;

    FrameInfo<T> set(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
                     float interpolatedKeyframeProgress, float overallProgress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.linearKeyframeProgress = linearKeyframeProgress;
        this.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        this.overallProgress = overallProgress;
        return this;
    }

    public float getStartFrame() { return startFrame; }
    public float getEndFrame() { return endFrame; }
    public T getStartValue() { return startValue; }
    public T getEndValue() { return endValue; }
    public float getLinearKeyframeProgress() { return linearKeyframeProgress; }
    public float getInterpolatedKeyframeProgress() { return interpolatedKeyframeProgress; }
    public float getOverallProgress() { return overallProgress; }
}

/** Stand-in for Lottie's LottieValueCallback: overrides an animated value. */
class ValueCallback<T> {
    private final FrameInfo<T> frameInfo = new FrameInfo<>();
    protected T value;

    ValueCallback() {}

    ValueCallback(T staticValue) {
        value = staticValue;
    }

    /** The value to use for this frame; by default the fixed value given. */
    public T getValue(FrameInfo<T> frameInfo) {
        return value;
    }

    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
                                    float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress));
    }
}

/** Stand-in for Lottie's BaseKeyframeAnimation over a list of keyframes. */
abstract class KeyframeAnimation<T> {
    protected final List<Keyframe<T>> keyframes;
    protected ValueCallback<T> valueCallback;
    private float progress;

    KeyframeAnimation(List<Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);

    public void setValueCallback(ValueCallback<T> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public void setProgress(float progress) {
        // Only stores the value, unlike Lottie's BaseKeyframeAnimation.setProgress, which clamps
        // it to the keyframes' range and tells its listeners when it changes.
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    protected Keyframe<T> getCurrentKeyframe() {
        for (Keyframe<T> k : keyframes) {
            if (k.containsProgress(progress)) return k;
        }
        return keyframes.isEmpty() ? null : keyframes.get(keyframes.size() - 1);
    }

    /** How far progress is through the current keyframe, 0..1. */
    float getLinearCurrentKeyframeProgress() {
        Keyframe<T> k = getCurrentKeyframe();
        if (k == null || k.endFrame == null || k.endFrame <= k.startFrame) return 0f;
        float p = (progress - k.startFrame) / (k.endFrame - k.startFrame);
        return Math.max(0f, Math.min(1f, p));
    }

    public T getValue() {
        Keyframe<T> k = getCurrentKeyframe();
        // Passes the linear progress through the keyframe; Lottie's BaseKeyframeAnimation passes
        // the progress after the keyframe's interpolator has been applied.
        return k == null ? null : getValue(k, getLinearCurrentKeyframeProgress());
    }
}

/** Stand-in for Lottie's LottieDrawable (obfuscated ve2): what content draws into. */
interface ve2 {
    void invalidateSelf();
}

/** Stand-in for Lottie's BaseLayer (obfuscated tm): the layer content belongs to. */
interface tm {
    String getName();
}

/** Stand-in for Lottie's Content (obfuscated ic0). */
interface ic0 {
    String getName();
}

/** Stand-in for Lottie's ContentModel (obfuscated dd0): a model that makes its content. */
interface dd0 {
    ic0 createContent(ve2 drawable, tm layer);
}

/** Stand-in for Lottie's AnimatableValue (obfuscated c9): an animated value of type A from keyframes of K. */
interface c9<K, A> {
    A getValue(float progress);
}

/** Stand-in for Lottie's AnimatableFloatValue (obfuscated o8). */
interface o8 extends c9<Float, Float> {
}

/** Stand-in for Lottie's RectangleContent (obfuscated du3): a rectangle shape drawn in a layer. */
final class du3 implements ic0 {
    final ve2 drawable;
    final tm layer;
    final RectangleShape shape;

    du3(ve2 drawable, tm layer, RectangleShape shape) {
        this.drawable = drawable;
        this.layer = layer;
        this.shape = shape;
    }

    @Override
    public String getName() {
        return shape.getName();
    }
}

/** Stand-in for Lottie's ShapeFill.FillType. */
enum PaintStyle { WINDING, EVEN_ODD }

/** Stand-in for Lottie's LottieDrawable, as ShapePath names it. */
interface DrawContext {
    void invalidateSelf();
}

/** Stand-in for Lottie's BaseLayer, as ShapePath names it. */
interface Transform {
    String getName();
}

/** Stand-in for Lottie's Content, as ShapePath names it. */
interface DrawableContent {
    String getName();
}

/** Stand-in for Lottie's ContentModel, as ShapePath names it. */
interface ShapeDrawableFactory {
    DrawableContent createDrawable(DrawContext context, Transform parent);
}

/** Stand-in for Lottie's FillContent: a path filled in a layer. */
final class ShapeDrawable implements DrawableContent {
    final DrawContext context;
    final Transform parent;
    final ShapePath path;

    ShapeDrawable(DrawContext context, Transform parent, ShapePath path) {
        this.context = context;
        this.parent = parent;
        this.path = path;
    }

    @Override
    public String getName() {
        return path.getName();
    }
}
