/*
 * Binds the pray summary layout's 56 identified views to the fields of FragmentPraySummaryBinding,
 * with no data variables or observable fields to track. The static table sViewsWithIds gives each
 * view id a fixed slot. The public constructor has ViewDataBinding.mapBindings fill a 57-slot
 * array from the view tree, with slot 0 holding the root ConstraintLayout, and passes that array
 * to the private constructor. The private constructor casts each slot and hands it to the
 * superclass. mDirtyFlags is the only mutable state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each while holding the lock on this.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class FragmentPraySummaryBindingImpl extends FragmentPraySummaryBinding {

    /**
     * A null value means the layout has no included layouts to resolve, so mapBindings only walks
     * this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its slot in the bindings array. Slots run from 1 to 56 with no gaps or
     * repeats, which leaves slot 0 for the root. For example, R.id.btn_next maps to 2, so the view
     * with that id lands in bindings[2], and the private constructor casts that slot to
     * ImageButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is filled once, when the class loads, before any instance maps its views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_pre, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.text_pray_title, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.button_quiz_bible, 5);
        sViewsWithIds.put(R.id.text_quiz_bible, 6);
        sViewsWithIds.put(R.id.down_button_quiz_bible, 7);
        sViewsWithIds.put(R.id.layout_pray_scroll, 8);
        sViewsWithIds.put(R.id.layout_pray_export, 9);
        sViewsWithIds.put(R.id.pray_category_name, 10);
        sViewsWithIds.put(R.id.text_pray_verse1_top_title, 11);
        sViewsWithIds.put(R.id.recycler_pray_verse1_top, 12);
        sViewsWithIds.put(R.id.text_pray_content1_title, 13);
        sViewsWithIds.put(R.id.content1_image_field, 14);
        sViewsWithIds.put(R.id.text_pray_content1, 15);
        sViewsWithIds.put(R.id.text_pray_content1_sub, 16);
        sViewsWithIds.put(R.id.text_pray_verse1_content_bottom_title, 17);
        sViewsWithIds.put(R.id.text_pray_content2_title, 18);
        sViewsWithIds.put(R.id.text_pray_content2, 19);
        sViewsWithIds.put(R.id.text_pray_content3_title, 20);
        sViewsWithIds.put(R.id.text_pray_content3, 21);
        sViewsWithIds.put(R.id.text_pray_content4_title, 22);
        sViewsWithIds.put(R.id.text_pray_content4, 23);
        sViewsWithIds.put(R.id.text_pray_content5_title, 24);
        sViewsWithIds.put(R.id.text_pray_content5, 25);
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 26);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 27);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 28);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 29);
        sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 30);
        sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 31);
        sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 32);
        sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 33);
        sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 34);
        sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 35);
        sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 36);
        sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 37);
        sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 38);
        sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 39);
        sViewsWithIds.put(R.id.btn_toggle, 40);
        sViewsWithIds.put(R.id.text_toggle, 41);
        sViewsWithIds.put(R.id.img_toggle, 42);
        sViewsWithIds.put(R.id.layout_toggle, 43);
        sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 44);
        sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 45);
        sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 46);
        sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 47);
        sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 48);
        sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 49);
        sViewsWithIds.put(R.id.popup_btn, 50);
        sViewsWithIds.put(R.id.layout_pray_btnlayout, 51);
        sViewsWithIds.put(R.id.image_pray_logo, 52);
        sViewsWithIds.put(R.id.btn_pray_copy, 53);
        sViewsWithIds.put(R.id.btn_pray_download, 54);
        sViewsWithIds.put(R.id.btn_pray_share, 55);
        sViewsWithIds.put(R.id.btn_top, 56);
    }
    /**
     * Root of the layout, taken from slot 0 rather than from an entry in sViewsWithIds.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPraySummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 57 is the highest slot in sViewsWithIds plus one. A smaller count would leave
        // no room for slot 56, which holds btn_top.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private FragmentPraySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle. Each cast must match the view's type in the layout, or a ClassCastException
        // is thrown while the binding is built. The arguments are passed positionally in the
        // superclass constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageButton) bindings[56]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.Button) bindings[50]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root layout. setRootTag then associates this binding with
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps this write to mDirtyFlags consistent with the read in
        // hasPendingBindings and the reset in executeBindings, even if they are called from
        // different threads.
        synchronized(this) {
                // 0x1L is the only bit set, because with no variables there are no other flags.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to schedule executeBindings rather than running it at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and the result is true whatever the id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no change can mark the binding dirty, so every
        // call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step: there are no expressions to apply, so
            // the views are left as they were inflated.
            mDirtyFlags = 0;
        }
    }
    /**
     * -1L sets every bit. This initializer runs after the superclass constructor returns, and the
     * invalidateAll call at the end of the private constructor then narrows the value to 0x1L.
     */
    private  long mDirtyFlags = -1L;
}
