/*
 * Binds the fragment_pray_main layout's views to typed fields for the Android Data Binding
 * library, without evaluating any binding expressions. A static table gives each view's resource
 * id a slot number, and the public constructor has mapBindings walk the inflated view tree to fill
 * an array of 90 slots. The private constructor casts each slot to its widget type and hands them
 * to the superclass. The only changing state is mDirtyFlags, which is guarded by this object's
 * lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class FragmentPrayMainBindingImpl extends FragmentPrayMainBinding  {

    /**
     * Null means the layout brings in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array. Index 0 is kept for the root,
     * so these entries use 1 through 89 and the array needs 90 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, text_pray_title is found by id and stored at bindings[1], which the private
        // constructor later casts to TextView.
        sViewsWithIds.put(R.id.text_pray_title, 1);
        sViewsWithIds.put(R.id.btn_pre, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.layout_pray_scroll, 5);
        sViewsWithIds.put(R.id.layout_pray_export, 6);
        sViewsWithIds.put(R.id.pray_category_name, 7);
        sViewsWithIds.put(R.id.layout_pray_verse1_top_title, 8);
        sViewsWithIds.put(R.id.line_pray_verse1_top_title, 9);
        sViewsWithIds.put(R.id.text_pray_verse1_top_title, 10);
        sViewsWithIds.put(R.id.recycler_pray_verse1_top, 11);
        sViewsWithIds.put(R.id.layout_pray_content1_title, 12);
        sViewsWithIds.put(R.id.line_pray_content1_title, 13);
        sViewsWithIds.put(R.id.text_pray_content1_title, 14);
        sViewsWithIds.put(R.id.content1_image_field, 15);
        sViewsWithIds.put(R.id.text_pray_content1, 16);
        sViewsWithIds.put(R.id.text_pray_content1_sub, 17);
        sViewsWithIds.put(R.id.layout_pray_verse1_content_bottom_title, 18);
        sViewsWithIds.put(R.id.line_pray_verse1_content_bottom_title, 19);
        sViewsWithIds.put(R.id.text_pray_verse1_content_bottom_title, 20);
        sViewsWithIds.put(R.id.recycler_pray_verse1_content_bottom, 21);
        sViewsWithIds.put(R.id.layout_pray_content2_title, 22);
        sViewsWithIds.put(R.id.line_pray_content2_title, 23);
        sViewsWithIds.put(R.id.text_pray_content2_title, 24);
        sViewsWithIds.put(R.id.text_pray_content2, 25);
        sViewsWithIds.put(R.id.layout_pray_verse2_content_bottom_title, 26);
        sViewsWithIds.put(R.id.line_pray_verse2_content_bottom_title, 27);
        sViewsWithIds.put(R.id.text_pray_verse2_content_bottom_title, 28);
        sViewsWithIds.put(R.id.recycler_pray_verse2_content_bottom, 29);
        sViewsWithIds.put(R.id.layout_pray_content3_title, 30);
        sViewsWithIds.put(R.id.line_pray_content3_title, 31);
        sViewsWithIds.put(R.id.text_pray_content3_title, 32);
        sViewsWithIds.put(R.id.text_pray_content3, 33);
        sViewsWithIds.put(R.id.layout_pray_content4_title, 34);
        sViewsWithIds.put(R.id.line_pray_content4_title, 35);
        sViewsWithIds.put(R.id.text_pray_content4_title, 36);
        sViewsWithIds.put(R.id.text_pray_content4, 37);
        sViewsWithIds.put(R.id.layout_pray_content5_title, 38);
        sViewsWithIds.put(R.id.line_pray_content5_title, 39);
        sViewsWithIds.put(R.id.text_pray_content5_title, 40);
        sViewsWithIds.put(R.id.text_pray_content5, 41);
        sViewsWithIds.put(R.id.layout_pray_verse1_bottom_title, 42);
        sViewsWithIds.put(R.id.line_pray_verse1_bottom_title, 43);
        sViewsWithIds.put(R.id.text_pray_verse1_bottom_title, 44);
        sViewsWithIds.put(R.id.recycler_pray_verse1_bottom, 45);
        sViewsWithIds.put(R.id.layout_pray_verse2_bottom_title, 46);
        sViewsWithIds.put(R.id.line_pray_verse2_bottom_title, 47);
        sViewsWithIds.put(R.id.text_pray_verse2_bottom_title, 48);
        sViewsWithIds.put(R.id.recycler_pray_verse2_bottom, 49);
        sViewsWithIds.put(R.id.layout_pray_verse3_bottom_title, 50);
        sViewsWithIds.put(R.id.line_pray_verse3_bottom_title, 51);
        sViewsWithIds.put(R.id.text_pray_verse3_bottom_title, 52);
        sViewsWithIds.put(R.id.recycler_pray_verse3_bottom, 53);
        sViewsWithIds.put(R.id.layout_pray_verse4_bottom_title, 54);
        sViewsWithIds.put(R.id.line_pray_verse4_bottom_title, 55);
        sViewsWithIds.put(R.id.text_pray_verse4_bottom_title, 56);
        sViewsWithIds.put(R.id.recycler_pray_verse4_bottom, 57);
        sViewsWithIds.put(R.id.layout_pray_verse5_bottom_title, 58);
        sViewsWithIds.put(R.id.line_pray_verse5_bottom_title, 59);
        sViewsWithIds.put(R.id.text_pray_verse5_bottom_title, 60);
        sViewsWithIds.put(R.id.recycler_pray_verse5_bottom, 61);
        sViewsWithIds.put(R.id.layout_pray_verse6_bottom_title, 62);
        sViewsWithIds.put(R.id.line_pray_verse6_bottom_title, 63);
        sViewsWithIds.put(R.id.text_pray_verse6_bottom_title, 64);
        sViewsWithIds.put(R.id.recycler_pray_verse6_bottom, 65);
        sViewsWithIds.put(R.id.layout_pray_verse7_bottom_title, 66);
        sViewsWithIds.put(R.id.line_pray_verse7_bottom_title, 67);
        sViewsWithIds.put(R.id.text_pray_verse7_bottom_title, 68);
        sViewsWithIds.put(R.id.recycler_pray_verse7_bottom, 69);
        sViewsWithIds.put(R.id.layout_pray_verse8_bottom_title, 70);
        sViewsWithIds.put(R.id.line_pray_verse8_bottom_title, 71);
        sViewsWithIds.put(R.id.text_pray_verse8_bottom_title, 72);
        sViewsWithIds.put(R.id.recycler_pray_verse8_bottom, 73);
        sViewsWithIds.put(R.id.layout_pray_verse9_bottom_title, 74);
        sViewsWithIds.put(R.id.line_pray_verse9_bottom_title, 75);
        sViewsWithIds.put(R.id.text_pray_verse9_bottom_title, 76);
        sViewsWithIds.put(R.id.recycler_pray_verse9_bottom, 77);
        sViewsWithIds.put(R.id.layout_pray_verse10_bottom_title, 78);
        sViewsWithIds.put(R.id.line_pray_verse10_bottom_title, 79);
        sViewsWithIds.put(R.id.text_pray_verse10_bottom_title, 80);
        sViewsWithIds.put(R.id.recycler_pray_verse10_bottom, 81);
        // Slots 82 to 89 cover the popup button, the add field, the button bar, its logo, its
        // three action buttons and the top button.
        sViewsWithIds.put(R.id.popup_btn, 82);
        sViewsWithIds.put(R.id.field_my_pray_add, 83);
        sViewsWithIds.put(R.id.layout_pray_btnlayout, 84);
        sViewsWithIds.put(R.id.image_pray_logo, 85);
        sViewsWithIds.put(R.id.btn_pray_copy, 86);
        sViewsWithIds.put(R.id.btn_pray_download, 87);
        sViewsWithIds.put(R.id.btn_pray_share, 88);
        sViewsWithIds.put(R.id.btn_top, 89);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    /**
     * mapBindings searches root's tree for the ids in sViewsWithIds and returns an array of length
     * 90. That length must stay above the highest slot number, 89, or the lookup cannot store the
     * last entries.
     */
    public FragmentPrayMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The work is delegated so the mapped array is built once and the final fields can be set
        // from it in a single constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[n] is cast to the type that the slot's view has in the layout. If the layout
     * changes a view's type, the cast throws ClassCastException when the binding is built. The 0
     * passed as the local field count means no observable objects are tracked, which is why
     * onFieldChange has nothing to handle.
     */
    private FragmentPrayMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[89]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.ImageView) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[74]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[79]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[75]
            , (android.widget.Button) bindings[82]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[81]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[76]
            );
        // Slot 0 always holds the root view found by mapBindings, here a ConstraintLayout.
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag that let mapBindings recognise the root is no longer needed once mapping is
        // done, so it is cleared.
        this.boundRoot.setTag(null);
        // Records this binding on root, so DataBindingUtil.getBinding(root) can return this object
        // later.
        setRootTag(root);
        // Java sets the field initializer's all-ones value for mDirtyFlags after super returns and
        // before this line. This call then replaces it with 0x1 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a flag set here is not
        // lost to a clear that happens at the same time.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later and does not run it on this call.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
