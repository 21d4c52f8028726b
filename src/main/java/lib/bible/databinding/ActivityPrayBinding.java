/*
 * Declares the typed view holder for the activity_pray layout: public final references to its
 * views and to four nested bindings, plus static factories that inflate or bind that layout. Each
 * factory hands the layout id to the data binding library, which builds the concrete subclass.
 * That subclass fills every field through this constructor exactly once, so the references never
 * change afterwards. Callers reach views through these fields instead of looking them up by id.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.databinding.LayoutRestrictBitbibleBannerBinding;
import lib.page.core.ui.slidetounlock.SlideLayout;

public abstract class ActivityPrayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final ImageView bgField;

  @NonNull
  public final ImageButton bgSliderThumb;

  /**
   * Marked nullable, unlike most fields, so callers must check it before use.
   */
  @Nullable
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout btnPrayCheck;

  @NonNull
  public final ConstraintLayout btnPrayDelivery;

  @NonNull
  public final AppCompatButton btnPraySkip;

  @NonNull
  public final AppCompatButton btnQuranSkip;

  /**
   * A nested binding whose invalidation, pending-work checks and lifecycle owner the subclass
   * forwards along with its own.
   */
  @NonNull
  public final BubbleTodayRecordBinding bubbleTodayRecord;

  @NonNull
  public final FragmentContainerView containerPray;

  @NonNull
  public final ConstraintLayout emotionBtnCheck;

  @NonNull
  public final TextView emotionTextCheck;

  /**
   * Null when the guide's view is absent, because the subclass binds it only when its slot is
   * filled.
   */
  @Nullable
  public final LayoutOtherDeliveryGuideBinding fieldOtherDeliveryGuide;

  @NonNull
  public final LayoutRestrictBitbibleBannerBinding fieldRestrictMode;

  @NonNull
  public final Guideline guidePray;

  @NonNull
  public final ImageView iconPrayDelivery;

  @NonNull
  public final ImageView imagePrayDelivery;

  @NonNull
  public final LinearLayout imagePrayGuide;

  @NonNull
  public final ImageView imgBtnCheck;

  @NonNull
  public final ImageView imgSliderThumb;

  @NonNull
  public final ConstraintLayout layoutAllPrayData;

  @NonNull
  public final SlideLayout layoutSlider;

  @NonNull
  public final LottieAnimationView lottieBtnCheck;

  @NonNull
  public final LottieAnimationView lottieBtnCheckOnlyEmotion;

  @NonNull
  public final ImageView ropeQuran;

  @NonNull
  public final FrameLayout sliderThumb;

  @NonNull
  public final TextView textDeliveryTitle;

  @NonNull
  public final TextView textPrayDelivery;

  @NonNull
  public final TextView txtBtnCheck;

  /**
   * Takes every reference in one call so that all fields can be final. _localFieldCount tells the
   * base class how many observable fields to track; the subclass passes one, for the nested record
   * binding.
   */
  public ActivityPrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adLayout, ContainerBannerBinding adView, ImageView bgField,
      ImageButton bgSliderThumb, Barrier bottomBarrier, ConstraintLayout btnPrayCheck,
      ConstraintLayout btnPrayDelivery, AppCompatButton btnPraySkip, AppCompatButton btnQuranSkip,
      BubbleTodayRecordBinding bubbleTodayRecord, FragmentContainerView containerPray,
      ConstraintLayout emotionBtnCheck, TextView emotionTextCheck,
      LayoutOtherDeliveryGuideBinding fieldOtherDeliveryGuide,
      LayoutRestrictBitbibleBannerBinding fieldRestrictMode, Guideline guidePray,
      ImageView iconPrayDelivery, ImageView imagePrayDelivery, LinearLayout imagePrayGuide,
      ImageView imgBtnCheck, ImageView imgSliderThumb, ConstraintLayout layoutAllPrayData,
      SlideLayout layoutSlider, LottieAnimationView lottieBtnCheck,
      LottieAnimationView lottieBtnCheckOnlyEmotion, ImageView ropeQuran, FrameLayout sliderThumb,
      TextView textDeliveryTitle, TextView textPrayDelivery, TextView txtBtnCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adView = adView;
    this.bgField = bgField;
    this.bgSliderThumb = bgSliderThumb;
    this.bottomBarrier = bottomBarrier;
    this.btnPrayCheck = btnPrayCheck;
    this.btnPrayDelivery = btnPrayDelivery;
    this.btnPraySkip = btnPraySkip;
    this.btnQuranSkip = btnQuranSkip;
    this.bubbleTodayRecord = bubbleTodayRecord;
    this.containerPray = containerPray;
    this.emotionBtnCheck = emotionBtnCheck;
    this.emotionTextCheck = emotionTextCheck;
    this.fieldOtherDeliveryGuide = fieldOtherDeliveryGuide;
    this.fieldRestrictMode = fieldRestrictMode;
    this.guidePray = guidePray;
    this.iconPrayDelivery = iconPrayDelivery;
    this.imagePrayDelivery = imagePrayDelivery;
    this.imagePrayGuide = imagePrayGuide;
    this.imgBtnCheck = imgBtnCheck;
    this.imgSliderThumb = imgSliderThumb;
    this.layoutAllPrayData = layoutAllPrayData;
    this.layoutSlider = layoutSlider;
    this.lottieBtnCheck = lottieBtnCheck;
    this.lottieBtnCheckOnlyEmotion = lottieBtnCheckOnlyEmotion;
    this.ropeQuran = ropeQuran;
    this.sliderThumb = sliderThumb;
    this.textDeliveryTitle = textDeliveryTitle;
    this.textPrayDelivery = textPrayDelivery;
    this.txtBtnCheck = txtBtnCheck;
  }

  /**
   * Inflates a new view tree that is not attached to any parent, using the default component set
   * on DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityPrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityPrayBinding>inflateInternal(inflater, R.layout.activity_pray, null, false, component);
  }

  @NonNull
  public static ActivityPrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root is used only to build layout params,
    // and the caller must add the returned view itself.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrayBinding>inflateInternal(inflater, R.layout.activity_pray, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from activity_pray, using the default component.
   */
  public static ActivityPrayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrayBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the layout id and casts the result to this type.
    return (ActivityPrayBinding)bind(component, view, R.layout.activity_pray);
  }
}
