/*
 * Binds the quiz fragment's layout to Java fields. A static table maps each view id to a slot in a
 * 49-element array, and the constructor has the data-binding library fill that array by walking
 * the inflated view tree. It then passes each slot, cast to its view type, to the superclass
 * constructor. With no variables or observed fields, the rebinding cycle tracks only a dirty flag:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view. Every read and write of that flag holds the lock on this
 * object.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class FragmentPrayQuizQuranBindingImpl extends FragmentPrayQuizQuranBinding  {

    /**
     * Null because nothing is included, so mapBindings resolves only plain views found by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to the array index where mapBindings stores that view; the indices
     * run from 1 to 48, and slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_quiz_bible, 1);
        // Each index here must match the index read back in the private constructor. For example,
        // text_quiz_bible is put at 2 and read as bindings[2], then passed on as a TextView;
        // changing only one side hands the wrong view to the superclass.
        sViewsWithIds.put(R.id.text_quiz_bible, 2);
        sViewsWithIds.put(R.id.down_button_quiz_bible, 3);
        sViewsWithIds.put(R.id.leaf_quiz, 4);
        sViewsWithIds.put(R.id.layout_quiz_progress, 5);
        sViewsWithIds.put(R.id.progressbar_quiz, 6);
        sViewsWithIds.put(R.id.text_quiz_step, 7);
        sViewsWithIds.put(R.id.layout_pray_scroll, 8);
        sViewsWithIds.put(R.id.layout_quiz_const, 9);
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
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 34);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 35);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 36);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 37);
        sViewsWithIds.put(R.id.popup_btn, 38);
        sViewsWithIds.put(R.id.text_pray_level, 39);
        sViewsWithIds.put(R.id.line_quiz_2, 40);
        sViewsWithIds.put(R.id.layout_quiz_lottie, 41);
        sViewsWithIds.put(R.id.lottie_quiz, 42);
        sViewsWithIds.put(R.id.text_quiz_lottie, 43);
        sViewsWithIds.put(R.id.line_quiz, 44);
        sViewsWithIds.put(R.id.bg_field, 45);
        sViewsWithIds.put(R.id.text_field, 46);
        sViewsWithIds.put(R.id.flag_comment, 47);
        sViewsWithIds.put(R.id.btn_top, 48);
    }
    /**
     * Root ConstraintLayout taken from slot 0; in this class it is used only to clear its tag in
     * the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPrayQuizQuranBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object array of 49 slots, one for the root plus
        // one for each of the 48 ids above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentPrayQuizQuranBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reporting a
        // change. The casts follow the superclass parameter order, not slot order, so a view whose
        // type in the layout differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[45]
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
            , (android.widget.ImageButton) bindings[48]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (com.airbnb.lottie.LottieAnimationView) bindings[42]
            , (android.widget.Button) bindings[38]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 always holds the root, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root, so the
        // binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit: it narrows the flags to 0x1
        // and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag write atomic with respect to hasPendingBindings and
        // executeBindings, which may run on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still due; once executeBindings has run the flag
            // is 0, so this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, returning true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change can ever mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to evaluate and no view to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
