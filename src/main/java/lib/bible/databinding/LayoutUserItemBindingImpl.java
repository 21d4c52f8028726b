package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.page.core.BindingIds;

public class LayoutUserItemBindingImpl extends LayoutUserItemBinding implements lib.page.core.CallbackListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id-only slot; all 11 slots, 0 to 10, hold views tagged for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.widget.TextView mboundView9;

    public LayoutUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match LayoutUserItemBinding's constructor: fieldShow, imgDelete,
        // imgEdit, imgShow, imgUserPhoto, textContent, textCount, textDate, textPlusDay.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.fieldShow.setTag(null);
        this.imgDelete.setTag(null);
        this.imgEdit.setTag(null);
        this.imgShow.setTag(null);
        this.imgUserPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textContent.setTag(null);
        this.textCount.setTag(null);
        this.textDate.setTag(null);
        this.textPlusDay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new lib.page.core.CallbackListener(this, 3);
        mCallback2 = new lib.page.core.CallbackListener(this, 1);
        mCallback5 = new lib.page.core.CallbackListener(this, 4);
        mCallback3 = new lib.page.core.CallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every section test (0x4, 0x5, 0x6) includes 0x4, so this single bit forces a
                // full rebind.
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
        if (BindingIds.vm == variableId) {
            // A value of the wrong type throws ClassCastException; an unknown id returns false
            // without changing anything.
            setVm((lib.bible.userdelivery.UserContentViewModel) variable);
        }
        else if (BindingIds.data == variableId) {
            setData((lib.page.core.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable lib.bible.userdelivery.UserContentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.vm);
        // Schedules executeBindings, which reads mVm at that time rather than the argument passed
        // here.
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable lib.page.core.UserInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter that runs during binding
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        lib.bible.userdelivery.UserContentViewModel vm = mVm;
        lib.page.core.UserInfo data = mData;
        java.lang.String vmType = null;
        boolean vmIsEditMode = false;
        boolean vmTypeEqualsTodo = false;
        int imgDeleteVisibility = 0;
        int textCountVisibility = 0;
        int dataCount = 0;
        java.lang.String dataContent = null;
        boolean dataHidden = false;
        java.lang.String dataDdayText = null;
        boolean dataJavaLangObjectNull = false;
        java.lang.String textCountText = null;
        boolean dataHiddenNot = false;
        java.lang.String dataDate = null;
        java.lang.String dataHiddenDate = null;
        boolean dataDdayTextEmpty = false;
        java.lang.String textDateText = null;
        boolean textPlusDayGone = false;
        int textPlusDayVisibility = 0;

        // Vm section: with a null vm, the type stays null and edit mode stays false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (vm != null) {
                // read vm.type
                vmType = vm.getType();
                // read vm.isEditMode()
                vmIsEditMode = vm.isEditMode();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (vmIsEditMode) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (vmType != null) {
                vmTypeEqualsTodo = vmType.equals("todo");
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (vmTypeEqualsTodo) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Edit mode shows the delete icon; otherwise it is GONE, which also holds when vm is
            // null.
            imgDeleteVisibility = vmIsEditMode ? android.view.View.VISIBLE : android.view.View.GONE;
            textCountVisibility = vmTypeEqualsTodo ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Data section. Null data leaves count 0, content and d-day text null, and hidden false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                dataCount = data.getCount();
                dataContent = data.getContent();
                dataHidden = data.getHidden();
                dataDdayText = data.getDdayText();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataHidden) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            dataJavaLangObjectNull = data == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataJavaLangObjectNull) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // For example, a count of 7 gives "7", and null data gives "0".
            textCountText = java.lang.Integer.toString(dataCount);
            // With null data, hidden stays false, so this is true and the checkbox ends up
            // checked.
            dataHiddenNot = !dataHidden;
        }

        // Bit 0x800 (not hidden) reads date and 0x1000 (hidden) reads hiddenDate, so only one is
        // fetched.
        if ((dirtyFlags & 0x800L) != 0 && data != null) {
            dataDate = data.getDate();
        }
        if ((dirtyFlags & 0x1000L) != 0 && data != null) {
            dataHiddenDate = data.getHiddenDate();
        }
        // Only non-null data with non-null text is tested; null text with non-null data leaves the
        // flag false.
        if ((dirtyFlags & 0x2000L) != 0 && dataDdayText != null) {
            dataDdayTextEmpty = dataDdayText.isEmpty();
        }

        if ((dirtyFlags & 0x6L) != 0) {
            textDateText = dataHidden ? dataHiddenDate : dataDate;
            // a missing item counts as having no plus-day text
            if (dataJavaLangObjectNull) {
                dataDdayTextEmpty = true;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataDdayTextEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            // When data is unchanged, these stay at their defaults, but the views that use them
            // are only written under bit 0x2 or 0x4.
            dataDdayTextEmpty = false;
            textDateText = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Worked cases: hidden with non-empty text gives VISIBLE; not hidden gives GONE; empty
            // text or null data gives GONE.
            textPlusDayGone = dataDdayTextEmpty ? true : dataHiddenNot;
            if ((dirtyFlags & 0x6L) != 0) {
                if (textPlusDayGone) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            textPlusDayVisibility = textPlusDayGone ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // The listener objects are fixed, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fieldShow.setOnClickListener(mCallback4);
            this.imgDelete.setOnClickListener(mCallback3);
            this.imgEdit.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback2);
        }
        // These three views depend only on vm, so bit 0x1 or 0x4 updates them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imgDelete.setVisibility(imgDeleteVisibility);
            lib.page.core.BindingAdapters.setShowText(this.mboundView9, vm);
            this.textCount.setVisibility(textCountVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.imgShow, dataHiddenNot);
            lib.page.core.BindingAdapters.setUserPhoto(this.imgUserPhoto, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, textCountText);
            // The date style is applied from the whole data object before the date text is set.
            lib.page.core.BindingAdapters.setDateStyle(this.textDate, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, textDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPlusDay, dataDdayText);
            this.textPlusDay.setVisibility(textPlusDayVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mVm and mData into locals before use, and it does nothing when vm is
        // null; data may be null and is passed as is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                lib.bible.userdelivery.UserContentViewModel vm = mVm;
                lib.page.core.UserInfo data = mData;
                if (vm != null) {
                    vm.onItemClick(data);
                }
                break;
            }
            case 2: {
                lib.bible.userdelivery.UserContentViewModel vm = mVm;
                lib.page.core.UserInfo data = mData;
                if (vm != null) {
                    vm.onDeleteItem(data);
                }
                break;
            }
            case 3: {
                lib.bible.userdelivery.UserContentViewModel vm = mVm;
                lib.page.core.UserInfo data = mData;
                if (vm != null) {
                    // A click on the show field passes true as the second argument together with
                    // the current data.
                    vm.onUpdateUse(data, true);
                }
                break;
            }
            case 4: {
                lib.bible.userdelivery.UserContentViewModel vm = mVm;
                lib.page.core.UserInfo data = mData;
                if (vm != null) {
                    // The edit button triggers the same item click as the root row.
                    vm.onItemClick(data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
