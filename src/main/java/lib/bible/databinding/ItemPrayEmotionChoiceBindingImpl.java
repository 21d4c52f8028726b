/*
 * Concrete binding for item_pray_emotion_choice in which the constructor finds all seven
 * identified views in one walk of the root and hands them to the parent's fields. From then on
 * only a dirty flag is kept, and executeBindings clears it without touching any view.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

@SuppressWarnings("unused")
public class ItemPrayEmotionChoiceBindingImpl extends ItemPrayEmotionChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run first choice then second, with slot 0 left for the root. The 8 passed to
        // mapBindings is one past the highest slot.
        sViewsWithIds.put(R.id.center_divider, 1);
        sViewsWithIds.put(R.id.emotion_btn_first, 2);
        sViewsWithIds.put(R.id.emotion_img_first, 3);
        sViewsWithIds.put(R.id.emotion_text_first, 4);
        sViewsWithIds.put(R.id.emotion_btn_second, 5);
        sViewsWithIds.put(R.id.emotion_img_second, 6);
        sViewsWithIds.put(R.id.emotion_text_second, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPrayEmotionChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPrayEmotionChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters are grouped by kind, so slots are taken out of order: buttons are
        // slots 2 and 5, images 3 and 6, texts 4 and 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it replaces the all-ones starting value set on the
                // field below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0, so nothing here triggers a
        // rebind.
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
