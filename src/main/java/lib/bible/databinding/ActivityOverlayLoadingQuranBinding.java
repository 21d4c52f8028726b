/*
 * Holds typed references to the views of the Quran variant of the overlay loading layout: a
 * RelativeLayout container, two LottieAnimationViews named lotteAniField and lottieQq, and two
 * TextViews. A concrete subclass finds them and passes them to the constructor in parameter order,
 * which is not the order of its slot table. Static bind and inflate methods resolve to
 * activity_overlay_loading_quran. Each overload without a component forwards to the deprecated one
 * with the default component.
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
public abstract class ActivityOverlayLoadingQuranBinding extends ViewDataBinding {

  @NonNull
  public final TextView countField;

  @NonNull
  public final LottieAnimationView lotteAniField;

  @NonNull
  public final RelativeLayout lotteLoadingField;

  @NonNull
  public final LottieAnimationView lottieQq;

  @NonNull
  public final TextView textField;

  /**
   * Both animation views have the type LottieAnimationView, so swapping the lotteAniField and
   * lottieQq arguments would still compile but would point each field at the other view.
   */
  public ActivityOverlayLoadingQuranBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countField, LottieAnimationView lotteAniField,
      RelativeLayout lotteLoadingField, LottieAnimationView lottieQq, TextView textField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countField = countField;
    this.lotteAniField = lotteAniField;
    this.lotteLoadingField = lotteLoadingField;
    this.lottieQq = lottieQq;
    this.textField = textField;
  }

  /**
   * Attaches to a view already inflated from the Quran loading layout, using the default
   * component.
   */
  public static ActivityOverlayLoadingQuranBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOverlayLoadingQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverlayLoadingQuranBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOverlayLoadingQuranBinding)bind(component, view, R.layout.activity_overlay_loading_quran);
  }

  @Deprecated
  @NonNull
  public static ActivityOverlayLoadingQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOverlayLoadingQuranBinding)inflateInternal(inflater, R.layout.activity_overlay_loading_quran, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityOverlayLoadingQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverlayLoadingQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOverlayLoadingQuranBinding)inflateInternal(inflater, R.layout.activity_overlay_loading_quran, null, false, component);
  }
}
