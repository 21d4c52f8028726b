/*
 * Holds typed references to four views of the activity_tutorial_permission layout and offers
 * static methods that inflate the layout or bind an existing root. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The library builds the Impl subclass, whose constructor
 * casts the views it found and passes them to this constructor, so the final fields never change
 * after construction.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

/**
 * Data binding for R.layout.activity_tutorial_permission, the permission tutorial screen (overlay
 * and notification steps). The view fields are set once by the Impl's constructor from the views
 * mapBindings found by id.
 */
public abstract class ActivityTutorialPermissionBinding extends ViewDataBinding {
  /**
   * The Impl fills this from slot 4 of its mapBindings array, which is the slot sViewsWithIds
   * gives to R.id.btn_allow.
   */
  @NonNull
  public final Button btnAllow;

  @NonNull
  public final LinearLayout fieldNoti;

  @NonNull
  public final ImageView imgCheckOverlay;

  @NonNull
  public final LinearLayout viewPermission;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public ActivityTutorialPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAllow, LinearLayout fieldNoti, ImageView imgCheckOverlay, LinearLayout viewPermission) {
    // The Impl passes 0 for _localFieldCount because it observes no fields, which matches its
    // onFieldChange always returning false.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.fieldNoti = fieldNoti;
    this.imgCheckOverlay = imgCheckOverlay;
    this.viewPermission = viewPermission;
  }

  @NonNull
  public static ActivityTutorialPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/activity_tutorial_permission_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static ActivityTutorialPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorialPermissionBinding>inflateInternal(inflater, R.layout.activity_tutorial_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<ActivityTutorialPermissionBinding>inflateInternal(inflater, R.layout.activity_tutorial_permission, null, false, component);
  }

  /**
   * Supplies the default component and returns what the two-argument bind returns.
   */
  public static ActivityTutorialPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_tutorial_permission inflation, or the cast cannot hold.
   */
  @Deprecated
  public static ActivityTutorialPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTutorialPermissionBinding)bind(component, view, R.layout.activity_tutorial_permission);
  }
}
