/*
 * Keeps a verse-book row in step with its VerseBook and forwards row clicks to a VerseViewmodel.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings
 * takes and clears the mask, copies the item's checked state and book display name into the check
 * box and a title view, and attaches the click listener only on a full refresh. A click reads the
 * current view model and position at that moment and calls clickCheck with the position.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lib.bible.R;
import lib.page.core.BindingIds;
import lib.page.core.CallbackListener;

public class ItemAiVerseBindingImpl extends ItemAiVerseBinding implements CallbackListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // text_title carries no binding tag, so mapBindings stores it at index 3; indices 1 and 2
        // hold the tagged check box and title text, and index 0 holds the root.
        sViewsWithIds.put(R.id.text_title, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This is the bound title view at index 2. It is separate from the inherited textTitle field
     * at index 3, which nothing here writes to.
     */
    @NonNull
    private final android.widget.TextView titleView;
    /**
     * Built once in the constructor with source id 1 and this binding as its callback, then reused
     * on every full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback12;

    private long mDirtyFlags = -1L;

    public ItemAiVerseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAiVerseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.check.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first rebind already
        // has a listener to attach.
        mCallback12 = new CallbackListener(this, 1);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.vm == variableId) {
            setVm((lib.bible.aichat.VerseViewmodel) variable);
        }
        else if (BindingIds.pos == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (BindingIds.data == variableId) {
            setData((lib.bible.aichat.data.VerseBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable lib.bible.aichat.data.VerseBook Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // The pos bit 0x2 lies outside both masks tested in executeBindings, so this rebind
            // redraws nothing; the click handler reads mPos directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.pos);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable lib.bible.aichat.VerseViewmodel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is likewise never tested when binding, and the click handler reads mVm at
            // the moment of the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lib.bible.aichat.data.VerseBook data = mData;
        boolean dataIsChecked = false;
        java.lang.String dataBookItemDisplayName = null;
        lib.bible.data.BookItem dataBookItem = null;

        // 0xc is the data bit 0x4 plus the full-refresh bit 0x8. For example, a mask of 0x2 from
        // setPos alone gives 0x2 & 0xc = 0, so this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                if (data != null) {
                    // read data.isChecked()
                    dataIsChecked = data.isChecked();
                    // read data.bookItem
                    dataBookItem = data.getBookItem();
                }

                // Checked separately, so an item with a null bookItem still sets the check state
                // while the title receives null.
                if (dataBookItem != null) {
                    // read data.bookItem.displayName
                    dataBookItemDisplayName = dataBookItem.getDisplayName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.check, dataIsChecked);
            TextViewBindingAdapter.setText(this.titleView, dataBookItemDisplayName);
        }
        // Only invalidateAll sets 0x8, so the listener is attached once per full refresh and not
        // on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so a position set before its rebind has run is still
        // used. A null view model makes the click do nothing, and sourceId is not consulted.
        lib.bible.aichat.VerseViewmodel vm = mVm;
        java.lang.Integer pos = mPos;
        if (vm != null) {
            vm.clickCheck(pos);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): pos
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
