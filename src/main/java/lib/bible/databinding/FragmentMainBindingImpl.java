/*
 * Concrete binding for fragment_main that maps the inflated view tree into thirteen slots and
 * hands them to the FragmentMainBinding constructor. It keeps one included binding,
 * bubbleTodayRecord, in step with itself. A long of dirty flags, guarded by the object's monitor,
 * records pending work. invalidateAll and changes reported by the included binding set bits,
 * requestRebind schedules a pass, and executeBindings clears the flags and runs the included
 * binding's own pending work.
 */
package lib.bible.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;
import lib.page.core.BindingIds;

public class FragmentMainBindingImpl extends FragmentMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Thirteen slots, indexes 0 through 12, match the array size given to mapBindings. The view in
    // slot 0, the root, receives the bubble_today_record include, whose binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"bubble_today_record"},
        new int[] {4},
        new int[] {R.layout.bubble_today_record});
    // These views are found by id. Slots 0, 1 and 4 are absent here because they are reached
    // through tags and the include table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionbar, 2);
    sViewsWithIds.put(R.id.container_content, 3);
    sViewsWithIds.put(R.id.field_cover, 5);
    sViewsWithIds.put(R.id.field_tooltip, 6);
    sViewsWithIds.put(R.id.text_tooltip_ment, 7);
    sViewsWithIds.put(R.id.line_tooltip, 8);
    sViewsWithIds.put(R.id.text_tooltip_next, 9);
    sViewsWithIds.put(R.id.field_tutorial_book, 10);
    sViewsWithIds.put(R.id.text_select_book, 11);
    sViewsWithIds.put(R.id.lottie_select_book, 12);
  }

  public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observable slot 0 for bubbleTodayRecord, which
    // onFieldChange dispatches on. The actionbar and container slots hold raw views, so their
    // bindings are built here with bind, and each is null if its view is missing. Slot 4 already
    // holds a binding object.
    super(bindingComponent, root, 1
        , bindings[2] != null ? lib.bible.databinding.ActionbarMainBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (lib.bible.databinding.BubbleTodayRecordBinding) bindings[4]
        , bindings[3] != null ? lib.bible.databinding.LayoutMainCoordinatorFrameBinding.bind((android.view.View) bindings[3]) : null
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.view.View) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the binding tags used to locate slots 1 and 0.
    this.bgMain.setTag(null);
    // Registers the included binding as a child so that its changes come back through
    // onFieldChange.
    setContainedBinding(this.bubbleTodayRecord);
    this.mainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
        mDirtyFlags = 0x4L;
    }
    // Invalidates the child as well, so one call marks the whole tree for rebinding.
    bubbleTodayRecord.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, even when this object's own flags are
    // clear.
    if (bubbleTodayRecord.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data variable is recognised; any other id returns false, so callers can tell the
    // value was not applied.
    if (BindingIds.data == variableId) {
      setData((lib.page.core.UserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable lib.page.core.UserInfo Data) {
    // Stores the value only: no dirty bit is set and no rebind is requested.
    this.mData = Data;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBubbleTodayRecord((lib.bible.databinding.BubbleTodayRecordBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBubbleTodayRecord(lib.bible.databinding.BubbleTodayRecordBinding BubbleTodayRecord, int fieldId) {
    // Only a whole-object change (_all) sets bit 0x1 and reports the change as handled; other
    // field ids return false.
    if (fieldId == BindingIds._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Lets the included binding run its own pending bindings as part of this pass.
    executeBindingsOn(bubbleTodayRecord);
  }
  /**
   * Starts with every bit set; the constructor body then replaces it through invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included binding observes the same lifecycle.
    bubbleTodayRecord.setLifecycleOwner(lifecycleOwner);
  }
}
