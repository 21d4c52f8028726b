/*
 * Binds the views of the pray activity layout to the fields declared by ActivityPrayBinding,
 * finding each view once by resource id through the two static tables. The constructor passes the
 * found views to the superclass, registers the included today-record bubble as a contained
 * binding, and then marks everything dirty. Dirty state lives in mDirtyFlags and is guarded by
 * synchronizing on the instance. invalidateAll and change callbacks from the bubble set bits,
 * hasPendingBindings reads them together with the bubble's own state, and executeBindings clears
 * them and forwards the pass to the bubble, since no variables or expressions are bound here.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.page.core.BindingIds;

public class ActivityPrayBindingLdrtlImpl extends ActivityPrayBinding {

    /**
     * Describes the single included layout: the view in slot 2 of the bindings array contains the
     * include, and the bubble_today_record binding is placed in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 must match the size passed to mapBindings, and every slot index used below must stay
        // under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(2, 
            new String[] {"bubble_today_record"},
            new int[] {5},
            new int[] {lib.bible.R.layout.bubble_today_record});
        // Maps each view id to its slot in the bindings array; slots 0 to 2 and slot 5 are not
        // keyed by id here, with slot 5 filled through the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lib.bible.R.id.ad_view, 3);
        sViewsWithIds.put(lib.bible.R.id.field_restrict_mode, 4);
        sViewsWithIds.put(lib.bible.R.id.bg_field, 6);
        sViewsWithIds.put(lib.bible.R.id.image_pray_delivery, 7);
        sViewsWithIds.put(lib.bible.R.id.text_delivery_title, 8);
        sViewsWithIds.put(lib.bible.R.id.btn_pray_delivery, 9);
        sViewsWithIds.put(lib.bible.R.id.text_pray_delivery, 10);
        sViewsWithIds.put(lib.bible.R.id.icon_pray_delivery, 11);
        sViewsWithIds.put(lib.bible.R.id.container_pray, 12);
        sViewsWithIds.put(lib.bible.R.id.layout_slider, 13);
        sViewsWithIds.put(lib.bible.R.id.slider_thumb, 14);
        sViewsWithIds.put(lib.bible.R.id.bg_slider_thumb, 15);
        sViewsWithIds.put(lib.bible.R.id.img_slider_thumb, 16);
        sViewsWithIds.put(lib.bible.R.id.btn_pray_skip, 17);
        sViewsWithIds.put(lib.bible.R.id.btn_quran_skip, 18);
        sViewsWithIds.put(lib.bible.R.id.emotion_btn_check, 19);
        sViewsWithIds.put(lib.bible.R.id.emotion_text_check, 20);
        sViewsWithIds.put(lib.bible.R.id.lottie_btn_check_only_emotion, 21);
        sViewsWithIds.put(lib.bible.R.id.btn_pray_check, 22);
        sViewsWithIds.put(lib.bible.R.id.txt_btn_check, 23);
        sViewsWithIds.put(lib.bible.R.id.img_btn_check, 24);
        sViewsWithIds.put(lib.bible.R.id.lottie_btn_check, 25);
        sViewsWithIds.put(lib.bible.R.id.guide_pray, 26);
        sViewsWithIds.put(lib.bible.R.id.rope_quran, 27);
        sViewsWithIds.put(lib.bible.R.id.image_pray_guide, 28);
    }
    /**
     * The parent of the included bubble, held only so the constructor can clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ActivityPrayBindingLdrtlImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the views ordered by slot; a
        // slot whose view is not in the layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityPrayBindingLdrtlImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: field 0 is the included bubble, whose changes arrive in
        // onFieldChange. Arguments follow the superclass constructor's parameter order, not slot
        // order, so for example slot 1 comes first and slot 0 appears much later. The banner slots
        // 3 and 4 are wrapped in their own bindings only when present, otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[3] != null) ? lib.page.core.databinding.ContainerBannerBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[15]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (lib.bible.databinding.BubbleTodayRecordBinding) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , null
            // This variant includes layout_restrict_melnovan_banner; it has the same root and ids as
            // the bitbible banner the field is declared with, so that binding class reads it.
            , (bindings[4] != null) ? lib.page.core.databinding.LayoutRestrictBitbibleBannerBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (lib.page.core.ui.slidetounlock.SlideLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then stores this
        // binding on root so it can be looked up from the view.
        this.adLayout.setTag(null);
        // Ties the bubble to this binding so its rebinds run inside this binding's passes.
        setContainedBinding(this.bubbleTodayRecord);
        this.layoutAllPrayData.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so the first pass runs on the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, so any earlier 0x1 bit from the bubble is
                // replaced by the single refresh bit.
                mDirtyFlags = 0x2L;
        }
        bubbleTodayRecord.invalidateAll();
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bubble also counts as pending here, so a caller waiting on
        // this binding also waits for the include.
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
        // Passes the same owner on, so the included binding observes under the same lifecycle as
        // this one.
        bubbleTodayRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included bubble; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBubbleTodayRecord((lib.bible.databinding.BubbleTodayRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBubbleTodayRecord(lib.bible.databinding.BubbleTodayRecordBinding BubbleTodayRecord, int fieldId) {
        // Only a change to the whole bubble (_all) sets flag 0x1 and returns true; a change to a
        // single property returns false and leaves the flags as they are.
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
            // Flags are cleared before the work starts, so a change that arrives during the pass
            // marks the binding dirty again rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the bubble's pending bindings now as part of this pass.
        executeBindingsOn(bubbleTodayRecord);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bubbleTodayRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
