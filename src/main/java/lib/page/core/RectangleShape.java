/*
 * Holds the settings for a rectangle: a name, a position and a size as c9<PointF, PointF> values,
 * an o8 corner radius and a reversed flag. All fields are final and set only in the constructor.
 * createContent hands this object, with the given ve2 and tm, to a new du3. toString shows only
 * the position and the size.
 */
package lib.page.core;

import android.graphics.PointF;

public class RectangleShape implements dd0 {
    public final o8 cornerRadius;
    public final String name;
    public final c9<PointF, PointF> position;
    public final boolean reversed;
    public final c9<PointF, PointF> size;

    public RectangleShape(String name, c9<PointF, PointF> position, c9<PointF, PointF> size, o8 cornerRadius, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override
    public ic0 createContent(ve2 drawable, tm layer) {
        return new du3(drawable, layer, this);
    }

    public o8 getCornerRadius() {
        return this.cornerRadius;
    }

    public String getName() {
        return this.name;
    }

    public c9<PointF, PointF> getPosition() {
        return this.position;
    }

    public c9<PointF, PointF> getSize() {
        return this.size;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    @Override
    public String toString() {
        return "RectangleShape{position=" + this.position + ", size=" + this.size + '}';
    }
}
