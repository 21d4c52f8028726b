/*
 * Concrete data binding for activity_memo_delivery that fills the base class fields from the array
 * mapBindings produces when it walks the inflated tree. The static tables tell mapBindings where
 * the one included layout sits and which array slot each view with an id gets. The private
 * constructor then casts each slot into its field. The layout has no expressions of its own, so
 * rebinding only forwards to the included fieldEmptyItem binding. A single dirty-flag word,
 * guarded by synchronizing on this, records whether that forwarding is due.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;
import lib.page.core.BindingIds;
import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.databinding.LayoutRestrictBitbibleBannerBinding;

public class ActivityMemoDeliveryBindingImpl extends ActivityMemoDeliveryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the number of slots in the bindings array: the root at 0, the inner container at
        // 1, the included layout at 4, and views with ids at 2, 3 and 5 through 32.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Declares that the view in slot 1 contains one include of layout_user_delivery, whose
        // binding mapBindings stores in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_user_delivery"},
            new int[] {4},
            new int[] {R.layout.layout_user_delivery});
        // Maps each view id to its slot in the bindings array; the constructor reads the same
        // indexes, so for example btn_add lands in slot 26 and becomes btnAdd.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_layout, 2);
        sViewsWithIds.put(R.id.field_restrict_mode, 3);
        sViewsWithIds.put(R.id.img_user_delivery, 5);
        sViewsWithIds.put(R.id.btn_delivery_setting, 6);
        sViewsWithIds.put(R.id.text_user_delivery, 7);
        sViewsWithIds.put(R.id.icon_pray_delivery, 8);
        sViewsWithIds.put(R.id.text_title, 9);
        sViewsWithIds.put(R.id.btn_back, 10);
        sViewsWithIds.put(R.id.field_expand_continue, 11);
        sViewsWithIds.put(R.id.field_expand_continue_small, 12);
        sViewsWithIds.put(R.id.text_continue, 13);
        sViewsWithIds.put(R.id.img_continue, 14);
        sViewsWithIds.put(R.id.field_edit, 15);
        sViewsWithIds.put(R.id.nest_scrollview, 16);
        sViewsWithIds.put(R.id.rc_view, 17);
        sViewsWithIds.put(R.id.field_expand_done, 18);
        sViewsWithIds.put(R.id.text_done, 19);
        sViewsWithIds.put(R.id.img_done, 20);
        sViewsWithIds.put(R.id.rc_done_view, 21);
        sViewsWithIds.put(R.id.text_empty_comment, 22);
        sViewsWithIds.put(R.id.field_extra_buttons, 23);
        sViewsWithIds.put(R.id.img_shuffle, 24);
        sViewsWithIds.put(R.id.btn_show_list, 25);
        sViewsWithIds.put(R.id.btn_add, 26);
        sViewsWithIds.put(R.id.field_button, 27);
        sViewsWithIds.put(R.id.btn_pray_check, 28);
        sViewsWithIds.put(R.id.txt_btn_check, 29);
        sViewsWithIds.put(R.id.img_btn_check, 30);
        sViewsWithIds.put(R.id.field_delivery_setting_guide, 31);
        sViewsWithIds.put(R.id.text_finger_up, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityMemoDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled array, which the
        // private constructor then consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMemoDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving one observed slot, which is used for
        // fieldEmptyItem as local field id 0. Slots 2 and 3 hold included views that are wrapped
        // in their own binding classes here, and null is passed in place of either one if the walk
        // left that slot empty.
        super(bindingComponent, root, 1
            , bindings[2] != null ? ContainerBannerBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[15]
            , (lib.bible.databinding.LayoutUserDeliveryBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , bindings[3] != null ? LayoutRestrictBitbibleBannerBinding.bind((View) bindings[3]) : null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            );
        this.mDirtyFlags = -1L;
        // Registers the included binding with this one so that it reports its changes back here.
        setContainedBinding(this.fieldEmptyItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags the layout carried for mapBindings, leaving the views' tags free
        // for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil can find the binding
        // again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which in turn only runs the
        // included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 forces a rebind even though no variable or observed field changed.
                // Assigning instead of ORing drops any earlier flag 0, but executeBindings does
                // the same work for any flag.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately before the
        // rebind is requested.
        fieldEmptyItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only this binding's flags; the included binding is asked after the
            // lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fieldEmptyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the included binding as well, so observations inside it follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        fieldEmptyItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only observed slot, fieldEmptyItem; any other id falls through
        // and returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldEmptyItem((lib.bible.databinding.LayoutUserDeliveryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldEmptyItem(lib.bible.databinding.LayoutUserDeliveryBinding FieldEmptyItem, int fieldId) {
        // Only a change that invalidates the whole included binding sets flag 0. Returning true
        // asks the base class to schedule a rebind, while returning false for other field ids
        // leaves this binding untouched.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change arriving during the pass sets
            // them again and schedules another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work now, keeping it in step with
        // this one.
        executeBindingsOn(fieldEmptyItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldEmptyItem
        flag 1 (0x2L): null
    flag mapping end*/
}
