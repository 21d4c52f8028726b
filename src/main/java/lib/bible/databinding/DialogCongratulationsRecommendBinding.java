/*
 * Holds typed references to eight views of the dialog_congratulations_recommend layout, among them
 * a LottieAnimationView, a RecyclerView and four TextViews. It also offers static methods that
 * inflate the layout or bind an existing root. The inflate overloads converge on
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads on
 * ViewDataBinding.bind; the forms without a component pass DataBindingUtil.getDefaultComponent().
 * The eight views arrive through the constructor in parameter order, and the final fields hold
 * them from then on.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;

/**
 * Data binding for R.layout.dialog_congratulations_recommend, the congratulations dialog of a
 * finished reading plan. The view fields are set once by the Impl's constructor from the views
 * mapBindings found by id.
 */
public abstract class DialogCongratulationsRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fieldClose;

  @NonNull
  public final ImageView imgBackground;

  /**
   * This is a LottieAnimationView from com.airbnb.lottie, the animation library imported above.
   */
  @NonNull
  public final LottieAnimationView lottieMedal;

  @NonNull
  public final RecyclerView recyclerSelect;

  /**
   * Four TextView fields share one type, so a constructor call that swaps two of them still
   * compiles but binds the wrong views.
   */
  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textReturn;

  /**
   * The argument order must match the casts in the Impl constructor, which is what ties each
   * view to its field.
   */
  public DialogCongratulationsRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout fieldClose, ImageView imgBackground, LottieAnimationView lottieMedal, RecyclerView recyclerSelect, TextView textBadge, TextView textCategory, TextView textCount, TextView textReturn) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; it is passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldClose = fieldClose;
    this.imgBackground = imgBackground;
    this.lottieMedal = lottieMedal;
    this.recyclerSelect = recyclerSelect;
    this.textBadge = textBadge;
    this.textCategory = textCategory;
    this.textCount = textCount;
    this.textReturn = textReturn;
  }

  @NonNull
  public static DialogCongratulationsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the mapper, which checks the root tag "layout/dialog_congratulations_recommend_0" and builds the
   * Impl.
   */
  @NonNull
  @Deprecated
  public static DialogCongratulationsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCongratulationsRecommendBinding>inflateInternal(inflater, R.layout.dialog_congratulations_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCongratulationsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCongratulationsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the root itself.
    return ViewDataBinding.<DialogCongratulationsRecommendBinding>inflateInternal(inflater, R.layout.dialog_congratulations_recommend, null, false, component);
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() and returns the result of the two-argument
   * bind.
   */
  public static DialogCongratulationsRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_congratulations_recommend inflation, or the cast cannot hold.
   */
  @Deprecated
  public static DialogCongratulationsRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCongratulationsRecommendBinding)bind(component, view, R.layout.dialog_congratulations_recommend);
  }
}
