/*
 * Holds typed references to the fifteen bound members of the Quran variant of the overlay select
 * layout. These are a ConstraintLayout root and ad area, a nested ContainerBannerBinding, two
 * LinearLayout buttons, a delivery button, three ImageViews, a Guideline and five TextViews.
 * Compared with ActivityOverlaySelectBinding, it adds imgQuranIcon and drops the scroll view, the
 * RecyclerView and the title, content and bottom-title texts. A concrete subclass passes the views
 * in alphabetical parameter order. Static methods resolve to activity_overlay_select_quran, and
 * each plain overload delegates to its deprecated twin with the default component.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

public abstract class ActivityOverlaySelectQuranBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout adLayout;

  /**
   * This is a child binding for the banner, so its views are reached through its own fields rather
   * than as a plain view.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final LinearLayout btnNextBible;

  @NonNull
  public final LinearLayout btnNextPray;

  @NonNull
  public final ConstraintLayout btnPrayDelivery;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView iconPrayDelivery;

  @NonNull
  public final ImageView imgMain;

  /**
   * This is the only member with no counterpart in the non-Quran select binding.
   */
  @NonNull
  public final ImageView imgQuranIcon;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView textBibleSub;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textPrayDelivery;

  @NonNull
  public final TextView textPrayMain;

  @NonNull
  public final TextView textPraySub;

  /**
   * Keeps each argument unchanged. The three ImageView parameters sit side by side, so a wrong
   * order would still compile yet swap iconPrayDelivery, imgMain and imgQuranIcon.
   */
  public ActivityOverlaySelectQuranBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adLayout, ContainerBannerBinding adView,
      LinearLayout btnNextBible, LinearLayout btnNextPray, ConstraintLayout btnPrayDelivery,
      Guideline guidelineTop, ImageView iconPrayDelivery, ImageView imgMain, ImageView imgQuranIcon,
      ConstraintLayout layoutMain, TextView textBibleSub, TextView textCount,
      TextView textPrayDelivery, TextView textPrayMain, TextView textPraySub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adView = adView;
    this.btnNextBible = btnNextBible;
    this.btnNextPray = btnNextPray;
    this.btnPrayDelivery = btnPrayDelivery;
    this.guidelineTop = guidelineTop;
    this.iconPrayDelivery = iconPrayDelivery;
    this.imgMain = imgMain;
    this.imgQuranIcon = imgQuranIcon;
    this.layoutMain = layoutMain;
    this.textBibleSub = textBibleSub;
    this.textCount = textCount;
    this.textPrayDelivery = textPrayDelivery;
    this.textPrayMain = textPrayMain;
    this.textPraySub = textPraySub;
  }

  /**
   * Attaches to a view already inflated from the Quran select layout, using the default component.
   */
  public static ActivityOverlaySelectQuranBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOverlaySelectQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverlaySelectQuranBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOverlaySelectQuranBinding)bind(component, view, R.layout.activity_overlay_select_quran);
  }

  @Deprecated
  @NonNull
  public static ActivityOverlaySelectQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOverlaySelectQuranBinding)inflateInternal(inflater, R.layout.activity_overlay_select_quran, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, leaving the placement of the root to the caller.
   */
  @NonNull
  public static ActivityOverlaySelectQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverlaySelectQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOverlaySelectQuranBinding)inflateInternal(inflater, R.layout.activity_overlay_select_quran, null, false, component);
  }
}
