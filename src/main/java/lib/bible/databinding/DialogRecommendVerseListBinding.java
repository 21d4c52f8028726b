/*
 * Gives typed access to seven views of the dialog_recommend_verse_list layout, built on the
 * data-binding base class. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that one layout id, and every bind overload ends in the base bind with the same id. Overloads
 * with no component argument fill in DataBindingUtil.getDefaultComponent() first. Callers get this
 * abstract type back, so they only see the view fields; the data-binding library supplies the
 * concrete object for the layout id.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import lib.bible.R;

public abstract class DialogRecommendVerseListBinding extends ViewDataBinding {

  /**
   * Each view field is final, set once in the constructor and marked non-null, so the layout must
   * contain all seven views.
   */
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout fieldCloseBook;

  @NonNull
  public final ShimmerFrameLayout fieldLoading;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerSelect;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final TextView textHint;

  /**
   * Only stores references it is given and does not search the tree itself. _localFieldCount goes
   * to the base class as the number of observable fields the binding tracks.
   */
  public DialogRecommendVerseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDone, LinearLayout fieldCloseBook, ShimmerFrameLayout fieldLoading,
      LinearLayout layoutTitle, RecyclerView recyclerSelect, Spinner spinnerCategory,
      TextView textHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.fieldCloseBook = fieldCloseBook;
    this.fieldLoading = fieldLoading;
    this.layoutTitle = layoutTitle;
    this.recyclerSelect = recyclerSelect;
    this.spinnerCategory = spinnerCategory;
    this.textHint = textHint;
  }

  @NonNull
  public static DialogRecommendVerseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to the overload that inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecommendVerseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecommendVerseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater, so when it is true the view is added to root as
    // part of inflation.
    return ViewDataBinding.<DialogRecommendVerseListBinding>inflateInternal(inflater, R.layout.dialog_recommend_verse_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRecommendVerseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned binding's root is not attached anywhere, and the
    // caller must add it.
    return ViewDataBinding.<DialogRecommendVerseListBinding>inflateInternal(inflater, R.layout.dialog_recommend_verse_list, null, false, component);
  }

  /**
   * Binds a view tree that already exists rather than inflating a new one.
   */
  public static DialogRecommendVerseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecommendVerseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast is needed. The layout id tells the base
    // which binding class to build for the view.
    return (DialogRecommendVerseListBinding)bind(component, view, R.layout.dialog_recommend_verse_list);
  }
}
