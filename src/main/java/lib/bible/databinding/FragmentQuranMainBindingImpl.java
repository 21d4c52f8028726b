/*
 * Binds the Quran main fragment layout to 65 named views, with no variables to bind. The static
 * table gives each view ID a slot from 1 to 65 in the array that mapBindings fills from the
 * inflated tree, and slot 0 holds the root. The private constructor casts each slot to its widget
 * type and passes them to the superclass. It then keeps the root, attaches the binding to it and
 * schedules a first pass. No variables or observable fields exist, so the dirty flag only records
 * whether a pass is pending, and executeBindings just clears it.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class FragmentQuranMainBindingImpl extends FragmentQuranMainBinding {

    /**
     * No included layouts, so mapBindings resolves only views inside this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view ID to its slot in the bindings array, and that slot must match the
     * cast at the same index in the private constructor. For example, btn_next goes to slot 3, and
     * bindings[3] is read back as the first ImageButton argument. Changing an index here without
     * changing the cast binds the wrong view or throws ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because slot 0 is taken by the root ConstraintLayout, which is read
        // back as mboundView0.
        sViewsWithIds.put(R.id.text_pray_title, 1);
        sViewsWithIds.put(R.id.btn_pre, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.layout_pray_scroll, 5);
        sViewsWithIds.put(R.id.layout_pray_export, 6);
        sViewsWithIds.put(R.id.pray_category_name, 7);
        sViewsWithIds.put(R.id.text_pray_verse1_top_title, 8);
        sViewsWithIds.put(R.id.layout_bottom_mother0, 9);
        sViewsWithIds.put(R.id.recycler_pray_verse1_top, 10);
        sViewsWithIds.put(R.id.text_pray_content1_title, 11);
        sViewsWithIds.put(R.id.content1_image_field, 12);
        sViewsWithIds.put(R.id.text_pray_content1, 13);
        sViewsWithIds.put(R.id.text_pray_content2_title, 14);
        sViewsWithIds.put(R.id.content2_image_field, 15);
        sViewsWithIds.put(R.id.text_pray_content2, 16);
        sViewsWithIds.put(R.id.text_pray_content3_title, 17);
        sViewsWithIds.put(R.id.content3_image_field, 18);
        sViewsWithIds.put(R.id.content3_icon_field, 19);
        sViewsWithIds.put(R.id.text_pray_content3, 20);
        sViewsWithIds.put(R.id.text_pray_content4_title, 21);
        sViewsWithIds.put(R.id.content4_image_field, 22);
        sViewsWithIds.put(R.id.text_pray_content4, 23);
        sViewsWithIds.put(R.id.text_pray_content5_title, 24);
        sViewsWithIds.put(R.id.text_pray_content5, 25);
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 26);
        sViewsWithIds.put(R.id.layout_bottom_mother1, 27);
        sViewsWithIds.put(R.id.layout_title_bottom_mother1, 28);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 29);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 30);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 31);
        sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 32);
        sViewsWithIds.put(R.id.layout_bottom_mother2, 33);
        sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 34);
        sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 35);
        sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 36);
        sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 37);
        sViewsWithIds.put(R.id.layout_bottom_mother3, 38);
        sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 39);
        sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 40);
        sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 41);
        // The layout, line and text views for verse groups 7 to 10 take four consecutive slots per
        // group (42–45, 46–49, 50–53, 54–57), and the constructor picks them out of order by slot
        // number.
        sViewsWithIds.put(R.id.layout_pray_verse7_bottom_title, 42);
        sViewsWithIds.put(R.id.line_pray_verse7_bottom_title, 43);
        sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 44);
        sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 45);
        sViewsWithIds.put(R.id.layout_pray_verse8_bottom_title, 46);
        sViewsWithIds.put(R.id.line_pray_verse8_bottom_title, 47);
        sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 48);
        sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 49);
        sViewsWithIds.put(R.id.layout_pray_verse9_bottom_title, 50);
        sViewsWithIds.put(R.id.line_pray_verse9_bottom_title, 51);
        sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 52);
        sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 53);
        sViewsWithIds.put(R.id.layout_pray_verse10_bottom_title, 54);
        sViewsWithIds.put(R.id.line_pray_verse10_bottom_title, 55);
        sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 56);
        sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 57);
        sViewsWithIds.put(R.id.popup_btn, 58);
        sViewsWithIds.put(R.id.field_my_pray_add, 59);
        sViewsWithIds.put(R.id.layout_pray_btnlayout, 60);
        sViewsWithIds.put(R.id.image_pray_logo, 61);
        sViewsWithIds.put(R.id.btn_pray_copy, 62);
        sViewsWithIds.put(R.id.btn_pray_download, 63);
        sViewsWithIds.put(R.id.btn_pray_share, 64);
        sViewsWithIds.put(R.id.btn_top, 65);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks root with mapBindings into a 66-slot array, which holds the 65 mapped IDs plus the
     * root at index 0. It then hands the array to the private constructor, which reads every slot.
     */
    public FragmentQuranMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of 0 because no observable fields are tracked, which matches
     * onFieldChange always returning false.
     */
    private FragmentQuranMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. Two
        // swapped casts of the same type, such as two TextViews, would compile and run but bind
        // the wrong views. A type mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[65]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[51]
            , (android.widget.Button) bindings[58]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[52]
            );
        // The root view in slot 0 is not among the superclass's named views, so it is kept in this
        // class's own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates root with this binding object, so a later bind call on the same
        // view can find it.
        setRootTag(root);
        // Sets the single dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Assigns 0x1 rather than OR-ing it in, because that single bit already means the whole
     * binding is stale. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is always read and written under the lock on this, including in
        // executeBindings, so a pending flag set here is not lost to a concurrent clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction, or from any invalidateAll, until executeBindings has cleared
     * the flag.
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
     * This binding stores no variables, yet it returns true for every variableId and ignores the
     * value passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable fields were registered, since the local field count is 0, so no change ever
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no view values to compute, so a pass only clears the dirty flag, which makes
     * hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
