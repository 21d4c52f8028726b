/*
 * Binds the bubble_today_record layout, which has no variables or expressions. The views are
 * located once through mapBindings and handed to the superclass constructor. A single dirty flag
 * is kept: invalidateAll sets it and schedules a rebind, and executeBindings only clears it. As a
 * result, hasPendingBindings reports true from construction until the first binding pass runs.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class BubbleTodayRecordBindingImpl extends BubbleTodayRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // seven ids need an array of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.field_my_memo, 1);
        sViewsWithIds.put(R.id.bubble_top, 2);
        sViewsWithIds.put(R.id.img_my_memo_type, 3);
        sViewsWithIds.put(R.id.txt_my_memo_type, 4);
        sViewsWithIds.put(R.id.txt_my_memo, 5);
        sViewsWithIds.put(R.id.container_bubble_today, 6);
        sViewsWithIds.put(R.id.text_bubble_today_record, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BubbleTodayRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 8 in which index i
        // holds the view whose id maps to i, or the root for index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BubbleTodayRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed; the indices must match sViewsWithIds,
        // e.g. bubbleTop reads slot 2 because R.id.bubble_top maps to 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's inflation tag is cleared, then setRootTag attaches this binding to root so it
        // can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks the whole, empty set of bindings as stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and stores nothing, since the layout declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
