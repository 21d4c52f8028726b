/*
 * Implements the user delivery binding. It records which of vm and data changed in a bit mask, and
 * on each bind pass turns the current UserInfo into texts, visibilities and a checked state.
 * Setters mark bits and request a rebind; executeBindings snapshots and clears the mask, then
 * refreshes only the views whose inputs changed. The edit icon's click goes through a
 * CallbackListener back into _internalCallbackOnClick, which forwards the current data to the view
 * model.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lib.bible.R;
import lib.bible.userdelivery.UserContentViewModel;
import lib.page.core.BindingAdapters;
import lib.page.core.BindingIds;
import lib.page.core.CallbackListener;
import lib.page.core.UserInfo;

public class LayoutUserDeliveryBindingImpl extends LayoutUserDeliveryBinding implements CallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to their slots in the bindings array,
     * indices 11 to 16. The other slots, 0 to 10, are filled by mapBindings from the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.field_text_content, 11);
        sViewsWithIds.put(R.id.img_text_expand, 12);
        sViewsWithIds.put(R.id.field_show, 13);
        sViewsWithIds.put(R.id.field_emoji_guide, 14);
        sViewsWithIds.put(R.id.text_emoji_guide, 15);
        sViewsWithIds.put(R.id.text_emoji_comment, 16);
    }
    /**
     * The one click listener for the edit icon; it is created once in the constructor and attached
     * only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    // bit 0x1: vm changed, bit 0x2: data changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public LayoutUserDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutUserDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Resets the tags on the views that carry binding expressions once mapping is done; the
        // root then gets the binding's own tag.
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
        mCallback10 = new CallbackListener(this, 1);
        // Sets the full-rebind bit so the first bind pass fills every view, including the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit already covers every
                // partial vm or data change.
                mDirtyFlags = 4L;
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
        // A variable of the wrong type fails with a ClassCastException at the cast. Unknown ids
        // return false, so the caller can tell that nothing was set.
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
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting vm alone sets only bit 0x1, so the next pass refreshes the flow animation and
        // the show text but leaves the data-driven views untouched.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter running during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserContentViewModel vm = mVm;
        UserInfo data = mData;

        boolean hideBackground = true;
        boolean pending;
        boolean dataIsNull;
        String countText;
        String contentText;
        int doneVisibility;
        int ddayVisibility;
        String ddayText;

        // Entered when data changed or on a full rebind. With null data the texts stay null and
        // count becomes 0, which gives the count text "0".
        if ((dirtyFlags & 0x7L) != 0 && (dirtyFlags & 0x6L) != 0) {
            int count;
            if (data != null) {
                count = data.getCount();
                contentText = data.getContent();
                pending = data.isPending();
                ddayText = data.getDdayText();
            } else {
                contentText = null;
                ddayText = null;
                count = 0;
                pending = false;
            }
            // Bits from 0x8 upward are local scratch flags and are never stored back. When
            // pending, the pending date text is selected; otherwise the regular date text is.
            if (pending) {
                dirtyFlags |= 0x40L | 0x400L | 0x4000L;
            } else {
                dirtyFlags |= 0x20L | 0x200L | 0x2000L;
            }
            dataIsNull = data == null;
            if (dataIsNull) {
                dirtyFlags |= 0x1000L | 0x10000L;
            } else {
                dirtyFlags |= 0x800L | 0x8000L;
            }
            countText = String.valueOf(count);
            // 8 and 0 are View.GONE and View.VISIBLE: a pending item shows the dday text and hides
            // the done mark, and the reverse holds otherwise.
            doneVisibility = pending ? 8 : 0;
            ddayVisibility = pending ? 0 : 8;
        } else {
            countText = null;
            contentText = null;
            ddayText = null;
            dataIsNull = false;
            pending = false;
            doneVisibility = 0;
            ddayVisibility = 0;
        }

        String dateText = (dirtyFlags & 0x200L) != 0 && data != null ? data.getDateText() : null;
        boolean notPending;
        // 0x8000 is set only for non-null data, so notPending is the inverse of pending there and
        // false for null data.
        if ((dirtyFlags & 0x8000L) != 0) {
            notPending = !pending;
        } else {
            notPending = false;
        }
        String pendingDateText = (dirtyFlags & 0x400L) != 0 && data != null ? data.getPendingDateText() : null;
        boolean ddayEmpty;
        if ((dirtyFlags & 0x800L) != 0 && ddayText != null) {
            ddayEmpty = ddayText.isEmpty();
        } else {
            ddayEmpty = false;
        }

        String shownDate;
        boolean showChecked;
        if ((dirtyFlags & 0x6L) != 0) {
            shownDate = pending ? pendingDateText : dateText;
            if (dataIsNull) {
                ddayEmpty = true;
            }
            // The checkbox is checked only for a non-null item that is not pending. Null data also
            // counts as an empty dday text.
            showChecked = dataIsNull ? false : notPending;
            if (ddayEmpty) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        } else {
            shownDate = null;
            showChecked = false;
            ddayEmpty = false;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            notPending = !pending;
        }

        int backgroundVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            // The background stays hidden when the dday text is empty or null; otherwise it shows
            // only for pending items. For example, a pending item with a non-empty dday text gives
            // notPending false, so visibility is 0.
            if (!ddayEmpty) {
                hideBackground = notPending;
            }
            dirtyFlags |= hideBackground ? 0x100L : 0x80L;
            backgroundVisibility = hideBackground ? 8 : 0;
        } else {
            backgroundVisibility = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.bgDday.setVisibility(backgroundVisibility);
            this.imgDeliveryDone.setVisibility(doneVisibility);
            CompoundButtonBindingAdapter.setChecked(this.imgShow, showChecked);
            BindingAdapters.setUserPhoto(this.imgUserPhoto, data);
            TextViewBindingAdapter.setText(this.textContent, contentText);
            TextViewBindingAdapter.setText(this.textCount, countText);
            TextViewBindingAdapter.setText(this.textDate, shownDate);
            TextViewBindingAdapter.setText(this.textDdayDistance, ddayText);
            this.textDdayDistance.setVisibility(ddayVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on a vm, data or full change, because the animation takes both variables.
            BindingAdapters.setFlowAnimation(this.fieldFlowAnim, vm, data);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.imgEdit.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Takes vm only, so a data change alone does not refresh it.
            BindingAdapters.setShowText(this.textShow, vm);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so the handler sees the latest vm and data rather than
        // those of the last bind pass. data may be null and is passed on as is, while a null vm
        // makes the click do nothing.
        lib.bible.userdelivery.UserContentViewModel vm = mVm;
        lib.page.core.UserInfo data = mData;

        boolean vmNotNull = false;

        vmNotNull = (vm) != (null);
        if (vmNotNull) {
            vm.onEditItem(data);
        }
    }
}
