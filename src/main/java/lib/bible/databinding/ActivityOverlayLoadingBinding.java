/*
 * Holds typed references to the views of the overlay loading layout, and offers static methods
 * that either inflate that layout or attach to a view already inflated from it. The views are a
 * RelativeLayout container, a LottieAnimationView and two TextViews. A concrete subclass finds
 * them and passes them to the constructor, which keeps them in final fields. Each overload without
 * a component fills in the default component and forwards to the deprecated overload that takes
 * one.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;

/**
 * 오버레이 로딩 뷰 클래스
 * */
public abstract class ActivityOverlayLoadingBinding extends ViewDataBinding {

  @NonNull
  public final TextView countField;

  @NonNull
  public final LottieAnimationView lotteAniField;

  @NonNull
  public final RelativeLayout lotteLoadingField;

  @NonNull
  public final TextView textField;

  /**
   * Takes the views that the subclass has already found and cast, and stores each one unchanged.
   * The local field count goes straight to the base class.
   */
  public ActivityOverlayLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countField, LottieAnimationView lotteAniField, RelativeLayout lotteLoadingField,
      TextView textField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countField = countField;
    this.lotteAniField = lotteAniField;
    this.lotteLoadingField = lotteLoadingField;
    this.textField = textField;
  }

  /**
   * Attaches to an existing view from the loading layout, using the default component, instead of
   * inflating a new one.
   */
  public static ActivityOverlayLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOverlayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverlayLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOverlayLoadingBinding)bind(component, view, R.layout.activity_overlay_loading);
  }

  @Deprecated
  @NonNull
  public static ActivityOverlayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOverlayLoadingBinding)inflateInternal(inflater, R.layout.activity_overlay_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a hierarchy itself.
   */
  @NonNull
  public static ActivityOverlayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverlayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOverlayLoadingBinding)inflateInternal(inflater, R.layout.activity_overlay_loading, null, false, component);
  }
}
