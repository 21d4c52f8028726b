// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, package com.github.chrisbanes.photoview),
// which is not served by the Maven registry used here. The app only loads images into it (through
// Glide) and lets the user zoom: an ImageView that shows its drawable fitted to the view, zooms with
// a pinch or a double tap (1x -> 3x -> 1x), and pans while zoomed.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike the library's PhotoView, this stub has no listener, zoomable or scale-limit setters. Its
 * scales are fixed at 1, 1.75 and 3.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    /** Fits the drawable into the view (the scale type the caller asked for). */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the base matrix. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final RectF rect = new RectF();

    // Not initialised here: ImageView's constructor may already set it through setScaleType.
    private ScaleType displayScaleType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (displayScaleType == null) displayScaleType = ScaleType.FIT_CENTER;
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                float scale = getScale();
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                    float f = target / scale;
                    suppMatrix.postScale(f, f, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // The library lets a zoomed image glide on after a fling. This stub has no fling
            // handling, so the image stops when the finger lifts.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scaleDetector.isInProgress()) return false;
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                // The library animates this zoom, while the stub jumps to the new scale at once.
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /** The current zoom relative to the fitted image (1 = not zoomed). */
    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Zooms to scale (clamped to 1..3) around the given point of the view. */
    public void setScale(float scale, float focalX, float focalY) {
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float f = target / getScale();
        suppMatrix.postScale(f, f, focalX, focalY);
        applyMatrix();
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // The view always draws through its own matrix; the requested type sets how the image fits.
        if (scaleType == null || scaleType == ScaleType.MATRIX) return;
        displayScaleType = scaleType;
        resetMatrix();
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return displayScaleType != null ? displayScaleType : ScaleType.FIT_CENTER;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) resetMatrix();
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return super.onTouchEvent(event);
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        // The library lets the parent take the drag once the zoomed image reaches an edge. Here
        // the parent is kept out for as long as the image is zoomed at all.
        if (getParent() != null) {
            // While zoomed, keep the gesture from a scrolling parent (a pager) so the image pans.
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void resetMatrix() {
        // ImageView's constructor can call in here before this class's fields exist.
        if (suppMatrix == null) return;
        suppMatrix.reset();
        updateBaseMatrix();
        applyMatrix();
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        if (d == null) return;
        float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (viewW <= 0 || viewH <= 0 || dw <= 0 || dh <= 0) return;
        float sx = viewW / dw;
        float sy = viewH / dh;
        switch (getScaleType()) {
            case CENTER: {
                baseMatrix.postTranslate((viewW - dw) / 2f, (viewH - dh) / 2f);
                break;
            }
            case CENTER_CROP: {
                float s = Math.max(sx, sy);
                baseMatrix.postScale(s, s);
                baseMatrix.postTranslate((viewW - dw * s) / 2f, (viewH - dh * s) / 2f);
                break;
            }
            case CENTER_INSIDE: {
                float s = Math.min(1f, Math.min(sx, sy));
                baseMatrix.postScale(s, s);
                baseMatrix.postTranslate((viewW - dw * s) / 2f, (viewH - dh * s) / 2f);
                break;
            }
            case FIT_XY: {
                baseMatrix.postScale(sx, sy);
                break;
            }
            default: {
                RectF src = new RectF(0, 0, dw, dh);
                RectF dst = new RectF(0, 0, viewW, viewH);
                Matrix.ScaleToFit fit = displayScaleType == ScaleType.FIT_START ? Matrix.ScaleToFit.START
                        : displayScaleType == ScaleType.FIT_END ? Matrix.ScaleToFit.END
                        : Matrix.ScaleToFit.CENTER;
                baseMatrix.setRectToRect(src, dst, fit);
                break;
            }
        }
    }

    /** Keeps the zoomed image covering the view (no empty gaps while panning), then draws with it. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0f;
            float dy = 0f;
            if (rect.height() <= viewH) {
                dy = (viewH - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewH) {
                dy = viewH - rect.bottom;
            }
            if (rect.width() <= viewW) {
                dx = (viewW - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewW) {
                dx = viewW - rect.right;
            }
            // For FIT_START and FIT_END no bounds are kept here, so such an image can be panned
            // off the view. The library aligns it to its start or end edge instead.
            if (viewW > 0 && viewH > 0 && displayScaleType != ScaleType.FIT_START && displayScaleType != ScaleType.FIT_END) {
                suppMatrix.postTranslate(dx, dy);
            }
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
