/*
 * Builds the notification setting binding by mapping each view of an inflated tree to a slot,
 * casting the slots into the superclass fields, and tracking whether a binding pass is pending.
 * sViewsWithIds assigns slots 1 to 21, and mapBindings returns an Object[22] whose slot 0 is the
 * root LinearLayout. With no variables stored and no observed fields, the dirty flag is only set
 * by invalidateAll, which the constructor calls, and cleared by executeBindings.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class ActivityNotificationSettingBindingImpl extends ActivityNotificationSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for that table.
        sIncludes = null;
        // Slots are numbered 1 to 21 by the order of these puts. The array size of 22 passed to
        // mapBindings leaves slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_setting_title, 1);
        sViewsWithIds.put(R.id.pray_setting_main, 2);
        sViewsWithIds.put(R.id.header_noti1, 3);
        sViewsWithIds.put(R.id.favorite_layout, 4);
        sViewsWithIds.put(R.id.image_item_setting_icon1, 5);
        sViewsWithIds.put(R.id.favorite_title, 6);
        sViewsWithIds.put(R.id.favorite_desc, 7);
        sViewsWithIds.put(R.id.default_btn, 8);
        sViewsWithIds.put(R.id.header_noti2, 9);
        sViewsWithIds.put(R.id.pray_setting_layout, 10);
        sViewsWithIds.put(R.id.image_item_setting_icon2, 11);
        sViewsWithIds.put(R.id.pray_title, 12);
        sViewsWithIds.put(R.id.pray_desc, 13);
        sViewsWithIds.put(R.id.check_pray_toggle, 14);
        sViewsWithIds.put(R.id.header_noti3, 15);
        sViewsWithIds.put(R.id.emotion_setting_layout, 16);
        sViewsWithIds.put(R.id.image_item_setting_icon3, 17);
        sViewsWithIds.put(R.id.emotion_title, 18);
        sViewsWithIds.put(R.id.emotion_desc, 19);
        sViewsWithIds.put(R.id.check_emotion_toggle, 20);
        sViewsWithIds.put(R.id.button_close, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag bits, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 22-entry array by slot number before the private
        // constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's alphabetical order, not slot order. For example,
        // checkPrayToggle is bindings[14] because R.id.check_pray_toggle was put with 14, and
        // buttonClose is bindings[21]. A slot change above must be made here too, or a cast will
        // fail. The 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root, held only in this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on root for later
        // lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Changes the flag from all ones to 0x1 and schedules a pass, so a pass is pending as soon
        // as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock matches the one in executeBindings, so setting and clearing the flag cannot
        // interleave. requestRebind runs outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flag: 0x1 after construction or invalidateAll, and
            // false only once executeBindings has reset it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass evaluates nothing and only zeroes the flag, which ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
