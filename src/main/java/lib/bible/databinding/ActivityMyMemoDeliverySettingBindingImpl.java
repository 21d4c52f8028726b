/*
 * Builds the memo delivery setting binding by locating each view in an inflated tree and passing
 * the views to the superclass constructor, then tracks whether a binding pass is still pending.
 * sViewsWithIds maps each view id to a slot number. mapBindings fills an Object[41] from the root,
 * with slot 0 holding the root LinearLayout and slots 1 to 40 holding the mapped views. No
 * variable is stored and no observable field is watched, so mDirtyFlags only records whether a
 * pass has yet to run. The constructor sets the flag through invalidateAll, and executeBindings
 * clears it to 0.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class ActivityMyMemoDeliverySettingBindingImpl extends ActivityMyMemoDeliverySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for that table.
        sIncludes = null;
        // Slot numbers run from 1 to 40 in the order of the puts below. Slot 0 is reserved for the
        // root, which is why the size given to mapBindings is 41 rather than 40.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_setting_title, 1);
        sViewsWithIds.put(R.id.pray_setting_main, 2);
        sViewsWithIds.put(R.id.header_setting, 3);
        sViewsWithIds.put(R.id.field_my_subject, 4);
        sViewsWithIds.put(R.id.icon_my_subject, 5);
        sViewsWithIds.put(R.id.text_my_subject_title, 6);
        sViewsWithIds.put(R.id.text_my_subject_ment, 7);
        sViewsWithIds.put(R.id.check_my_subject, 8);
        sViewsWithIds.put(R.id.text_my_subject_time, 9);
        sViewsWithIds.put(R.id.btn_my_subject, 10);
        sViewsWithIds.put(R.id.field_my_note, 11);
        sViewsWithIds.put(R.id.icon_my_note, 12);
        sViewsWithIds.put(R.id.text_my_note_title, 13);
        sViewsWithIds.put(R.id.text_my_note_ment, 14);
        sViewsWithIds.put(R.id.check_my_note, 15);
        sViewsWithIds.put(R.id.text_my_note_time, 16);
        sViewsWithIds.put(R.id.btn_my_note, 17);
        sViewsWithIds.put(R.id.field_my_wish, 18);
        sViewsWithIds.put(R.id.icon_my_wish, 19);
        sViewsWithIds.put(R.id.text_my_wish_title, 20);
        sViewsWithIds.put(R.id.text_my_wish_ment, 21);
        sViewsWithIds.put(R.id.check_my_wish, 22);
        sViewsWithIds.put(R.id.text_my_wish_time, 23);
        sViewsWithIds.put(R.id.btn_my_wish, 24);
        sViewsWithIds.put(R.id.field_my_todo, 25);
        sViewsWithIds.put(R.id.icon_my_todo, 26);
        sViewsWithIds.put(R.id.text_my_todo_title, 27);
        sViewsWithIds.put(R.id.text_my_todo_ment, 28);
        sViewsWithIds.put(R.id.check_my_todo, 29);
        sViewsWithIds.put(R.id.text_my_todo_time, 30);
        sViewsWithIds.put(R.id.btn_my_todo, 31);
        sViewsWithIds.put(R.id.btn_count_one, 32);
        sViewsWithIds.put(R.id.btn_count_two, 33);
        sViewsWithIds.put(R.id.btn_count_three, 34);
        sViewsWithIds.put(R.id.btn_count_four, 35);
        sViewsWithIds.put(R.id.btn_count_five, 36);
        sViewsWithIds.put(R.id.header_delivery, 37);
        sViewsWithIds.put(R.id.checkbox_bubble, 38);
        sViewsWithIds.put(R.id.checkbox_loading, 39);
        sViewsWithIds.put(R.id.button_close, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag bits, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns an array indexed by the slot numbers above; the private
     * constructor then casts each slot to its view type.
     */
    public ActivityMyMemoDeliverySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityMyMemoDeliverySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so slot numbers jump
        // around. For example, btnCountFive is bindings[36] because R.id.btn_count_five was put
        // with 36, and btnCountOne is bindings[32]. Any change to the puts above must be mirrored
        // here, or a cast will meet the wrong view. The leading 0 is the local field count, since
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[33]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.Button) bindings[40]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.CheckBox) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root view. It is kept only here, because the superclass has no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the plain tag on the root. setRootTag then records this binding on root so
        // that it can be found from the view afterwards.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag with 0x1 and requests a pass, so hasPendingBindings
        // is true straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings uses to clear it, so the
        // two cannot interleave. requestRebind is called after the lock is released to schedule
        // the pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. After construction the value is 0x1, so this
            // returns true; once executeBindings has run it is 0, and the result stays false until
            // invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and the argument is ignored; every variableId gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count is 0), so no change can ever require
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
