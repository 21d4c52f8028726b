/*
 * Gives typed access to the views of the dialog_overlay_guide layout through public final fields,
 * and provides static factories that either inflate that layout or wrap a view that is already
 * inflated. Every factory ends in the base class's inflateInternal or bind, passing
 * R.layout.dialog_overlay_guide, and casts the result to this type. The base class picks the
 * concrete subclass for that layout id, and that subclass fills the fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil's default component, so
 * callers normally use those.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;

public abstract class DialogOverlayGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView btnSettingToggle;

  @NonNull
  public final CheckBox checkPermission;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutTimeMother;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final View lineTimeMother;

  @NonNull
  public final TextView textTimePermission;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitlePermission;

  /**
   * Receives the views already found by the subclass and stores each once, so the fields never
   * change afterwards. _localFieldCount goes to the base class as-is; here it is 0, meaning no
   * observable fields are watched.
   */
  public DialogOverlayGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, TextView btnSettingToggle, CheckBox checkPermission, ImageView imgNotice,
      LinearLayout layoutMain, LinearLayout layoutTimeMother, LinearLayout layoutTitle,
      View lineTimeMother, TextView textTimePermission, TextView textTitle,
      TextView textTitlePermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSettingToggle = btnSettingToggle;
    this.checkPermission = checkPermission;
    this.imgNotice = imgNotice;
    this.layoutMain = layoutMain;
    this.layoutTimeMother = layoutTimeMother;
    this.layoutTitle = layoutTitle;
    this.lineTimeMother = lineTimeMother;
    this.textTimePermission = textTimePermission;
    this.textTitle = textTitle;
    this.textTitlePermission = textTitlePermission;
  }

  /**
   * Wraps an already inflated root of dialog_overlay_guide rather than inflating a new one, using
   * the default binding component.
   */
  public static DialogOverlayGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root; when false, root only
   * supplies layout params.
   */
  @NonNull
  public static DialogOverlayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOverlayGuideBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast only succeeds if the view carries this layout's binding. A view from another layout
    // would make the base bind return a different type, and the cast would throw
    // ClassCastException.
    return (DialogOverlayGuideBinding)bind(bindingComponent, view, R.layout.dialog_overlay_guide);
  }

  @Deprecated
  @NonNull
  public static DialogOverlayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Shares the same inflate-and-bind path as the other overloads, differing only in the
    // component it passes along.
    return (DialogOverlayGuideBinding)inflateInternal(inflater, R.layout.dialog_overlay_guide, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogOverlayGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the dialog's views can be created before any container
    // exists.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOverlayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the returned root is unattached and has no parent-derived
    // layout params; the caller must add it somewhere, such as a dialog window.
    return (DialogOverlayGuideBinding)inflateInternal(inflater, R.layout.dialog_overlay_guide, null, false, bindingComponent);
  }
}
