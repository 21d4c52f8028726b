/*
 * Concrete binding for the delivery completion layout. The layout has no variables or observable
 * fields, so its binding cycle tracks only a single dirty flag. The constructor maps the layout's
 * views into a 16-slot array via mapBindings, hands them to the base class, clears the tags on the
 * tagged views and schedules a rebind. executeBindings then just clears the flag, and
 * hasPendingBindings reports whether that has happened since the last invalidation.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class ActivityDeliveryCompleteBindingImpl extends ActivityDeliveryCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are absent here and hold the
        // root, adLayout and the RelativeLayout, which are read and then have their tags cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 3);
        sViewsWithIds.put(R.id.rect_ad_view, 4);
        sViewsWithIds.put(R.id.field_top, 5);
        sViewsWithIds.put(R.id.lottie_main, 6);
        sViewsWithIds.put(R.id.text_pray_type, 7);
        sViewsWithIds.put(R.id.text_pray_count, 8);
        sViewsWithIds.put(R.id.text_popup_push, 9);
        sViewsWithIds.put(R.id.btn_next_pray, 10);
        sViewsWithIds.put(R.id.text_pray_main, 11);
        sViewsWithIds.put(R.id.text_pray_sub, 12);
        sViewsWithIds.put(R.id.text_count, 13);
        sViewsWithIds.put(R.id.btn_next_bible, 14);
        sViewsWithIds.put(R.id.text_bible_sub, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;

    public ActivityDeliveryCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, giving one slot for each index 0 through 15 that the constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included banners at slots 3 and 4 are wrapped in their bindings only if found;
        // otherwise the matching field is null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[3] != null) ? lib.page.core.databinding.ContainerBannerBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (bindings[4] != null) ? lib.page.core.databinding.ContainerRectBannerBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Tags on the captured views are cleared once they have been read into fields.
        this.adLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll until executeBindings clears it.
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
            // No expressions are bound in this layout, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
