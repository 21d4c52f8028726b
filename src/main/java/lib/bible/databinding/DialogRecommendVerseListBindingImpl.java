/*
 * Concrete binding for the recommend-verse dialog. The constructor maps the inflated tree into a
 * 15-slot array and casts slots 8 to 14 into the public view fields. It keeps slots 0 and 1 as
 * private LinearLayouts and wraps slots 2 to 7, when present, in
 * LayoutRecommendVerseLoadingBinding objects. No binding variables or expressions exist, so
 * setVariable stores nothing and executeBindings only clears state. mDirtyFlags is the shared
 * state: invalidateAll sets it, executeBindings clears it, hasPendingBindings reads it, and all
 * three do so under the object's lock.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import lib.bible.R;

public class DialogRecommendVerseListBindingImpl extends DialogRecommendVerseListBinding {

  /**
   * With no include table, mapBindings gets no include details. The constructor wraps slots 2 to 7
   * itself.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. For example, R.id.button_done goes to
    // slot 14, which the constructor casts to Button and passes as buttonDone. Slots 0 to 7 are
    // not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_hint, 8);
    sViewsWithIds.put(R.id.layout_title, 9);
    sViewsWithIds.put(R.id.spinner_category, 10);
    sViewsWithIds.put(R.id.recycler_select, 11);
    sViewsWithIds.put(R.id.field_loading, 12);
    sViewsWithIds.put(R.id.field_close_book, 13);
    sViewsWithIds.put(R.id.button_done, 14);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @Nullable
  private final LayoutRecommendVerseLoadingBinding mboundView11;
  @Nullable
  private final LayoutRecommendVerseLoadingBinding mboundView12;
  @Nullable
  private final LayoutRecommendVerseLoadingBinding mboundView13;
  @Nullable
  private final LayoutRecommendVerseLoadingBinding mboundView14;
  @Nullable
  private final LayoutRecommendVerseLoadingBinding mboundView15;
  @Nullable
  private final LayoutRecommendVerseLoadingBinding mboundView16;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public DialogRecommendVerseListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the array length, covering slots 0 through 14. Using a slot index above 14 without
    // raising this count would overrun the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DialogRecommendVerseListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields, which is why onFieldChange never has anything to react to.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.Spinner) bindings[10]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the view's tag once the view has been mapped into the array.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // The slot can be null, so the wrapper is created only when the view exists. Otherwise the
    // field stays null, which matches its @Nullable annotation; slots 3 to 7 below follow the same
    // rule.
    this.mboundView11 = bindings[2] != null ? LayoutRecommendVerseLoadingBinding.bind((android.view.View) bindings[2]) : null;
    this.mboundView12 = bindings[3] != null ? LayoutRecommendVerseLoadingBinding.bind((android.view.View) bindings[3]) : null;
    this.mboundView13 = bindings[4] != null ? LayoutRecommendVerseLoadingBinding.bind((android.view.View) bindings[4]) : null;
    this.mboundView14 = bindings[5] != null ? LayoutRecommendVerseLoadingBinding.bind((android.view.View) bindings[5]) : null;
    this.mboundView15 = bindings[6] != null ? LayoutRecommendVerseLoadingBinding.bind((android.view.View) bindings[6]) : null;
    this.mboundView16 = bindings[7] != null ? LayoutRecommendVerseLoadingBinding.bind((android.view.View) bindings[7]) : null;
    // Records this binding on the root view.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so a first executeBindings follows
    // construction.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flag. With only one flag bit in use, this is the same as
        // marking everything dirty.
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
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id even though nothing is stored, so no variable is ever rejected.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag. With no expressions to evaluate, the views keep whatever state
      // callers have set on them.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind.
    return false;
  }

}
