/*
 * Gives the pray-setting screen's data-binding layout typed access to its views. The static id
 * table assigns each view id a slot in a 37-entry array, and the public constructor has
 * mapBindings fill that array from the inflated tree. The private constructor casts the slots,
 * passes them to the superclass, keeps the two root layouts and up to four optional loading
 * bindings, then schedules a first rebind. No variables are bound, so a dirty-flag long is the
 * only mutable state: invalidateAll sets it and executeBindings clears it.
 */
package lib.bible.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class ActivityPraySettingBindingImpl extends ActivityPraySettingBinding {

    /**
     * Null means mapBindings gets no included-layout descriptions from this class.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps an R.id to its index in the bindings array, and every index here is
        // unique, from 6 to 36. Slots 0 to 5 are not assigned by this table and are read
        // separately in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.field_top, 6);
        sViewsWithIds.put(R.id.layout_setting_title, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.text_title, 9);
        sViewsWithIds.put(R.id.btn_view_type, 10);
        sViewsWithIds.put(R.id.field_title, 11);
        sViewsWithIds.put(R.id.text_select_category, 12);
        sViewsWithIds.put(R.id.text_select_location, 13);
        sViewsWithIds.put(R.id.pray_setting_main, 14);
        sViewsWithIds.put(R.id.recycler_setting, 15);
        sViewsWithIds.put(R.id.pray_setting_location, 16);
        sViewsWithIds.put(R.id.field_full, 17);
        sViewsWithIds.put(R.id.img_full, 18);
        sViewsWithIds.put(R.id.text_full_title, 19);
        sViewsWithIds.put(R.id.text_full_des, 20);
        sViewsWithIds.put(R.id.check_full, 21);
        sViewsWithIds.put(R.id.img_full_stroke, 22);
        sViewsWithIds.put(R.id.field_bottom, 23);
        sViewsWithIds.put(R.id.img_bottom, 24);
        sViewsWithIds.put(R.id.text_bottom_title, 25);
        sViewsWithIds.put(R.id.text_bottom_des, 26);
        sViewsWithIds.put(R.id.check_bottom, 27);
        sViewsWithIds.put(R.id.img_bottom_stroke, 28);
        sViewsWithIds.put(R.id.field_top_delivery, 29);
        sViewsWithIds.put(R.id.img_top, 30);
        sViewsWithIds.put(R.id.text_top_title, 31);
        sViewsWithIds.put(R.id.text_top_des, 32);
        sViewsWithIds.put(R.id.check_top, 33);
        sViewsWithIds.put(R.id.img_top_stroke, 34);
        sViewsWithIds.put(R.id.field_loading, 35);
        sViewsWithIds.put(R.id.button_close, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This and the next three fields wrap slots 2 to 5 and stay null when the slot holds nothing,
     * so callers must null-check them.
     */
    @Nullable
    private final lib.bible.databinding.LayoutPraySettingLoadingBinding mboundView11;
    @Nullable
    private final lib.bible.databinding.LayoutPraySettingLoadingBinding mboundView12;
    @Nullable
    private final lib.bible.databinding.LayoutPraySettingLoadingBinding mboundView13;
    @Nullable
    private final lib.bible.databinding.LayoutPraySettingLoadingBinding mboundView14;

    /**
     * 37 is the bindings array length and must exceed the largest slot index in the table, which
     * is 36.
     */
    public ActivityPraySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityPraySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the superclass's local field count, since nothing observable is tracked. The
        // casts follow the superclass parameter order, not slot order, so btn_back (slot 8) comes
        // first and button_close (slot 36) third, and a type mismatch throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.Button) bindings[36]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            );
        // Slots 0 and 1 are the two outer LinearLayouts, and their tags are cleared so a stale tag
        // stays off them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 2 to 5 are each wrapped with LayoutPraySettingLoadingBinding.bind only when
        // non-null, so an absent view leaves the matching field null.
        Object loadingView1 = bindings[2];
        this.mboundView11 = (loadingView1 != null) ? lib.bible.databinding.LayoutPraySettingLoadingBinding.bind((android.view.View) loadingView1) : null;
        Object loadingView2 = bindings[3];
        this.mboundView12 = (loadingView2 != null) ? lib.bible.databinding.LayoutPraySettingLoadingBinding.bind((android.view.View) loadingView2) : null;
        Object loadingView3 = bindings[4];
        this.mboundView13 = (loadingView3 != null) ? lib.bible.databinding.LayoutPraySettingLoadingBinding.bind((android.view.View) loadingView3) : null;
        Object loadingView4 = bindings[5];
        this.mboundView14 = (loadingView4 != null) ? lib.bible.databinding.LayoutPraySettingLoadingBinding.bind((android.view.View) loadingView4) : null;
        // The root is tagged before invalidateAll, and invalidateAll requests the rebind that
        // clears the dirty state the field initializer set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock because hasPendingBindings and
        // executeBindings read and write it under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, yet every call returns true and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered, so no change triggers a
        // rebind.
        return false;
    }








    @Override
    public void executeBindings() {
        // No bound variables, so only the dirty state is cleared.
        synchronized(this) {
            // Zeroing the flag makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
