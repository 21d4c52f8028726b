/*
 * Concrete binding for dialog_recommend_verse_info with no variables or expressions. One
 * mapBindings pass finds the root and fourteen id-bearing views, and the private constructor casts
 * each slot into the matching parent field. After construction, the binding cycle only marks and
 * clears a dirty flag. The id table and the indices in the super call must agree, since many slots
 * are TextViews and a mismatch would still cast.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public class DialogRecommendVerseInfoBindingImpl extends DialogRecommendVerseInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to bindings slots. For example, R.id.text_benefit_1 goes to slot 8, which
    // becomes textBenefit1, and R.id.text_category_name goes to slot 3, which becomes
    // textCategoryName. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_title, 1);
    sViewsWithIds.put(R.id.img_background, 2);
    sViewsWithIds.put(R.id.text_category_name, 3);
    sViewsWithIds.put(R.id.text_category_count, 4);
    sViewsWithIds.put(R.id.text_explain_title, 5);
    sViewsWithIds.put(R.id.text_explain_content, 6);
    sViewsWithIds.put(R.id.text_advise_title, 7);
    sViewsWithIds.put(R.id.text_benefit_1, 8);
    sViewsWithIds.put(R.id.text_benefit_2, 9);
    sViewsWithIds.put(R.id.text_benefit_3, 10);
    sViewsWithIds.put(R.id.text_benefit_4, 11);
    sViewsWithIds.put(R.id.text_benefit_5, 12);
    sViewsWithIds.put(R.id.field_close, 13);
    sViewsWithIds.put(R.id.button_done, 14);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogRecommendVerseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 15 is the root slot plus the fourteen mapped ids; adding an id to the
    // table requires raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private DialogRecommendVerseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Slot 0 holds the root LinearLayout, and its tag is cleared after lookup.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so it can be retrieved from the view.
    setRootTag(root);
    // Leaves the binding dirty and schedules a rebind, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for the whole binding, since there are no variables to track
        // separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True between invalidateAll and the next executeBindings.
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
    // Returns false because no observable fields are registered for this layout.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions exist, so clearing the flag completes the bind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
