/*
 * Binds a delivery-item layout to a UserContentViewModel and a UserInfo. The constructor maps 17
 * views from the root. setVm and setData store the value and set dirty bit 0x1 or 0x2, and
 * invalidateAll sets 0x4. executeBindings later takes the pending bits under the lock and pushes
 * text, visibility, checked state, photo and animation into the views for those bits only. The
 * data's hidden flag picks between the normal and the hidden date, and it switches which of the
 * d-day distance or the delivery-done image is shown. The edit image's click goes through a
 * CallbackListener back into _internalCallbackOnClick, which calls vm.onEditItem with the current
 * data.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;
import lib.page.core.BindingIds;

/**
 * Implements ClickCallback so the single CallbackListener built in the constructor can call back
 * into this binding with its source id.
 */
public class LayoutUserDeliveryBindingLdrtlImpl extends LayoutUserDeliveryBinding implements lib.page.core.CallbackListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an id but no binding expression take array slots 11 to 16; the
        // constructor casts bindings[11] to bindings[16] from these slots, so each index here must
        // match that argument list.
        sViewsWithIds.put(R.id.field_text_content, 11);
        sViewsWithIds.put(R.id.img_text_expand, 12);
        sViewsWithIds.put(R.id.field_show, 13);
        sViewsWithIds.put(R.id.field_emoji_guide, 14);
        sViewsWithIds.put(R.id.text_emoji_guide, 15);
        sViewsWithIds.put(R.id.text_emoji_comment, 16);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public LayoutUserDeliveryBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots, indices 0 to 16: views tagged for binding fill 0 to 10 and
        // sViewsWithIds supplies 11 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutUserDeliveryBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false; the cast order must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (lib.bible.userdelivery.FlowAnimationContainer) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then links the
        // root view to this binding.
        this.bgDday.setTag(null);
        this.fieldFlowAnim.setTag(null);
        this.imgDeliveryDone.setTag(null);
        this.imgEdit.setTag(null);
        this.imgShow.setTag(null);
        this.imgUserPhoto.setTag(null);
        this.textContent.setTag(null);
        this.textCount.setTag(null);
        this.textDate.setTag(null);
        this.textDdayDistance.setTag(null);
        this.textShow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new lib.page.core.CallbackListener(this, 1);
        // Setting bit 0x4 makes the first executeBindings run every section, including the one
        // that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but every section test (0x4, 0x5, 0x6, 0x7) includes
                // 0x4, so this still forces a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means a rebind is still due; executeBindings clears all bits at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller can tell the variable was not taken; a
        // value of the wrong type throws ClassCastException on the cast.
        if (BindingIds.vm == variableId) {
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
        // The field is written before the bit is set, so the next executeBindings reads the new
        // value; requestRebind then schedules that pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.vm);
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
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step, so a setter that runs during
            // binding leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        lib.bible.userdelivery.UserContentViewModel vm = mVm;
        lib.page.core.UserInfo data = mData;
        int dataCount = 0;
        java.lang.String dataContent = null;
        boolean dataHidden = false;
        java.lang.String dataDdayText = null;
        boolean dataJavaLangObjectNull = false;
        java.lang.String textCountText = null;
        int imgDeliveryDoneVisibility = 0;
        int textDdayDistanceVisibility = 0;
        java.lang.String dataDate = null;
        java.lang.String dataHiddenDate = null;
        boolean dataHiddenNot = false;
        boolean dataDdayTextEmpty = false;
        java.lang.String textDateText = null;
        boolean imgShowChecked = false;
        boolean bgDdayGone = false;
        int bgDdayVisibility = 0;

        // The whole test reduces to bit 0x2 or 0x4 being set. When data is null, the defaults
        // remain: count 0, content null, hidden false.
        if ((dirtyFlags & 0x7L) != 0 && (dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                dataCount = data.getCount();
                dataContent = data.getContent();
                dataHidden = data.getHidden();
                dataDdayText = data.getDdayText();
            }
            // These bits only steer the reads below. Hidden sets 0x400, so hiddenDate is read, and
            // not hidden sets 0x200, so date is read.
            if ((dirtyFlags & 0x6L) != 0) {
                if (dataHidden) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }
            dataJavaLangObjectNull = data == null;
            if ((dirtyFlags & 0x6L) != 0) {
                // Non-null data sets 0x800 to test the d-day text for emptiness and 0x8000 to
                // compute !hidden; null data sets neither.
                if (dataJavaLangObjectNull) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
            // For example, a count of 3 gives "3", and null data gives "0".
            textCountText = java.lang.String.valueOf(dataCount);
            // A hidden item hides the delivery-done image and shows the d-day distance, and a
            // visible item does the reverse.
            imgDeliveryDoneVisibility = dataHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            textDdayDistanceVisibility = dataHidden ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Only one of date or hiddenDate is read per pass, as chosen by the bits set above.
        if ((dirtyFlags & 0x200L) != 0 && data != null) {
            dataDate = data.getDate();
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            dataHiddenNot = !dataHidden;
        }
        if ((dirtyFlags & 0x400L) != 0 && data != null) {
            dataHiddenDate = data.getHiddenDate();
        }
        // A null d-day text with non-null data leaves the empty flag false, so the background
        // below then depends only on the hidden flag.
        if ((dirtyFlags & 0x800L) != 0 && dataDdayText != null) {
            dataDdayTextEmpty = dataDdayText.isEmpty();
        }

        if ((dirtyFlags & 0x6L) != 0) {
            textDateText = dataHidden ? dataHiddenDate : dataDate;
            // a missing item counts as having no d-day text
            if (dataJavaLangObjectNull) {
                dataDdayTextEmpty = true;
            }
            // The checkbox is checked only when data exists and is not hidden; null data unchecks
            // it.
            imgShowChecked = dataJavaLangObjectNull ? false : dataHiddenNot;
            if ((dirtyFlags & 0x6L) != 0) {
                // Non-empty d-day text sets 0x8, so dataHiddenNot is recomputed below, because
                // bgDdayGone then depends on it.
                if (dataDdayTextEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            dataDdayTextEmpty = false;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            dataHiddenNot = !dataHidden;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Worked cases: hidden with non-empty text gives gone false, so VISIBLE; not hidden
            // gives GONE; empty text or null data gives GONE.
            bgDdayGone = dataDdayTextEmpty ? true : dataHiddenNot;
            if ((dirtyFlags & 0x6L) != 0) {
                if (bgDdayGone) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            bgDdayVisibility = bgDdayGone ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.bgDday.setVisibility(bgDdayVisibility);
            this.imgDeliveryDone.setVisibility(imgDeliveryDoneVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.imgShow, imgShowChecked);
            // The whole UserInfo, possibly null, is handed to the adapter, which chooses the photo
            // itself.
            lib.page.core.BindingAdapters.setUserPhoto(this.imgUserPhoto, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, textCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, textDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDdayDistance, dataDdayText);
            this.textDdayDistance.setVisibility(textDdayDistanceVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The animation depends on both vm and data, so any of the three bits reruns it.
            lib.page.core.BindingAdapters.setFlowAnimation(this.fieldFlowAnim, vm, data);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imgEdit.setOnClickListener(mCallback11);
        }
        // The show text depends only on vm, so bit 0x1 or 0x4 reruns it.
        if ((dirtyFlags & 0x5L) != 0) {
            lib.page.core.BindingAdapters.setShowText(this.textShow, vm);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        lib.bible.userdelivery.UserContentViewModel vm = mVm;
        // data
        lib.page.core.UserInfo data = mData;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Despite its name, this flag is true when vm is non-null. A click with no vm does
        // nothing, and data is passed as is, even when it is null.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.onEditItem(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
