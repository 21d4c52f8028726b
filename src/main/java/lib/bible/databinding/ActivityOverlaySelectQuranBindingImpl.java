/*
 * Binds the views of the Quran selection overlay layout to typed fields and attaches no data to
 * any of them. The public constructor has the data binding library walk the root view into a
 * 15-slot array, placing the views listed in sViewsWithIds by their ids. It then casts each slot
 * into the superclass fields. A rebind only clears the dirty flag, because no variable or observed
 * field feeds any view.
 */
package lib.bible.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

public class ActivityOverlaySelectQuranBindingImpl extends ActivityOverlaySelectQuranBinding  {

    /**
     * Stays null, so no layout is inflated as an include; the banner under ad_view is wrapped by
     * hand from its slot in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 to 14. Slots 0 and 1 (the root and adLayout) are not listed
        // because they are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 2);
        sViewsWithIds.put(R.id.img_main, 3);
        sViewsWithIds.put(R.id.btn_pray_delivery, 4);
        sViewsWithIds.put(R.id.text_pray_delivery, 5);
        sViewsWithIds.put(R.id.icon_pray_delivery, 6);
        sViewsWithIds.put(R.id.img_quran_icon, 7);
        sViewsWithIds.put(R.id.guideline_top, 8);
        sViewsWithIds.put(R.id.btn_next_bible, 9);
        sViewsWithIds.put(R.id.text_bible_sub, 10);
        sViewsWithIds.put(R.id.btn_next_pray, 11);
        sViewsWithIds.put(R.id.text_pray_main, 12);
        sViewsWithIds.put(R.id.text_pray_sub, 13);
        sViewsWithIds.put(R.id.text_count, 14);
    }

    public ActivityOverlaySelectQuranBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOverlaySelectQuranBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slot 2 holds the banner's root view, which is wrapped
        // through ContainerBannerBinding.bind only when present and left null otherwise.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[2] != null ? ContainerBannerBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags on the two tagged views once their references are held.
        this.adLayout.setTag(null);
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind.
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
        // Reports any variable id as set without storing anything, since no view reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty bits and assigns no view property, so a scheduled rebind changes
        // nothing on screen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
