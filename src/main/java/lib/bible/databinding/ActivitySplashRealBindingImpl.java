/*
 * Concrete binding for the splash layout. A static table gives the two image views slots 1 and 2
 * of a 3-slot array, and the root ConstraintLayout fills slot 0. The constructor fills and casts
 * those slots, tags the root and schedules a rebind. With no bound variables, a dirty-flag long is
 * the only state: invalidateAll sets it and executeBindings clears it.
 */
package lib.bible.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;

public class ActivitySplashRealBindingImpl extends ActivitySplashRealBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // img_main_quran gets slot 1 and img_main slot 2, so the constructor passes them to the
        // superclass in swapped order.
        sViewsWithIds.put(R.id.img_main_quran, 1);
        sViewsWithIds.put(R.id.img_main, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySplashRealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 3 is the array length: slot 0 for the root plus the two mapped images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashRealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // bindings[2] becomes imgMain and bindings[1] becomes imgMainQuran, matching the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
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
        // No variables exist for this layout, yet any id returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }








    @Override
    public void executeBindings() {
        // No bound variables, so only the dirty state is cleared.
        synchronized(this) {
            // Clearing the flag is all a rebind does here, and afterwards hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
