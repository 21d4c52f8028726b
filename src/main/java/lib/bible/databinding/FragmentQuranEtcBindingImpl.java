/*
 * Connects the views of one fragment layout to typed fields. A static table gives each view id a
 * slot in a 55-entry array. The public constructor has the library's mapBindings fill that array
 * from the inflated tree, and the private constructor hands the slots to the superclass by
 * position. The binding declares no variables and observes no fields, so its dirty-flag methods
 * only track whether a rebind is pending: invalidateAll sets a bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether any bit is still set.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Concrete binding for the layout: the superclass holds the typed view fields, and this class only
 * supplies them and keeps the rebind state.
 */
public class FragmentQuranEtcBindingImpl extends FragmentQuranEtcBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included layouts
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array, and mapBindings places every view it
     * finds with a listed id at that index. Indices 1 to 54 are used; index 0 is left for the
     * root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.btn_next maps to 4, so that button ends up in bindings[4], which the
        // private constructor passes to the superclass as its first view. Changing an index here
        // means changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_pray_title, 1);
        sViewsWithIds.put(R.id.text_date, 2);
        sViewsWithIds.put(R.id.btn_pre, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.layout_pray_scroll, 5);
        sViewsWithIds.put(R.id.layout_pray_export, 6);
        sViewsWithIds.put(R.id.pray_category_name, 7);
        sViewsWithIds.put(R.id.text_pray_content1_title, 8);
        sViewsWithIds.put(R.id.layout_content1_image, 9);
        sViewsWithIds.put(R.id.content1_image_field, 10);
        sViewsWithIds.put(R.id.btn_pinch, 11);
        sViewsWithIds.put(R.id.text_pray_content1, 12);
        sViewsWithIds.put(R.id.text_pray_verse1_line, 13);
        sViewsWithIds.put(R.id.text_pray_content2_title, 14);
        sViewsWithIds.put(R.id.text_pray_content2, 15);
        sViewsWithIds.put(R.id.text_pray_content3_title, 16);
        sViewsWithIds.put(R.id.text_pray_content3, 17);
        sViewsWithIds.put(R.id.text_pray_content4_title, 18);
        sViewsWithIds.put(R.id.text_pray_content4, 19);
        sViewsWithIds.put(R.id.text_pray_content5_title, 20);
        sViewsWithIds.put(R.id.text_pray_content5, 21);
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 22);
        sViewsWithIds.put(R.id.layout_bottom_mother1, 23);
        sViewsWithIds.put(R.id.layout_title_bottom_mother1, 24);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 25);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 26);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 27);
        sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 28);
        sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 29);
        sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 30);
        sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 31);
        sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 32);
        sViewsWithIds.put(R.id.layout_bottom_mother3, 33);
        sViewsWithIds.put(R.id.layout_title_bottom_mother3, 34);
        sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 35);
        sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 36);
        sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 37);
        sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 38);
        sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 39);
        sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 40);
        sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 41);
        sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 42);
        sViewsWithIds.put(R.id.layout_bottom_mother9, 43);
        sViewsWithIds.put(R.id.layout_title_bottom_mother9, 44);
        sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 45);
        sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 46);
        sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 47);
        sViewsWithIds.put(R.id.popup_btn, 48);
        sViewsWithIds.put(R.id.layout_pray_btnlayout, 49);
        sViewsWithIds.put(R.id.image_pray_logo, 50);
        sViewsWithIds.put(R.id.btn_pray_copy, 51);
        sViewsWithIds.put(R.id.btn_pray_download, 52);
        sViewsWithIds.put(R.id.btn_pray_share, 53);
        sViewsWithIds.put(R.id.btn_top, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count of 55 is the 54 ids in the table plus slot 0 for the root view. It must stay
     * larger than the highest index, or a mapped view has no slot.
     */
    public FragmentQuranEtcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each view goes to the superclass in the order of that
     * constructor's parameters, not in slot order.
     */
    private FragmentQuranEtcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reacting to a change. Each cast relies on the table: a slot holding a different widget
        // type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[54]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.Button) bindings[48]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            );
        // Slot 0 is the root ConstraintLayout. It is kept privately because the superclass takes
        // no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation so that setRootTag can use the root's tag
        // for this binding.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so later lookups on that view return this instance.
        setRootTag(root);
        // Marks the binding dirty right after construction, so the first executeBindings pass
        // runs.
        invalidateAll();
    }

    /**
     * Called by the constructor and available to callers who want a full rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags, which hasPendingBindings and executeBindings also
        // read or write under the same lock.
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately. This
                // replaces the all-ones value set at declaration.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock. The actual work happens later, in executeBindings.
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until executeBindings resets the flags to 0, and false after
     * that.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so no id is stored and true is returned for any variableId and
     * any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no observed fields (the superclass was given 0), so no change can mark the binding
     * dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no expressions to apply to the views, so a rebind only clears the pending flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
