/*
 * Locates each view of the layout once by id, hands the views to the parent constructor, and keeps
 * the dirty-flag bookkeeping the data-binding runtime expects. The static table sViewsWithIds
 * gives every id a slot from 1 to 54. mapBindings walks the inflated tree and fills a 55-element
 * array, with the root in slot 0. The layout has no variables or expressions, so setVariable,
 * onFieldChange and executeBindings do no view work, and mDirtyFlags only records whether a rebind
 * is pending.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class FragmentPrayEmotionStepTwoBindingImpl extends FragmentPrayEmotionStepTwoBinding  {

    /**
     * Null because this layout brings in no included bindings, so mapBindings has no include slots
     * to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the Object[] from mapBindings. For example, R.id.btn_pray_copy gets
        // slot 51, bindings[51] is the first view passed to the parent constructor, and so it
        // lands in btnPrayCopy. Renumbering a slot here requires changing the matching index in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_pray_title, 1);
        sViewsWithIds.put(R.id.text_date, 2);
        sViewsWithIds.put(R.id.layout_quiz_progress, 3);
        sViewsWithIds.put(R.id.progressbar_quiz, 4);
        sViewsWithIds.put(R.id.text_quiz_step, 5);
        sViewsWithIds.put(R.id.layout_pray_scroll, 6);
        sViewsWithIds.put(R.id.layout_pray_export, 7);
        sViewsWithIds.put(R.id.pray_category_name, 8);
        sViewsWithIds.put(R.id.text_pray_verse1_top_title, 9);
        sViewsWithIds.put(R.id.recycler_pray_verse1_top, 10);
        sViewsWithIds.put(R.id.text_pray_content1_title, 11);
        sViewsWithIds.put(R.id.content1_image_field, 12);
        sViewsWithIds.put(R.id.text_pray_content1, 13);
        sViewsWithIds.put(R.id.text_pray_verse1_content_bottom_title, 14);
        sViewsWithIds.put(R.id.recycler_pray_verse1_content_bottom, 15);
        sViewsWithIds.put(R.id.field_rect, 16);
        sViewsWithIds.put(R.id.rect_native_ad_view, 17);
        sViewsWithIds.put(R.id.text_pray_content2_title, 18);
        sViewsWithIds.put(R.id.text_pray_content2, 19);
        sViewsWithIds.put(R.id.text_pray_verse2_content_bottom_title, 20);
        sViewsWithIds.put(R.id.recycler_pray_verse2_content_bottom, 21);
        sViewsWithIds.put(R.id.text_pray_content3_title, 22);
        sViewsWithIds.put(R.id.text_pray_content3, 23);
        sViewsWithIds.put(R.id.text_pray_content4_title, 24);
        sViewsWithIds.put(R.id.text_pray_content4, 25);
        sViewsWithIds.put(R.id.text_pray_content5_title, 26);
        sViewsWithIds.put(R.id.text_pray_content5, 27);
        sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 28);
        sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 29);
        sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 30);
        sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 31);
        sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 32);
        sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 33);
        sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 34);
        sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 35);
        sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 36);
        sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 37);
        sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 38);
        sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 39);
        sViewsWithIds.put(R.id.layout_pray_verse9_bottom_title, 40);
        sViewsWithIds.put(R.id.line_pray_verse9_bottom_title, 41);
        sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 42);
        sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 43);
        sViewsWithIds.put(R.id.layout_pray_verse10_bottom_title, 44);
        sViewsWithIds.put(R.id.line_pray_verse10_bottom_title, 45);
        sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 46);
        sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 47);
        sViewsWithIds.put(R.id.popup_btn, 48);
        sViewsWithIds.put(R.id.layout_pray_btnlayout, 49);
        sViewsWithIds.put(R.id.image_pray_logo, 50);
        sViewsWithIds.put(R.id.btn_pray_copy, 51);
        sViewsWithIds.put(R.id.btn_pray_download, 52);
        sViewsWithIds.put(R.id.btn_pray_share, 53);
        sViewsWithIds.put(R.id.btn_top, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 55 is the 54 id slots plus the root at slot 0. The array length must stay above the highest
     * slot number, 54.
     */
    public FragmentPrayEmotionStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentPrayEmotionStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index is the slot from sViewsWithIds for the view the parent expects in that
        // position. For example, the last argument, bindings[5], is text_quiz_step and becomes
        // textQuizStep. The 0 matches the absence of observed fields handled in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ImageButton) bindings[54]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[41]
            , (android.widget.Button) bindings[48]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (lib.page.core.ad.nativead.rect.NativeAdmobView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[5]
            );
        // The root ConstraintLayout gets no public field. It is kept here only so its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings reads the plain view tag to place the root in slot 0. Once mapping is done
        // that tag is no longer needed.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. Bit 1 is the only flag this layout
                // ever sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used by invalidateAll and executeBindings, so it
            // sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set, because the layout declares no
        // variables to receive values.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending mark. No expressions exist whose views would need updating,
            // so hasPendingBindings turns false after this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
