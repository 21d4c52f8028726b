/*
 * Copies a QuestionContent's question text into the recommendation item's text view, using a bit
 * mask to decide what needs redrawing. setData and invalidateAll set bits and request a rebind.
 * executeBindings later snapshots and clears the mask under the lock, reads the question only when
 * the data bit or the full-refresh bit is set, and writes it to textContent. The view model is
 * stored for getVm but never marks anything dirty or reaches the views here.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lib.bible.R;
import lib.page.core.BindingIds;

public class ItemAiRecommendBindingImpl extends ItemAiRecommendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_next is untagged, so mapBindings places it at index 2; index 0 is the root and index
        // 1 is the tagged text view.
        sViewsWithIds.put(R.id.btn_next, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit starts set; the constructor's invalidateAll replaces this value with 0x4, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ItemAiRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAiRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Routes a BindingIds variable id to its typed setter. An id matching neither returns
        // false, and a wrong object type for a matching id throws ClassCastException at the cast.
        if (BindingIds.vm == variableId) {
            setVm((lib.bible.aichat.ChatViewmodel) variable);
        }
        else if (BindingIds.data == variableId) {
            setData((lib.bible.aichat.room.QuestionContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable lib.bible.aichat.room.QuestionContent Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks data as changed; requestRebind then schedules executeBindings instead
            // of running it immediately.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable lib.bible.aichat.ChatViewmodel Vm) {
        // Only stores the reference: no flag is set and no rebind is requested, and
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is copied and zeroed under the lock, a setter running meanwhile
            // sets its bit in the fresh mask and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lib.bible.aichat.room.QuestionContent data = mData;
        java.lang.String dataQuestion = null;
        // 0x6 combines the data bit 0x2 with the full-refresh bit 0x4. For example, after setData
        // the mask is 0x2, and 0x2 & 0x6 is non-zero, so the text is rewritten. A null data item
        // leaves dataQuestion null, and the text view is given null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (data != null) {
                // read data.question
                dataQuestion = data.getQuestion();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textContent, dataQuestion);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
