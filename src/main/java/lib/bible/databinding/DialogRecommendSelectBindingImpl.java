/*
 * Concrete binding for dialog_recommend_select with no variables or expressions. The constructor
 * locates the root and eight id-bearing views in one pass of mapBindings and passes them up to the
 * parent's fields. The rebind cycle only sets and clears a dirty flag. The id table and the
 * bindings indices in the private constructor must stay in step for each field to get the right
 * view.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class DialogRecommendSelectBindingImpl extends DialogRecommendSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to bindings slots. For example, R.id.text_return goes to slot 8, which becomes
    // textReturn. Slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.field_content, 1);
    sViewsWithIds.put(R.id.layout_title, 2);
    sViewsWithIds.put(R.id.text_count, 3);
    sViewsWithIds.put(R.id.recycler_select, 4);
    sViewsWithIds.put(R.id.field_close, 5);
    sViewsWithIds.put(R.id.txt_btn_check, 6);
    sViewsWithIds.put(R.id.lottie_btn_check, 7);
    sViewsWithIds.put(R.id.text_return, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogRecommendSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 9 covers the root slot plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogRecommendSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // The root is taken from slot 0, and its tag is cleared after lookup.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Starts the binding dirty and requests a rebind, whose only effect is clearing the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because no variables are tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Reports pending work until executeBindings has reset the flag.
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
    // No observable fields are registered, so field changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; resetting the flag is the whole bind step.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
