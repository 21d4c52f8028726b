/*
 * Exposes the views of the dialog_recommend_select layout, including a RecyclerView and a Lottie
 * animation view, as public final fields. Static factories either inflate the layout or wrap an
 * existing root. All of them reach the base class's inflateInternal or bind with
 * R.layout.dialog_recommend_select and cast the result to this type, while the concrete subclass
 * fills the fields through the protected constructor. Overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;

public abstract class DialogRecommendSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fieldClose;

  @NonNull
  public final ConstraintLayout fieldContent;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LottieAnimationView lottieBtnCheck;

  @NonNull
  public final RecyclerView recyclerSelect;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textReturn;

  @NonNull
  public final TextView txtBtnCheck;

  /**
   * Fields are set once from the views passed by the subclass. _localFieldCount is forwarded
   * unchanged and is 0 for this layout.
   */
  public DialogRecommendSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fieldClose, ConstraintLayout fieldContent, LinearLayout layoutTitle,
      LottieAnimationView lottieBtnCheck, RecyclerView recyclerSelect, TextView textCount,
      TextView textReturn, TextView txtBtnCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldClose = fieldClose;
    this.fieldContent = fieldContent;
    this.layoutTitle = layoutTitle;
    this.lottieBtnCheck = lottieBtnCheck;
    this.recyclerSelect = recyclerSelect;
    this.textCount = textCount;
    this.textReturn = textReturn;
    this.txtBtnCheck = txtBtnCheck;
  }

  /**
   * Wraps an already inflated root of this layout instead of creating new views.
   */
  public static DialogRecommendSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecommendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new hierarchy is added to root or only takes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecommendSelectBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects the view to belong to this layout; a view from another layout would produce
    // a different binding type and throw ClassCastException.
    return (DialogRecommendSelectBinding)bind(bindingComponent, view, R.layout.dialog_recommend_select);
  }

  @Deprecated
  @NonNull
  public static DialogRecommendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The same inflate path as the simpler overloads, with the component chosen by the caller.
    return (DialogRecommendSelectBinding)inflateInternal(inflater, R.layout.dialog_recommend_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogRecommendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so they are detached until the caller adds them.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecommendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false returns an unattached hierarchy with no parent-derived layout params.
    return (DialogRecommendSelectBinding)inflateInternal(inflater, R.layout.dialog_recommend_select, null, false, bindingComponent);
  }
}
