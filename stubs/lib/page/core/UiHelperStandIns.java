/*
 * Stand-ins for renamed UI-library types that first-commit fragments use: universal-image-loader's
 * ImageSize / ViewScaleType (as Dimensions, ScaleMode, TargetSize in BitmapSizing), an animation
 * utility's listener (AnimationUtils2.AnimationListener in ValueAnimatorHolder) and a parent size
 * (ParentDimension in TransitionSource). Only the members the fragments use.
 */
package lib.page.core;

/** Stand-in for universal-image-loader's ImageSize. */
final class Dimensions {
    private final int width;
    private final int height;

    Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

/** Stand-in for universal-image-loader's ViewScaleType. */
enum ScaleMode { FIT_INSIDE, CROP }

/** Stand-in for universal-image-loader's ImageAware size (0 or less: not known). */
interface TargetSize {
    int getWidth();

    int getHeight();
}

/** Stand-in for an animation utility's listener holder. */
final class AnimationUtils2 {
    private AnimationUtils2() {}

    /** Told when an animation starts and ends. */
    interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}

/** Stand-in for the size of the parent a transition runs in. */
final class ParentDimension {
    final int width;
    final int height;

    ParentDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
