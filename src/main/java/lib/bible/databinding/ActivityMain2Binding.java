/*
 * Wraps the views of the activity_main2 layout so callers reach them through typed fields instead
 * of repeated lookups. Both inflate overloads create the view tree and hand it to bind, which
 * finds each required child by id, wraps included layouts in their own binding classes and builds
 * the instance. Callers can also use bind directly on a tree inflated elsewhere. All fields are
 * set once in the constructor and never change, and a missing child stops binding with an
 * exception that names its id.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;
import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.databinding.LayoutRestrictBitbibleBannerBinding;

public final class ActivityMain2Binding implements ViewBinding {
  /**
   * Root of the tree passed to bind; it must be a FrameLayout because bind casts it before
   * construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  /**
   * Holds the binding of an included layout rather than a plain view; the views inside that layout
   * are reached through its own fields.
   */
  @NonNull
  public final ContainerBannerBinding adView;

  @NonNull
  public final LayoutRestrictBitbibleBannerBinding fieldRestrictMode;

  @NonNull
  public final LayoutFloatingDeliveryAnimBinding floatingDelivery;

  @NonNull
  public final LayoutFloatingAnimBinding floatingQuiz;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TutorialAdViewBinding tutorialAdView;

  private ActivityMain2Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout adLayout,
      @NonNull ContainerBannerBinding adView,
      @NonNull LayoutRestrictBitbibleBannerBinding fieldRestrictMode,
      @NonNull LayoutFloatingDeliveryAnimBinding floatingDelivery,
      @NonNull LayoutFloatingAnimBinding floatingQuiz, @NonNull FrameLayout fragmentContainer,
      @NonNull TutorialAdViewBinding tutorialAdView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.fieldRestrictMode = fieldRestrictMode;
    this.floatingDelivery = floatingDelivery;
    this.floatingQuiz = floatingQuiz;
    this.fragmentContainer = fragmentContainer;
    this.tutorialAdView = tutorialAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent and with no attaching, the returned root is detached, and the caller must
    // place it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that inflate returns the layout's own root
    // rather than the parent; attaching is done afterwards by hand. When attachToParent is true,
    // parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first absent child, and later lookups are never attempted.
    missingId: {
      id = R.id.ad_layout;
      // Searches the direct children of rootView and returns null when none carries the id.
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_view;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Each include is wrapped right after its lookup succeeds; the wrapped binding checks its
      // own required children and can throw from here.
      ContainerBannerBinding binding_adView = ContainerBannerBinding.bind(adView);

      id = R.id.field_restrict_mode;
      View fieldRestrictMode = ViewBindings.findChildViewById(rootView, id);
      if (fieldRestrictMode == null) {
        break missingId;
      }
      LayoutRestrictBitbibleBannerBinding binding_fieldRestrictMode = LayoutRestrictBitbibleBannerBinding.bind(fieldRestrictMode);

      id = R.id.floating_delivery;
      View floatingDelivery = ViewBindings.findChildViewById(rootView, id);
      if (floatingDelivery == null) {
        break missingId;
      }
      LayoutFloatingDeliveryAnimBinding binding_floatingDelivery = LayoutFloatingDeliveryAnimBinding.bind(floatingDelivery);

      id = R.id.floating_quiz;
      View floatingQuiz = ViewBindings.findChildViewById(rootView, id);
      if (floatingQuiz == null) {
        break missingId;
      }
      LayoutFloatingAnimBinding binding_floatingQuiz = LayoutFloatingAnimBinding.bind(floatingQuiz);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tutorial_ad_view;
      View tutorialAdView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAdView == null) {
        break missingId;
      }
      TutorialAdViewBinding binding_tutorialAdView = TutorialAdViewBinding.bind(tutorialAdView);

      // Reached only when all seven lookups found a view.
      return new ActivityMain2Binding((FrameLayout) rootView, adLayout, binding_adView,
          binding_fieldRestrictMode, binding_floatingDelivery, binding_floatingQuiz,
          fragmentContainer, binding_tutorialAdView);
    }
    // getResourceName gives the full "package:id/entry" form, so a missing floating_quiz view
    // produces a message ending in ":id/floating_quiz".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
