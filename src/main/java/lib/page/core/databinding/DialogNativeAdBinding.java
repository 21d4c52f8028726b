/*
 * Declares the typed handle for dialog_native_ad: six final view fields plus static inflate and
 * bind helpers. The fields are the ad RelativeLayout, a ProgressBar, an ImageButton and three
 * TextViews. The helpers add DataBindingUtil's default component and pass the layout id to
 * ViewDataBinding, whose mapper creates DialogNativeAdBindingImpl. That constructor supplies the
 * six views in a fixed argument order, and callers then read the fields directly.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Data binding for R.layout.dialog_native_ad, the full-screen native ad dialog. The view fields
 * are set once by the Impl's constructor from the views mapBindings found by id.
 */
public abstract class DialogNativeAdBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped array, R.id.ad_layout.
   */
  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Slot 3, R.id.progress_close.
   */
  @NonNull
  public final ProgressBar progressClose;

  /**
   * Slot 4, R.id.progress_close_btn.
   */
  @NonNull
  public final ImageButton progressCloseBtn;

  /**
   * Slot 2, R.id.progress_time, although it is the fourth constructor argument.
   */
  @NonNull
  public final TextView progressTime;

  /**
   * Slots 5 and 6 fill this field and the next, R.id.txt_debug_action and R.id.txt_debug_action2.
   */
  @NonNull
  public final TextView txtDebugAction;

  @NonNull
  public final TextView txtDebugAction2;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public DialogNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout adLayout, ProgressBar progressClose, ImageButton progressCloseBtn, TextView progressTime, TextView txtDebugAction, TextView txtDebugAction2) {
    // Super runs before the assignments below, so the base constructor never sees these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.progressClose = progressClose;
    this.progressCloseBtn = progressCloseBtn;
    this.progressTime = progressTime;
    this.txtDebugAction = txtDebugAction;
    this.txtDebugAction2 = txtDebugAction2;
  }

  @NonNull
  public static DialogNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/dialog_native_ad_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static DialogNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNativeAdBinding>inflateInternal(inflater, R.layout.dialog_native_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<DialogNativeAdBinding>inflateInternal(inflater, R.layout.dialog_native_ad, null, false, component);
  }

  public static DialogNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_native_ad inflation, or the cast cannot hold.
   */
  @Deprecated
  public static DialogNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the Impl over an existing root, mapping the same six ids.
    return (DialogNativeAdBinding)bind(component, view, R.layout.dialog_native_ad);
  }
}
