/*
 * Fills the fifteen view slots of the text-variant book-selection item and hands them, cast, to
 * the parent constructor. Unlike the table in LayoutBookSelectItemBindingImpl, this one has no
 * img_background_bottom entry, so every slot after img_background moves down by one. No values
 * reach the views: setVariable stores nothing, and executeBindings only clears the single dirty
 * bit that invalidateAll sets.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class LayoutBookSelectItemTextBindingImpl extends LayoutBookSelectItemTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. For example, text_testament sits at slot 5 and is passed as the
        // final constructor argument, textTestament.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_item_header, 1);
        sViewsWithIds.put(R.id.field_item_book, 2);
        sViewsWithIds.put(R.id.img_view, 3);
        sViewsWithIds.put(R.id.img_background, 4);
        sViewsWithIds.put(R.id.text_testament, 5);
        sViewsWithIds.put(R.id.text_book, 6);
        sViewsWithIds.put(R.id.text_progress_percent, 7);
        sViewsWithIds.put(R.id.layout_progress, 8);
        sViewsWithIds.put(R.id.btn_content, 9);
        sViewsWithIds.put(R.id.btn_easy, 10);
        sViewsWithIds.put(R.id.img_check, 11);
        sViewsWithIds.put(R.id.img_stroke, 12);
        sViewsWithIds.put(R.id.field_progress, 13);
        sViewsWithIds.put(R.id.text_progress, 14);
    }

    public LayoutBookSelectItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutBookSelectItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order. Slots 9 and 10 (btn_content, btn_easy) come first,
        // then root slot 0 is passed as fieldItem.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.fieldItem.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, so it replaces the whole value.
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
            // Nothing is stored, and every id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
