/*
 * Concrete binding for the AI history item. Each setter stores its variable, sets a dirty bit (vm
 * 0x1, data 0x2, isEdit 0x4) and requests a rebind. executeBindings snapshots and clears the bits,
 * then updates only the views whose inputs changed: the date text from data and the delete
 * button's visibility from isEdit. It attaches the click listener only on a full invalidation
 * (0x8). The delete button's listener is a CallbackListener created with this object and id 1.
 * When _internalCallbackOnClick runs, it passes the current data to vm.deleteHistoryContent if vm
 * is set.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;
import lib.bible.aichat.ChatViewmodel;
import lib.bible.aichat.user.QuestionUserContent;
import lib.page.core.BindingIds;
import lib.page.core.CallbackListener;

public class ItemAiHistoryBindingImpl extends ItemAiHistoryBinding implements CallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 2 are not in this table; the constructor reads them from the array as the
        // root, the delete button and the date text.
        sViewsWithIds.put(R.id.field_content, 3);
        sViewsWithIds.put(R.id.text_question, 4);
        sViewsWithIds.put(R.id.dot_1, 5);
        sViewsWithIds.put(R.id.dot_2, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Seven slots: the four mapped IDs at 3 to 6, plus slots 0 to 2.
     */
    public ItemAiHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAiHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on the root and on the two views that executeBindings writes to, once
        // they have been captured.
        this.buttonDelete.setTag(null);
        this.fieldMain.setTag(null);
        this.textDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackListener(this, 1);
        // Marks the full-invalidation bit, so the first pass both attaches the listener and
        // applies the text and visibility.
        invalidateAll();
    }

    /**
     * 0x8 also passes the 0xa and 0xc masks in executeBindings, since both include it. So a full
     * invalidation re-applies the date, visibility and listener together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Dispatches on the BindingIds constants and returns false for an unknown id. A value of the
     * wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.vm == variableId) {
            setVm((ChatViewmodel) variable);
        }
        else if (BindingIds.data == variableId) {
            setData((QuestionUserContent) variable);
        }
        else if (BindingIds.isEdit == variableId) {
            setIsEdit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested by any view update; vm is read only when a click arrives. A new vm
     * therefore takes effect on the next click without needing a pass.
     */
    @Override
    public void setVm(@Nullable ChatViewmodel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls within mask 0xa, so the next pass re-reads the date from the new data.
     */
    @Override
    public void setData(@Nullable QuestionUserContent Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls within mask 0xc, so the next pass recomputes the delete button's visibility.
     */
    @Override
    public void setIsEdit(@Nullable java.lang.Boolean IsEdit) {
        this.mIsEdit = IsEdit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.isEdit);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change requires a rebind.
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of having them wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionUserContent data = mData;
        java.lang.Boolean isEdit = mIsEdit;
        java.lang.String dataGetYYYYMMDD = null;
        int isEditViewVISIBLEViewGONE = 0;
        boolean isEditSafeUnbox = false;

        // Example: setData alone leaves 0x2. 0x2 & 0xa is nonzero, so the date is re-read, while
        // 0x2 & 0xc is zero, so visibility is untouched. A null data leaves the date string null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (data != null) {
                    // read data.getYYYYMMDD()
                    dataGetYYYYMMDD = data.getYYYYMMDD();
                }
        }
        // safeUnbox turns a null isEdit into false, so the button stays GONE until isEdit is
        // explicitly true.
        if ((dirtyFlags & 0xcL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isEdit)
                isEditSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isEdit);
            if((dirtyFlags & 0xcL) != 0) {
                if(isEditSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isEdit) ? View.VISIBLE : View.GONE
                isEditViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isEdit)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is set only when the full-invalidation bit is present, in practice the
        // first pass after construction. Later variable changes leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonDelete.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.buttonDelete.setVisibility(isEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, dataGetYYYYMMDD);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        ChatViewmodel vm = mVm;
        // data
        QuestionUserContent data = mData;

        // vm and data are read from the fields at click time, so a click sees the latest values
        // even if a pass is still pending. A null vm makes the click do nothing, while a null data
        // is passed through as is.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.deleteHistoryContent(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): data
        flag 2 (0x4L): isEdit
        flag 3 (0x8L): null
        flag 4 (0x10L): isEdit.safeUnbox() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isEdit.safeUnbox() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
