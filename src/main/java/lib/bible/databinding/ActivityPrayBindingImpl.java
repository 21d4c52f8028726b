/*
 * Fills the activity_pray binding from a view tree and keeps one nested binding, the today-record
 * bubble, in step with it. The public constructor has the library walk the root into a 31-slot
 * array, guided by sIncludes for the nested layout and by sViewsWithIds for views found by id. The
 * private constructor then casts each slot into the superclass fields. Invalidation, pending-work
 * checks, the lifecycle owner and execution are forwarded to the nested binding. A whole-object
 * change in that binding marks this one dirty through local field 0.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;
import lib.page.core.BindingIds;
import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.databinding.LayoutRestrictBitbibleBannerBinding;

public class ActivityPrayBindingImpl extends ActivityPrayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 31 slots. The include inside the view at slot 2 is inflated from
        // bubble_today_record, and its binding object, not a View, is stored in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(2, 
            new String[] {"bubble_today_record"},
            new int[] {6},
            new int[] {R.layout.bubble_today_record});
        // Maps ids to slots 3 to 30 and skips slot 6, which the include fills. Slots 0 to 2 are
        // tagged views found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 3);
        sViewsWithIds.put(R.id.field_other_delivery_guide, 4);
        sViewsWithIds.put(R.id.field_restrict_mode, 5);
        sViewsWithIds.put(R.id.bg_field, 7);
        sViewsWithIds.put(R.id.image_pray_delivery, 8);
        sViewsWithIds.put(R.id.text_delivery_title, 9);
        sViewsWithIds.put(R.id.btn_pray_delivery, 10);
        sViewsWithIds.put(R.id.text_pray_delivery, 11);
        sViewsWithIds.put(R.id.icon_pray_delivery, 12);
        sViewsWithIds.put(R.id.container_pray, 13);
        sViewsWithIds.put(R.id.layout_slider, 14);
        sViewsWithIds.put(R.id.slider_thumb, 15);
        sViewsWithIds.put(R.id.bg_slider_thumb, 16);
        sViewsWithIds.put(R.id.img_slider_thumb, 17);
        sViewsWithIds.put(R.id.btn_pray_skip, 18);
        sViewsWithIds.put(R.id.btn_quran_skip, 19);
        sViewsWithIds.put(R.id.emotion_btn_check, 20);
        sViewsWithIds.put(R.id.emotion_text_check, 21);
        sViewsWithIds.put(R.id.lottie_btn_check_only_emotion, 22);
        sViewsWithIds.put(R.id.btn_pray_check, 23);
        sViewsWithIds.put(R.id.txt_btn_check, 24);
        sViewsWithIds.put(R.id.img_btn_check, 25);
        sViewsWithIds.put(R.id.lottie_btn_check, 26);
        sViewsWithIds.put(R.id.bottom_barrier, 27);
        sViewsWithIds.put(R.id.guide_pray, 28);
        sViewsWithIds.put(R.id.rope_quran, 29);
        sViewsWithIds.put(R.id.image_pray_guide, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ActivityPrayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPrayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, used by onFieldChange for bubbleTodayRecord. Slots 3,
        // 4 and 5 are wrapped by their own bind methods only when present and are null otherwise.
        // Slot 6 is cast directly because the library has already built that binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[3] != null ? ContainerBannerBinding.bind((View) bindings[3]) : null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (BubbleTodayRecordBinding) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , bindings[4] != null ? LayoutOtherDeliveryGuideBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? LayoutRestrictBitbibleBannerBinding.bind((View) bindings[5]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (lib.page.core.ui.slidetounlock.SlideLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            );
        this.adLayout.setTag(null);
        // Links the nested binding to this one so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.bubbleTodayRecord);
        this.layoutAllPrayData.setTag(null);
        // Slot 2 is the include's parent view; it has no public field and is kept so that its
        // binding tag can be cleared.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. The nested binding is invalidated too, so both
                // refresh in the same pass.
                mDirtyFlags = 0x2L;
        }
        bubbleTodayRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because this binding executes
        // it.
        if (bubbleTodayRecord.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding shares this binding's lifecycle owner.
        bubbleTodayRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through and returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBubbleTodayRecord((BubbleTodayRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBubbleTodayRecord(BubbleTodayRecordBinding BubbleTodayRecord, int fieldId) {
        // Only a whole-object change (BindingIds._all) sets bit 0x1, turning flags of 0x0 into
        // 0x1, for example. Returning true tells the caller to request a rebind, while a change to
        // a single field returns false.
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
        // The flags are cleared under the lock before the nested binding runs, so a change that
        // arrives during execution sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work; this binding itself assigns nothing to any view.
        executeBindingsOn(bubbleTodayRecord);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bubbleTodayRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
