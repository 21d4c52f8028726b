/*
 * Binds a DeliveryItemData item to the delivery card and routes its four clickable views to
 * MainFragmentViewModel. setData and setVm store their value, OR in a dirty bit (0x2 for data, 0x1
 * for vm), and request a rebind. executeBindings takes and clears the bits under the lock. On 0x6
 * it reads the item's info once and pushes text, visibility and adapter-driven images; on 0x4,
 * which only invalidateAll sets, it also attaches the four click listeners. Each listener carries
 * a source id, and _internalCallbackOnClick switches on it to call the matching view-model method.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class LayoutDeliveryItemBindingImpl extends LayoutDeliveryItemBinding implements lib.page.core.CallbackListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // field_botom is the only view looked up by id. Slot 14 is the last of the fifteen and is
        // passed as fieldBotom.
        sViewsWithIds.put(R.id.field_botom, 14);
    }
    /**
     * The four callbacks are created once in the constructor and reused. Each wraps this binding
     * with a source id: 1 background, 2 close, 3 next, 4 prev.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public LayoutDeliveryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indexes 0 to 14, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutDeliveryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In parent order: slot 5 is btnClose, slot 7 btnNext, slot 9 btnPrev, and slot 0, the
        // root, is fieldDelivery.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.btnClose.setTag(null);
        this.btnNext.setTag(null);
        this.btnPrev.setTag(null);
        this.fieldDelivery.setTag(null);
        this.imgBackground.setTag(null);
        this.imgDelivery.setTag(null);
        this.imgDeliveryType.setTag(null);
        this.imgView.setTag(null);
        this.textDeliveryTime.setTag(null);
        this.textDescription.setTag(null);
        this.textGo.setTag(null);
        this.textIndex.setTag(null);
        this.textTemperature.setTag(null);
        this.textTitle.setTag(null);
        // Runs after the views' own tags are cleared, so that the root's tag then holds this
        // binding.
        setRootTag(root);
        // listeners
        mCallback8 = new lib.page.core.CallbackListener(this, 3);
        mCallback6 = new lib.page.core.CallbackListener(this, 1);
        mCallback9 = new lib.page.core.CallbackListener(this, 4);
        mCallback7 = new lib.page.core.CallbackListener(this, 2);
        // Comes after the callbacks are built, so the first executeBindings attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches listeners. It also falls inside the 0x6 mask,
                // so the data views refresh as well.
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
        // BindingIds.vm goes to setVm and BindingIds.data to setData. Any other id returns false
        // and leaves state unchanged, while a value of the wrong type throws ClassCastException.
        if (lib.page.core.BindingIds.vm == variableId) {
            setVm((lib.bible.MainFragmentViewModel) variable);
        }
        else if (lib.page.core.BindingIds.data == variableId) {
            setData((lib.page.core.DeliveryItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable lib.bible.MainFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is outside both masks tested in executeBindings (0x6 and 0x4). A new vm alone
            // refreshes no view; it is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(lib.page.core.BindingIds.vm);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable lib.page.core.DeliveryItemData Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 is inside the 0x6 mask, so the next executeBindings rebinds every data-driven
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(lib.page.core.BindingIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInfoDeliveryTime = null;
        // Reads mData once, so this whole pass works from one item.
        lib.page.core.DeliveryItemData data = mData;
        java.lang.String dataInfoTitle = null;
        java.lang.String dataInfoDescription = null;
        boolean dataInfoIndexIsEmpty = false;
        int textIndexAndroidViewVisibleViewGONEViewVISIBLE = 0;
        java.lang.String dataInfoIndex = null;
        lib.page.core.DeliveryInfo dataInfo = null;

        // True for 0x2 (new data) or 0x4 (invalidateAll). With data or its info null, the strings
        // stay null and dataInfoIndexIsEmpty stays false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read data.info
                if (data != null) {
                    // dataInfo stays null when data is null, and the adapters below then receive
                    // null.
                    dataInfo = data.getInfo();
                }


                if (dataInfo != null) {
                    // read data.info.deliveryTime
                    dataInfoDeliveryTime = dataInfo.getDeliveryTime();
                    // read data.info.title
                    dataInfoTitle = dataInfo.getTitle();
                    // read data.info.description
                    dataInfoDescription = dataInfo.getDescription();
                    // read data.info.index
                    dataInfoIndex = dataInfo.getIndex();
                }


                // A null index is treated as not empty, which leaves textIndex VISIBLE.
                if (dataInfoIndex != null) {
                    // read data.info.index.empty
                    dataInfoIndexIsEmpty = dataInfoIndex.isEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataInfoIndexIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (data.info.index.empty) ? View.GONE : View.VISIBLE
                textIndexAndroidViewVisibleViewGONEViewVISIBLE = ((dataInfoIndexIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached on the first binding and after each later invalidateAll, but not
        // on setData or setVm.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClose.setOnClickListener(mCallback7);
            this.btnNext.setOnClickListener(mCallback8);
            this.btnPrev.setOnClickListener(mCallback9);
            this.imgBackground.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // These adapters get dataInfo, which is null when data or its info is null.
            // bindBoxImage below gets the whole item instead.
            lib.page.core.DeliveryBindingAdapters.bindNextVisibility(this.btnNext, dataInfo);
            lib.page.core.DeliveryBindingAdapters.bindPrevVisibility(this.btnPrev, dataInfo);
            lib.page.core.DeliveryBindingAdapters.bindDeliveryIcon(this.imgDelivery, dataInfo);
            lib.page.core.DeliveryBindingAdapters.bindDeliveryAnimation(this.imgDeliveryType, dataInfo);
            lib.page.core.DeliveryBindingAdapters.bindBoxImage(this.imgView, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryTime, dataInfoDeliveryTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, dataInfoDescription);
            lib.page.core.DeliveryBindingAdapters.bindContinueText(this.textGo, dataInfo);
            // Text and visibility come from the same index value, so a blank index hides the view
            // rather than showing empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textIndex, dataInfoIndex);
            this.textIndex.setVisibility(textIndexAndroidViewVisibleViewGONEViewVISIBLE);
            lib.page.core.DeliveryBindingAdapters.bindBoxTemperature(this.textTemperature, dataInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, dataInfoTitle);
            // textTitle gets both its text and the alpha animation from the same info, with the
            // text set first.
            lib.page.core.DeliveryBindingAdapters.bindAlphaAnimation(this.textTitle, dataInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        lib.page.core.DeliveryItemData data = mData;
        // vm
        lib.bible.MainFragmentViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mData and mVm were copied to locals so they cannot change between the null checks and
        // the calls. While vm is null, every click is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {






















            // Source ids match those given to CallbackListener in the constructor: 1 background, 2
            // close, 3 next, 4 prev.
            switch(sourceId) {
                case 1: {





                    // data != null
                    boolean dataJavaLangObjectNull = false;



                    dataJavaLangObjectNull = (data) != (null);
                    // itemClick receives the item's info, not the item itself, and is called only
                    // when an item is set.
                    if (dataJavaLangObjectNull) {





                        vm.itemClick(data.getInfo());
                    }
                    break;
                }
                case 3: {





                    // data != null
                    boolean dataJavaLangObjectNull = false;



                    dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {





                        // Next passes the current info so the view model can choose the following
                        // entry.
                        vm.clickNext(data.getInfo());
                    }
                    break;
                }
                case 4: {





                    // data != null
                    boolean dataJavaLangObjectNull = false;



                    dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {





                        // Prev mirrors next, passing the same info.
                        vm.clickPrev(data.getInfo());
                    }
                    break;
                }
                case 2: {





                    // Passes the whole item rather than its info; the item can be null here.
                    vm.clickClose(data);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
