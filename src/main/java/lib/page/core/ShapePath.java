/*
 * Describes a named shape by its index, paint style and closed flag. createDrawable turns the
 * description into a ShapeDrawable bound to a draw context and parent transform. toString shows
 * only the name and index.
 */
package lib.page.core;

public class ShapePath implements ShapeDrawableFactory {
    public final boolean closed;
    public final String name;
    public final PaintStyle paintStyle;
    public final int index;

    public ShapePath(String name, int ind, PaintStyle paintStyle, boolean closed) {
        this.name = name;
        this.index = ind;
        this.paintStyle = paintStyle;
        this.closed = closed;
    }

    @Override
    public DrawableContent createDrawable(DrawContext context, Transform parent) {
        return new ShapeDrawable(context, parent, this);
    }

    public String getName() {
        return name;
    }

    public PaintStyle getPaintStyle() {
        return paintStyle;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public String toString() {
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
