/*
 * Concrete binding for the book-selection popup: it locates the tagged views of an inflated tree
 * in one pass and hands them to the parent constructor as typed fields. sViewsWithIds gives each
 * view id a slot in a bindings array, with slot 0 reserved for the root LinearLayout, and the
 * private constructor reads those same slots back. The dirty-flag methods follow the binding
 * lifecycle. With no variables or expressions, a rebind only clears the flag.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class DialogSelectBookPopupBindingImpl extends DialogSelectBookPopupBinding  {

    /**
     * No included layouts are bound, so mapBindings looks only at views in this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value is a slot in the bindings array. Slots 1 to 28 are
        // assigned here and slot 0 is left for the root, which is why mapBindings is asked for 29
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_hint, 1);
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.field_title, 3);
        sViewsWithIds.put(R.id.text_select_book, 4);
        sViewsWithIds.put(R.id.text_select_recommend, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.field_type, 7);
        sViewsWithIds.put(R.id.text_view_order, 8);
        sViewsWithIds.put(R.id.text_choose_count, 9);
        sViewsWithIds.put(R.id.btn_view_type, 10);
        sViewsWithIds.put(R.id.line_type, 11);
        sViewsWithIds.put(R.id.field_list, 12);
        sViewsWithIds.put(R.id.field_book, 13);
        sViewsWithIds.put(R.id.recycler_book_image, 14);
        sViewsWithIds.put(R.id.recycler_book_text, 15);
        sViewsWithIds.put(R.id.field_recommend, 16);
        sViewsWithIds.put(R.id.recycler_recommend_image, 17);
        sViewsWithIds.put(R.id.recycler_recommend_text, 18);
        sViewsWithIds.put(R.id.field_close, 19);
        sViewsWithIds.put(R.id.field_close_recommend, 20);
        sViewsWithIds.put(R.id.button_cancel, 21);
        sViewsWithIds.put(R.id.line_close, 22);
        sViewsWithIds.put(R.id.button_complete, 23);
        sViewsWithIds.put(R.id.field_close_book, 24);
        sViewsWithIds.put(R.id.button_done, 25);
        sViewsWithIds.put(R.id.field_tooltip, 26);
        sViewsWithIds.put(R.id.field_bubble_content, 27);
        sViewsWithIds.put(R.id.field_tooltip_recommend, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root once and fills an Object array of 29 views, indexed as sViewsWithIds
     * lays out.
     */
    public DialogSelectBookPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogSelectBookPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal the slot sViewsWithIds gives that view's id. For example,
        // btn_view_type maps to 10, so bindings[10] becomes btnViewType. A mismatch shows up as a
        // ClassCastException or as the wrong widget in a field. The leading 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the library can return this same object when
        // asked for the binding of that view later.
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled. hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single dirty bit used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it immediately.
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
        // This layout declares no variables, so the call leaves the binding unchanged whatever
        // variableId is.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
