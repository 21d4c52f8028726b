/*
 * Holds the three views of layout_taboola_320x480_mrec that have ids, two image buttons and a
 * linear layout, as final public fields. The static inflate and bind overloads create instances
 * through ViewDataBinding, filling in the default component when none is given, and the subclass
 * constructor supplies the views already found. The fields never change after construction, so a
 * binding always points at the views of the tree it was made from.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Data binding for R.layout.layout_taboola_320x480_mrec, the Taboola 320x480 ad. The view fields
 * are set once by the Impl's constructor from the views mapBindings found by id.
 */
public abstract class LayoutTaboola320x480MrecBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the mapped bindings, the view with R.id.ad_close.
   */
  @NonNull
  public final ImageButton adClose;

  /**
   * Filled from slot 1, the view with R.id.banner.
   */
  @NonNull
  public final LinearLayout banner;

  /**
   * Filled from slot 3, the view with R.id.progress_close_btn. It has the same type as adClose, so
   * only the argument order keeps the two buttons apart.
   */
  @NonNull
  public final ImageButton progressCloseBtn;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public LayoutTaboola320x480MrecBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton adClose, LinearLayout banner, ImageButton progressCloseBtn) {
    // The base class is set up before the fields are assigned; the views arrive already found, so
    // nothing here looks them up.
    super(_bindingComponent, _root, _localFieldCount);
    this.adClose = adClose;
    this.banner = banner;
    this.progressCloseBtn = progressCloseBtn;
  }

  @NonNull
  public static LayoutTaboola320x480MrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time and passed to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/layout_taboola_320x480_mrec_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static LayoutTaboola320x480MrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTaboola320x480MrecBinding>inflateInternal(inflater, R.layout.layout_taboola_320x480_mrec, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaboola320x480MrecBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut to the component overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaboola320x480MrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<LayoutTaboola320x480MrecBinding>inflateInternal(inflater, R.layout.layout_taboola_320x480_mrec, null, false, component);
  }

  public static LayoutTaboola320x480MrecBinding bind(@NonNull View view) {
    // Binds an existing tree with the default component; the overload below states what the view
    // must be.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_taboola_320x480_mrec inflation, or the cast cannot hold.
   */
  @Deprecated
  public static LayoutTaboola320x480MrecBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTaboola320x480MrecBinding)bind(component, view, R.layout.layout_taboola_320x480_mrec);
  }
}
