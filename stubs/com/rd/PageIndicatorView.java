// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, package com.rd), which is not
// served by the Maven registry used here. Only the members the app calls: a row of dots, one per page,
// with the selected one drawn in the selected colour.
// Optional layout attributes, read when the app declares them (attr names as in the library):
// piv_count (integer), piv_select (integer), piv_radius / piv_padding (dimension),
// piv_selectedColor / piv_unselectedColor (color).
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class PageIndicatorView extends View {
    private static final int DEFAULT_COUNT = 3;
    private static final float DEFAULT_RADIUS_DP = 3.5f;
    private static final float DEFAULT_PADDING_DP = 8f;
    private static final int DEFAULT_SELECTED_COLOR = Color.parseColor("#ffffff");
    private static final int DEFAULT_UNSELECTED_COLOR = Color.parseColor("#66ffffff");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = DEFAULT_COUNT;
    private int selection = 0;
    private float radius;
    private float padding;
    private int selectedColor = DEFAULT_SELECTED_COLOR;
    private int unselectedColor = DEFAULT_UNSELECTED_COLOR;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = DEFAULT_RADIUS_DP * density;
        padding = DEFAULT_PADDING_DP * density;
        paint.setStyle(Paint.Style.FILL);
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    /** Reads the piv_* attributes if the app's resources declare them (no R class of this library exists). */
    private void readAttributes(Context context, AttributeSet attrs) {
        String pkg = context.getPackageName();
        String[] names = {"piv_count", "piv_select", "piv_radius", "piv_padding", "piv_selectedColor", "piv_unselectedColor"};
        int[][] pairs = new int[names.length][2];
        int found = 0;
        for (int i = 0; i < names.length; i++) {
            int id = context.getResources().getIdentifier(names[i], "attr", pkg);
            if (id != 0) {
                pairs[found][0] = id;
                pairs[found][1] = i;
                found++;
            }
        }
        if (found == 0) return;
        int[][] used = Arrays.copyOf(pairs, found);
        // obtainStyledAttributes wants the attribute ids in ascending order.
        Arrays.sort(used, (a, b) -> Integer.compare(a[0], b[0]));
        int[] ids = new int[found];
        for (int i = 0; i < found; i++) ids[i] = used[i][0];
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        try {
            for (int i = 0; i < found; i++) {
                if (!a.hasValue(i)) continue;
                switch (names[used[i][1]]) {
                    case "piv_count": count = Math.max(0, a.getInt(i, count)); break;
                    case "piv_select": selection = a.getInt(i, selection); break;
                    case "piv_radius": radius = a.getDimension(i, radius); break;
                    case "piv_padding": padding = a.getDimension(i, padding); break;
                    case "piv_selectedColor": selectedColor = a.getColor(i, selectedColor); break;
                    case "piv_unselectedColor": unselectedColor = a.getColor(i, unselectedColor); break;
                    default: break;
                }
            }
        } finally {
            a.recycle();
        }
        selection = clamp(selection);
    }

    /** Marks the dot at position as the current page (clamped to 0..count-1) and redraws. */
    public void setSelection(int position) {
        int p = clamp(position);
        if (p != selection) {
            selection = p;
            invalidate();
        }
    }

    private int clamp(int position) {
        if (count <= 0) return 0;
        return Math.max(0, Math.min(position, count - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = (int) Math.ceil(radius * 2);
        int width = count <= 0 ? 0 : (int) Math.ceil(count * radius * 2 + (count - 1) * padding);
        width += getPaddingLeft() + getPaddingRight();
        int height = diameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) return;
        float contentWidth = count * radius * 2 + (count - 1) * padding;
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        float startX = getPaddingLeft() + Math.max(0f, (availW - contentWidth) / 2f) + radius;
        float cy = getPaddingTop() + availH / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(startX + i * (radius * 2 + padding), cy, radius, paint);
        }
    }
}
