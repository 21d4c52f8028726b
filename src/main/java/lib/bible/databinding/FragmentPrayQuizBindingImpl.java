/*
 * Binds the views of a quiz screen layout to the typed fields of FragmentPrayQuizBinding and binds
 * no expressions. The static table gives each view id a slot in the array that mapBindings fills
 * from the inflated tree. The private constructor then casts those slots into the superclass
 * constructor's arguments and keeps slot 0, the root ConstraintLayout, for itself. A dirty-flag
 * word guarded by the instance lock records pending rebinds: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it. No variables or observed
 * fields exist, so a rebind changes no view.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class FragmentPrayQuizBindingImpl extends FragmentPrayQuizBinding  {

    /**
     * Null means there are no included layouts, so mapBindings resolves every slot from
     * sViewsWithIds alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 53, and 0 is
        // left for the root, so the array has 54 entries. For example, R.id.bg_field maps to 50
        // and reaches the superclass as bindings[50], its first view argument. Each id must appear
        // here once, or two fields could end up sharing one view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_quiz_progress, 1);
        sViewsWithIds.put(R.id.progressbar_quiz, 2);
        sViewsWithIds.put(R.id.text_quiz_step, 3);
        sViewsWithIds.put(R.id.layout_pray_scroll, 4);
        sViewsWithIds.put(R.id.layout_quiz_const, 5);
        sViewsWithIds.put(R.id.button_quiz_bible, 6);
        sViewsWithIds.put(R.id.text_quiz_bible, 7);
        sViewsWithIds.put(R.id.down_button_quiz_bible, 8);
        sViewsWithIds.put(R.id.leaf_quiz, 9);
        sViewsWithIds.put(R.id.text_quiz_question, 10);
        sViewsWithIds.put(R.id.btn_quiz_hint, 11);
        sViewsWithIds.put(R.id.layout_quiz_ex, 12);
        sViewsWithIds.put(R.id.layout_quiz_line_4, 13);
        sViewsWithIds.put(R.id.btn_quiz_line_1, 14);
        sViewsWithIds.put(R.id.btn_quiz_line_2, 15);
        sViewsWithIds.put(R.id.btn_quiz_line_3, 16);
        sViewsWithIds.put(R.id.btn_quiz_line_4, 17);
        sViewsWithIds.put(R.id.btn_quiz_line_5, 18);
        sViewsWithIds.put(R.id.layout_quiz_line_2, 19);
        sViewsWithIds.put(R.id.layout_quiz_row_1, 20);
        sViewsWithIds.put(R.id.btn_quiz_row_1, 21);
        sViewsWithIds.put(R.id.image_quiz_row_1, 22);
        sViewsWithIds.put(R.id.layout_quiz_row_2, 23);
        sViewsWithIds.put(R.id.btn_quiz_row_2, 24);
        sViewsWithIds.put(R.id.image_quiz_row_2, 25);
        sViewsWithIds.put(R.id.layout_quiz_line_3, 26);
        sViewsWithIds.put(R.id.layout_quiz_row_3, 27);
        sViewsWithIds.put(R.id.btn_quiz_row_3, 28);
        sViewsWithIds.put(R.id.image_quiz_row_3, 29);
        sViewsWithIds.put(R.id.layout_quiz_row_4, 30);
        sViewsWithIds.put(R.id.btn_quiz_row_4, 31);
        sViewsWithIds.put(R.id.image_quiz_row_4, 32);
        sViewsWithIds.put(R.id.layout_quiz_phrase, 33);
        sViewsWithIds.put(R.id.rect_native_ad_view, 34);
        sViewsWithIds.put(R.id.layout_pray_verse1_bottom_title, 35);
        sViewsWithIds.put(R.id.line_pray_verse1_bottom_title, 36);
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 37);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 38);
        sViewsWithIds.put(R.id.layout_pray_verse2_bottom_title, 39);
        sViewsWithIds.put(R.id.line_pray_verse2_bottom_title, 40);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 41);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 42);
        sViewsWithIds.put(R.id.popup_btn, 43);
        sViewsWithIds.put(R.id.text_pray_level, 44);
        sViewsWithIds.put(R.id.line_quiz_2, 45);
        sViewsWithIds.put(R.id.layout_quiz_lottie, 46);
        sViewsWithIds.put(R.id.lottie_quiz, 47);
        sViewsWithIds.put(R.id.text_quiz_lottie, 48);
        sViewsWithIds.put(R.id.line_quiz, 49);
        sViewsWithIds.put(R.id.bg_field, 50);
        sViewsWithIds.put(R.id.text_field, 51);
        sViewsWithIds.put(R.id.flag_comment, 52);
        sViewsWithIds.put(R.id.btn_top, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPrayQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree under root once and puts each view in the slot its id maps to.
        // The 54 must stay one more than the highest slot in sViewsWithIds, or slot 53 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentPrayQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and casts each slot to the type the superclass expects. If the
        // layout's view at that id has another type, construction fails with ClassCastException.
        // The argument order must match the superclass constructor parameter by parameter, because
        // the casts alone do not catch two views of the same type swapped.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[50]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.ImageButton) bindings[53]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (com.airbnb.lottie.LottieAnimationView) bindings[47]
            , (android.widget.Button) bindings[43]
            , (android.widget.ProgressBar) bindings[2]
            , (lib.page.core.ad.nativead.rect.NativeAdmobView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the layout's root, which has no entry in the id table and is kept only in
        // this field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation. setRootTag then records this binding on
        // root, so a later lookup from the view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java runs the mDirtyFlags initializer right after super() returns and before this call.
        // The 0x1 written here therefore replaces the all-ones start value, and the rebind it
        // schedules sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0, the only flag this binding ever sets, under the same lock that
        // executeBindings and hasPendingBindings use, so a concurrent clear cannot interleave with
        // the write. requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the all-ones start value in place before
        // the constructor's invalidateAll runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification can dirty this binding, and
        // every one is reported as not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clears every dirty bit without touching a view, because nothing is bound by expression.
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
