/*
 * Holds typed references to the views of the overlay select layout. These are a ConstraintLayout
 * root with an ad area, a scrolling content area with a RecyclerView, two LinearLayout buttons, a
 * delivery button, images and a group of TextViews. The ad area's banner is exposed as a nested
 * ContainerBannerBinding from lib.page.core rather than as a plain view. A concrete subclass finds
 * every view and passes them in the constructor's alphabetical parameter order. Static bind and
 * inflate methods resolve to activity_overlay_select, and each plain overload forwards to its
 * deprecated twin with the default component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;

public abstract class ActivityOverlaySelectBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout adLayout;

  /**
   * This is a child binding, not a view, so the banner's own views are reached through its fields.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final LinearLayout btnNextBible;

  @NonNull
  public final LinearLayout btnNextPray;

  @NonNull
  public final ConstraintLayout btnPrayDelivery;

  /**
   * A ConstraintLayout Guideline is a positioning aid with no content of its own.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView iconPrayDelivery;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RecyclerView recylcerBottom;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final TextView textBibleSub;

  @NonNull
  public final TextView textBottomTitle;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textPrayDelivery;

  @NonNull
  public final TextView textPrayMain;

  @NonNull
  public final TextView textPraySub;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores each view unchanged. The nineteen view parameters follow alphabetical name order, so a
   * caller must match slots to parameters by name, not by their position in the layout.
   */
  public ActivityOverlaySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adLayout, ContainerBannerBinding adView,
      LinearLayout btnNextBible, LinearLayout btnNextPray, ConstraintLayout btnPrayDelivery,
      Guideline guidelineTop, ImageView iconPrayDelivery, ImageView imgMain,
      ConstraintLayout layoutMain, RecyclerView recylcerBottom, NestedScrollView scrollMain,
      TextView textBibleSub, TextView textBottomTitle, TextView textContent, TextView textCount,
      TextView textPrayDelivery, TextView textPrayMain, TextView textPraySub, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adView = adView;
    this.btnNextBible = btnNextBible;
    this.btnNextPray = btnNextPray;
    this.btnPrayDelivery = btnPrayDelivery;
    this.guidelineTop = guidelineTop;
    this.iconPrayDelivery = iconPrayDelivery;
    this.imgMain = imgMain;
    this.layoutMain = layoutMain;
    this.recylcerBottom = recylcerBottom;
    this.scrollMain = scrollMain;
    this.textBibleSub = textBibleSub;
    this.textBottomTitle = textBottomTitle;
    this.textContent = textContent;
    this.textCount = textCount;
    this.textPrayDelivery = textPrayDelivery;
    this.textPrayMain = textPrayMain;
    this.textPraySub = textPraySub;
    this.textTitle = textTitle;
  }

  /**
   * Attaches to a view already inflated from the select layout, using the default component.
   */
  public static ActivityOverlaySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the select layout into the given parent, and attaches it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityOverlaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverlaySelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOverlaySelectBinding)bind(component, view, R.layout.activity_overlay_select);
  }

  @Deprecated
  @NonNull
  public static ActivityOverlaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOverlaySelectBinding)inflateInternal(inflater, R.layout.activity_overlay_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ActivityOverlaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverlaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOverlaySelectBinding)inflateInternal(inflater, R.layout.activity_overlay_select, null, false, component);
  }
}
