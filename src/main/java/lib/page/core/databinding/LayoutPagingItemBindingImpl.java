/*
 * Binds one pager item. setVariable stores the PagingItem given under BindingIds.data, flags it
 * dirty and requests a rebind; executeBindings then loads the item's path into the image through
 * BindingAdapters.bindImageNoRoundUrl. mapBindings fills two slots, the ConstraintLayout root and
 * the ImageView, with no ids involved. mDirtyFlags, guarded by the object's lock, is shared by all
 * these methods and records whether anything changed since the last pass.
 */
package lib.page.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Impl for layout_paging_item: the page's image is loaded from data's path (the pager's item); vm is
 * taken but nothing in the page reads it.
 */
public class LayoutPagingItemBindingImpl extends LayoutPagingItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @Nullable
  private lib.page.core.gallery.PagingViewModel.PagingItem mData;

  public LayoutPagingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the root and 1 for the ImageView, which is found without an id because
    // sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutPagingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root tag has served mapBindings; setRootTag marks this binding on the root.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    // The image view's tag was used by mapBindings, like the root's, and is cleared in the same
    // way.
    this.mboundView1.setTag(null);
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than data still returns true, and the value is not kept.
    boolean variableSet = true;
    if (lib.page.core.BindingIds.data == variableId) {
      this.mData = (lib.page.core.gallery.PagingViewModel.PagingItem) variable;
      synchronized(this) {
        // ORing keeps a pending 0x1 from invalidateAll, and either bit leads to the same image
        // load.
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(lib.page.core.BindingIds.data);
      super.requestRebind();
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and then clearing under the lock means a setVariable that arrives during the load
      // sets a fresh flag for the next pass and is not lost.
      mDirtyFlags = 0;
    }
    // For example, after construction the flags are 0x1 and mData is null, so nothing loads;
    // setVariable raises them to 0x3 and the next pass loads mData.getPath(). A null item leaves
    // the image as it was.
    if ((dirtyFlags & 0x3L) != 0 && mData != null) {
      lib.page.core.BindingAdapters.bindImageNoRoundUrl(this.mboundView1, mData.getPath());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag 1 (0x2L): data
  flag mapping end*/
}
