/*
 * Binds a FragmentQuranEmotionStepTwoBinding to its inflated view tree. A static table gives each
 * view id a slot, and the constructor collects the views into a 58-slot array and hands them to
 * the superclass in the order its parameters need. A single dirty-flag word records whether a
 * rebind is pending. The class holds no variables and observes no fields, so executeBindings only
 * clears that word and writes nothing to the views. Construction ends with invalidateAll, which
 * marks the binding dirty and asks the library to schedule executeBindings.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class FragmentQuranEmotionStepTwoBindingImpl extends FragmentQuranEmotionStepTwoBinding  {

    /**
     * Null, so mapBindings is given no included layouts and builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
     * ConstraintLayout, so the ids take slots 1 through 57. For example, R.id.text_pray_title goes
     * to slot 1 and R.id.btn_top to slot 57.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
        sViewsWithIds.put(R.id.layout_bottom_mother0, 10);
        sViewsWithIds.put(R.id.recycler_pray_verse1_top, 11);
        sViewsWithIds.put(R.id.text_pray_content1_title, 12);
        sViewsWithIds.put(R.id.content1_image_field, 13);
        sViewsWithIds.put(R.id.text_pray_content1, 14);
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 15);
        sViewsWithIds.put(R.id.layout_bottom_mother1, 16);
        sViewsWithIds.put(R.id.layout_title_bottom_mother1, 17);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 18);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 19);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 20);
        sViewsWithIds.put(R.id.text_pray_content2_title, 21);
        sViewsWithIds.put(R.id.content2_image_field, 22);
        sViewsWithIds.put(R.id.text_pray_content2, 23);
        sViewsWithIds.put(R.id.text_pray_content3_title, 24);
        sViewsWithIds.put(R.id.content3_image_field, 25);
        sViewsWithIds.put(R.id.text_pray_content3, 26);
        sViewsWithIds.put(R.id.text_pray_content4_title, 27);
        sViewsWithIds.put(R.id.content4_image_field, 28);
        sViewsWithIds.put(R.id.text_pray_content4, 29);
        sViewsWithIds.put(R.id.text_pray_content5_title, 30);
        sViewsWithIds.put(R.id.content5_image_field, 31);
        sViewsWithIds.put(R.id.text_pray_content5, 32);
        sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 33);
        sViewsWithIds.put(R.id.layout_bottom_mother2, 34);
        sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 35);
        sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 36);
        sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 37);
        sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 38);
        sViewsWithIds.put(R.id.layout_bottom_mother3, 39);
        sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 40);
        sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 41);
        sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 42);
        sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 43);
        sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 44);
        sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 45);
        sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 46);
        sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 47);
        sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 48);
        sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 49);
        sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 50);
        sViewsWithIds.put(R.id.popup_btn, 51);
        sViewsWithIds.put(R.id.layout_pray_btnlayout, 52);
        sViewsWithIds.put(R.id.image_pray_logo, 53);
        sViewsWithIds.put(R.id.btn_pray_copy, 54);
        sViewsWithIds.put(R.id.btn_pray_download, 55);
        sViewsWithIds.put(R.id.btn_pray_share, 56);
        sViewsWithIds.put(R.id.btn_top, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills an array of 58 slots: the root at 0 plus the 57 slots in
     * sViewsWithIds. The private constructor then unpacks that array.
     */
    public FragmentQuranEmotionStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass constructor expects at that argument position.
     * The indices are not in slot order, so each one must match the slot its id was given in
     * sViewsWithIds. For example, btn_pray_copy was put at 54, and bindings[54] is the first view
     * passed. The 0 passed as local field count means no observable fields are tracked.
     */
    private FragmentQuranEmotionStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[51]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root view. Its tag is cleared once mapBindings has read it, and setRootTag
        // then stores this binding on root so it can be found from the view later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view is stored, so the first rebind it requests sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Sets the flag word to exactly 1, one bit meaning everything needs binding, which replaces
     * the all-ones start value. requestRebind then schedules executeBindings instead of running it
     * here.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, here and in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set. After construction it stays true until executeBindings
     * clears the word to 0. No nested bindings are checked, since sIncludes is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId and returns true. Nothing is stored, because no field of this class
     * holds a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 no observable is registered, so no field change can ask for a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag word to 0 and writes no view. After the first call, hasPendingBindings
     * returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
