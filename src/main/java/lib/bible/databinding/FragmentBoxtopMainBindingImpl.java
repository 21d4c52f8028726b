/*
 * Concrete binding for fragment_boxtop_main: it maps the inflated view tree into ten slots, wraps
 * the included layouts in their bindings, and tracks pending work in a dirty-flag word guarded by
 * the object's lock. The only observed child is the bubble_today_record binding. Its changes set a
 * flag, and it is rebound from executeBindings. setData stores the UserInfo but sets no flag, and
 * executeBindings writes nothing from it to the views, so the value only shows through getData.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;
import lib.page.core.BindingIds;

public class FragmentBoxtopMainBindingImpl extends FragmentBoxtopMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, one per bound view. Slot 0, the layout root, includes bubble_today_record
        // into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"bubble_today_record"},
            new int[] {4},
            new int[] {R.layout.bubble_today_record});
        // Maps view ids to slots for mapBindings. Slots 0 and 1, which are not listed, become
        // mainLayout and bgMain.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 2);
        sViewsWithIds.put(R.id.container_content, 3);
        sViewsWithIds.put(R.id.field_cover, 5);
        sViewsWithIds.put(R.id.field_tooltip, 6);
        sViewsWithIds.put(R.id.text_tooltip_ment, 7);
        sViewsWithIds.put(R.id.line_tooltip, 8);
        sViewsWithIds.put(R.id.text_tooltip_next, 9);
    }

    public FragmentBoxtopMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of 10 entries indexed by the slot
        // numbers set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBoxtopMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the one observed child, bubbleTodayRecord, at local
        // field id 0. Slots 2 and 3 are wrapped with their layouts' bind methods, and each is null
        // when the slot is empty.
        super(bindingComponent, root, 1
            , (bindings[2] != null) ? lib.bible.databinding.ActionbarMainBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (lib.bible.databinding.BubbleTodayRecordBinding) bindings[4]
            , (bindings[3] != null) ? lib.bible.databinding.LayoutMainBoxtopCoordinatorFrameBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views.
        this.bgMain.setTag(null);
        // Registers the included binding as a child of this one so that its changes and rebinding
        // run through this binding.
        setContainedBinding(this.bubbleTodayRecord);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame gets a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which no other code here reads. It replaces any bits already
                // set, including the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        bubbleTodayRecord.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, since executeBindings
        // also rebinds it.
        if (bubbleTodayRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is known. Any other id returns false and leaves this binding
        // unchanged.
        if (BindingIds.data == variableId) {
            setData((lib.page.core.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable lib.page.core.UserInfo Data) {
        // Stores the value without setting a dirty flag or requesting a rebind.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the local field id given to bubbleTodayRecord. Other ids report no change.
            case 0 :
                return onChangeBubbleTodayRecord((lib.bible.databinding.BubbleTodayRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBubbleTodayRecord(lib.bible.databinding.BubbleTodayRecordBinding BubbleTodayRecord, int fieldId) {
        // Only a change of all fields, BindingIds._all, sets bit 0x1 and reports a change. A
        // change to a single named field returns false.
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
            // Flags are cleared under the lock before work starts, so a change that arrives during
            // the rebind sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bubbleTodayRecord);
    }
    /**
     * Starts with every bit set. The field initializer runs before the constructor body, where
     * invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding so that its LiveData observers follow the
        // same lifecycle.
        bubbleTodayRecord.setLifecycleOwner(lifecycleOwner);
    }
}
