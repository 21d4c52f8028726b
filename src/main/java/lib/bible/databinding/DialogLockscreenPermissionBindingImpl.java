/*
 * Implements the lockscreen-permission holder on top of ViewDataBinding. Its static table assigns
 * each named view a slot number, and the public constructor has mapBindings walk the tree once to
 * fill an array with those slots. The private constructor then casts every slot to its field type,
 * tags the root with this binding and marks everything dirty. The layout has no variables or
 * observed fields, so a rebind does nothing except clear mDirtyFlags.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class DialogLockscreenPermissionBindingImpl extends DialogLockscreenPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and fall between 1 and 17, because slot 0 is the root and
        // the array has 18 entries. For example, button_ok is stored in bindings[17].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_description, 2);
        sViewsWithIds.put(R.id.field_show_lockscreen, 3);
        sViewsWithIds.put(R.id.img_lockscreen_show, 4);
        sViewsWithIds.put(R.id.img_lockscreen_show_check, 5);
        sViewsWithIds.put(R.id.field_autostart, 6);
        sViewsWithIds.put(R.id.img_autostart, 7);
        sViewsWithIds.put(R.id.img_autostart_check, 8);
        sViewsWithIds.put(R.id.field_app_launch, 9);
        sViewsWithIds.put(R.id.img_app_launch, 10);
        sViewsWithIds.put(R.id.img_app_launch_check, 11);
        sViewsWithIds.put(R.id.field_bg_setting, 12);
        sViewsWithIds.put(R.id.img_setting, 13);
        sViewsWithIds.put(R.id.txt_battery_title, 14);
        sViewsWithIds.put(R.id.txt_battery_content, 15);
        sViewsWithIds.put(R.id.img_setting_check, 16);
        sViewsWithIds.put(R.id.button_ok, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogLockscreenPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is 17 named views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogLockscreenPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the superclass parameters, not the slot order. For
        // example, the first view argument is buttonOk, so it reads bindings[17], and the next one
        // reads bindings[9] for field_app_launch.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has finished with it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit marks a pending rebind. The flag is only read or written under
                // the instance lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the time of invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, this only resets the dirty state, which makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the invalidateAll call in the constructor then replaces this
     * with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
