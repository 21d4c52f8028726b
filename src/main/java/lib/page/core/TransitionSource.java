/*
 * Supplies a transition's start coordinates, child start rectangle and parent dimension, and
 * accepts progress updates.
 */
package lib.page.core;

import android.graphics.Rect;

public interface TransitionSource {
    public int getStartX();
    public int getStartY();
    public void setProgress(float progress);
    public Rect getChildStartRect();
    public ParentDimension getParentDimen();
}
