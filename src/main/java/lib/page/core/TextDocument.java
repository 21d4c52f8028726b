/*
 * A mutable holder for text styling: the text, font name, size, alignment, line limit, spacing,
 * colors, stroke and shadow flag. The full constructor and later reuse both set every field
 * through setAll. The no-argument constructor leaves every field at its Java default, so text,
 * fontName and alignment must be set before hashCode is called.
 */
package lib.page.core;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class TextDocument {
    public Alignment alignment;
    public String fontName;
    public float letterSpacing;
    public float lineSpacing;
    public int maxLines;
    public float size;

    @ColorInt
    public int strokeColor;
    public boolean shadowEnabled;
    public float strokeWidth;

    @ColorInt
    public int textColor;
    public String text;

    public enum Alignment {
        LEFT_ALIGN,
        RIGHT_ALIGN,
        CENTER
    }

    public TextDocument() {
    }

    @Override
    public int hashCode() {
        // Folds the fields in with the multiply-by-31 pattern. The running int is added to size as
        // a float, and that sum is cast back to int. Letter spacing, stroke color, stroke width
        // and the shadow flag do not affect the hash.
        int result = ((int) ((this.text.hashCode() * 31 + this.fontName.hashCode()) * 31 + this.size) * 31 + this.alignment.ordinal()) * 31 + this.maxLines;
        // The raw int bits are widened to long. For a non-negative pattern the shift by 32 gives
        // 0, so the term equals the bits. For a negative one, sign extension makes the XOR flip
        // every low bit.
        long lineSpacingBits = Float.floatToRawIntBits(this.lineSpacing);
        return (result * 31 + (int) (lineSpacingBits ^ lineSpacingBits >>> 32)) * 31 + this.textColor;
    }

    public TextDocument(String text, String fontName, float size, Alignment alignment, int maxLines, float lineSpacing, float letterSpacing, @ColorInt int textColor, @ColorInt int strokeColor, float strokeWidth, boolean shadowEnabled) {
        setAll(text, fontName, size, alignment, maxLines, lineSpacing, letterSpacing, textColor, strokeColor, strokeWidth, shadowEnabled);
    }

    public void setAll(String text, String fontName, float size, Alignment alignment, int maxLines, float lineSpacing, float letterSpacing, @ColorInt int textColor, @ColorInt int strokeColor, float strokeWidth, boolean shadowEnabled) {
        this.text = text;
        this.fontName = fontName;
        this.size = size;
        this.alignment = alignment;
        this.maxLines = maxLines;
        this.lineSpacing = lineSpacing;
        this.letterSpacing = letterSpacing;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shadowEnabled = shadowEnabled;
    }
}
