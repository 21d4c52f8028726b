/*
 * Declares the view handles for the fragment_quran_emotion_step_two layout and the static entry
 * points that return them. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload ends in ViewDataBinding.bind, each with
 * R.layout.fragment_quran_emotion_step_two. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. A concrete subclass
 * supplies the views through the constructor, which stores each in a public final field in a
 * single pass. After construction the fields never change, so callers can read views directly from
 * them.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.bible.R;

/**
 * Because the class is abstract, instances only exist as subclasses, which the static methods
 * obtain from the data binding library.
 */
public abstract class FragmentQuranEmotionStepTwoBinding extends ViewDataBinding {
  /**
   * The copy, download and share actions are typed as LinearLayout, so only View and ViewGroup
   * methods are available on them.
   */
  @NonNull
  public final LinearLayout btnPrayCopy;

  @NonNull
  public final LinearLayout btnPrayDownload;

  @NonNull
  public final LinearLayout btnPrayShare;

  @NonNull
  public final ImageButton btnTop;

  /**
   * Five image slots, numbered 1 to 5 like the five content text and title pairs further down.
   */
  @NonNull
  public final ImageView content1ImageField;

  @NonNull
  public final ImageView content2ImageField;

  @NonNull
  public final ImageView content3ImageField;

  @NonNull
  public final ImageView content4ImageField;

  @NonNull
  public final ImageView content5ImageField;

  @NonNull
  public final ImageView imagePrayLogo;

  /**
   * layoutBottomMother0 to layoutBottomMother3 are separate fields from layoutTitleBottomMother1.
   * Only number 1 has a matching title container.
   */
  @NonNull
  public final LinearLayout layoutBottomMother0;

  @NonNull
  public final LinearLayout layoutBottomMother1;

  @NonNull
  public final LinearLayout layoutBottomMother2;

  @NonNull
  public final LinearLayout layoutBottomMother3;

  @NonNull
  public final ConstraintLayout layoutPrayBtnlayout;

  @NonNull
  public final LinearLayout layoutPrayExport;

  /**
   * NestedScrollView is the scroll container, and it supports nested scrolling with the
   * RecyclerView lists declared below.
   */
  @NonNull
  public final NestedScrollView layoutPrayScroll;

  @NonNull
  public final ConstraintLayout layoutQuizProgress;

  @NonNull
  public final LinearLayout layoutTitleBottomMother1;

  @NonNull
  public final Button popupBtn;

  @NonNull
  public final TextView prayCategoryName;

  @NonNull
  public final ProgressBar progressbarQuiz;

  /**
   * There are ten bottom verse lists plus one top list for verse 1. Declaration order is
   * alphabetical by name, so Verse10 sorts before Verse1.
   */
  @NonNull
  public final RecyclerView recyclerPrayVerse10Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse1Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse1Top;

  @NonNull
  public final RecyclerView recyclerPrayVerse2Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse3Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse4Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse5Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse6Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse7Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse8Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse9Bottom;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPrayContent1;

  @NonNull
  public final TextView textPrayContent1Title;

  @NonNull
  public final TextView textPrayContent2;

  @NonNull
  public final TextView textPrayContent2Title;

  @NonNull
  public final TextView textPrayContent3;

  @NonNull
  public final TextView textPrayContent3Title;

  @NonNull
  public final TextView textPrayContent4;

  @NonNull
  public final TextView textPrayContent4Title;

  @NonNull
  public final TextView textPrayContent5;

  @NonNull
  public final TextView textPrayContent5Title;

  @NonNull
  public final TextView textPrayTitle;

  /**
   * The verse titles use the same alphabetical order as the lists, and each Bottom title pairs by
   * number with the recycler of the same number.
   */
  @NonNull
  public final TextView textPrayVerse10BottomTitle;

  @NonNull
  public final TextView textPrayVerse1BottomTitle;

  @NonNull
  public final TextView textPrayVerse1TopTitle;

  @NonNull
  public final TextView textPrayVerse2BottomTitle;

  @NonNull
  public final TextView textPrayVerse3BottomTitle;

  @NonNull
  public final TextView textPrayVerse4BottomTitle;

  @NonNull
  public final TextView textPrayVerse5BottomTitle;

  @NonNull
  public final TextView textPrayVerse6BottomTitle;

  @NonNull
  public final TextView textPrayVerse7BottomTitle;

  @NonNull
  public final TextView textPrayVerse8BottomTitle;

  @NonNull
  public final TextView textPrayVerse9BottomTitle;

  @NonNull
  public final TextView textQuizStep;

  /**
   * Views arrive in field declaration order. A subclass that swaps two arguments of the same type,
   * such as two TextViews, still compiles but stores the wrong view in each field.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields.
   */
  public FragmentQuranEmotionStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnPrayCopy, LinearLayout btnPrayDownload,
      LinearLayout btnPrayShare, ImageButton btnTop, ImageView content1ImageField,
      ImageView content2ImageField, ImageView content3ImageField, ImageView content4ImageField,
      ImageView content5ImageField, ImageView imagePrayLogo, LinearLayout layoutBottomMother0,
      LinearLayout layoutBottomMother1, LinearLayout layoutBottomMother2,
      LinearLayout layoutBottomMother3, ConstraintLayout layoutPrayBtnlayout,
      LinearLayout layoutPrayExport, NestedScrollView layoutPrayScroll,
      ConstraintLayout layoutQuizProgress, LinearLayout layoutTitleBottomMother1, Button popupBtn,
      TextView prayCategoryName, ProgressBar progressbarQuiz,
      RecyclerView recyclerPrayVerse10Bottom, RecyclerView recyclerPrayVerse1Bottom,
      RecyclerView recyclerPrayVerse1Top, RecyclerView recyclerPrayVerse2Bottom,
      RecyclerView recyclerPrayVerse3Bottom, RecyclerView recyclerPrayVerse4Bottom,
      RecyclerView recyclerPrayVerse5Bottom, RecyclerView recyclerPrayVerse6Bottom,
      RecyclerView recyclerPrayVerse7Bottom, RecyclerView recyclerPrayVerse8Bottom,
      RecyclerView recyclerPrayVerse9Bottom, TextView textDate, TextView textPrayContent1,
      TextView textPrayContent1Title, TextView textPrayContent2, TextView textPrayContent2Title,
      TextView textPrayContent3, TextView textPrayContent3Title, TextView textPrayContent4,
      TextView textPrayContent4Title, TextView textPrayContent5, TextView textPrayContent5Title,
      TextView textPrayTitle, TextView textPrayVerse10BottomTitle,
      TextView textPrayVerse1BottomTitle, TextView textPrayVerse1TopTitle,
      TextView textPrayVerse2BottomTitle, TextView textPrayVerse3BottomTitle,
      TextView textPrayVerse4BottomTitle, TextView textPrayVerse5BottomTitle,
      TextView textPrayVerse6BottomTitle, TextView textPrayVerse7BottomTitle,
      TextView textPrayVerse8BottomTitle, TextView textPrayVerse9BottomTitle,
      TextView textQuizStep) {
    super(_bindingComponent, _root, _localFieldCount);
    // @NonNull on these parameters is not checked at runtime, so a null view would be stored here
    // and would only fail when a caller first uses it.
    this.btnPrayCopy = btnPrayCopy;
    this.btnPrayDownload = btnPrayDownload;
    this.btnPrayShare = btnPrayShare;
    this.btnTop = btnTop;
    this.content1ImageField = content1ImageField;
    this.content2ImageField = content2ImageField;
    this.content3ImageField = content3ImageField;
    this.content4ImageField = content4ImageField;
    this.content5ImageField = content5ImageField;
    this.imagePrayLogo = imagePrayLogo;
    this.layoutBottomMother0 = layoutBottomMother0;
    this.layoutBottomMother1 = layoutBottomMother1;
    this.layoutBottomMother2 = layoutBottomMother2;
    this.layoutBottomMother3 = layoutBottomMother3;
    this.layoutPrayBtnlayout = layoutPrayBtnlayout;
    this.layoutPrayExport = layoutPrayExport;
    this.layoutPrayScroll = layoutPrayScroll;
    this.layoutQuizProgress = layoutQuizProgress;
    this.layoutTitleBottomMother1 = layoutTitleBottomMother1;
    this.popupBtn = popupBtn;
    this.prayCategoryName = prayCategoryName;
    this.progressbarQuiz = progressbarQuiz;
    this.recyclerPrayVerse10Bottom = recyclerPrayVerse10Bottom;
    this.recyclerPrayVerse1Bottom = recyclerPrayVerse1Bottom;
    this.recyclerPrayVerse1Top = recyclerPrayVerse1Top;
    this.recyclerPrayVerse2Bottom = recyclerPrayVerse2Bottom;
    this.recyclerPrayVerse3Bottom = recyclerPrayVerse3Bottom;
    this.recyclerPrayVerse4Bottom = recyclerPrayVerse4Bottom;
    this.recyclerPrayVerse5Bottom = recyclerPrayVerse5Bottom;
    this.recyclerPrayVerse6Bottom = recyclerPrayVerse6Bottom;
    this.recyclerPrayVerse7Bottom = recyclerPrayVerse7Bottom;
    this.recyclerPrayVerse8Bottom = recyclerPrayVerse8Bottom;
    this.recyclerPrayVerse9Bottom = recyclerPrayVerse9Bottom;
    this.textDate = textDate;
    this.textPrayContent1 = textPrayContent1;
    this.textPrayContent1Title = textPrayContent1Title;
    this.textPrayContent2 = textPrayContent2;
    this.textPrayContent2Title = textPrayContent2Title;
    this.textPrayContent3 = textPrayContent3;
    this.textPrayContent3Title = textPrayContent3Title;
    this.textPrayContent4 = textPrayContent4;
    this.textPrayContent4Title = textPrayContent4Title;
    this.textPrayContent5 = textPrayContent5;
    this.textPrayContent5Title = textPrayContent5Title;
    this.textPrayTitle = textPrayTitle;
    this.textPrayVerse10BottomTitle = textPrayVerse10BottomTitle;
    this.textPrayVerse1BottomTitle = textPrayVerse1BottomTitle;
    this.textPrayVerse1TopTitle = textPrayVerse1TopTitle;
    this.textPrayVerse2BottomTitle = textPrayVerse2BottomTitle;
    this.textPrayVerse3BottomTitle = textPrayVerse3BottomTitle;
    this.textPrayVerse4BottomTitle = textPrayVerse4BottomTitle;
    this.textPrayVerse5BottomTitle = textPrayVerse5BottomTitle;
    this.textPrayVerse6BottomTitle = textPrayVerse6BottomTitle;
    this.textPrayVerse7BottomTitle = textPrayVerse7BottomTitle;
    this.textPrayVerse8BottomTitle = textPrayVerse8BottomTitle;
    this.textPrayVerse9BottomTitle = textPrayVerse9BottomTitle;
    this.textQuizStep = textQuizStep;
  }

  @NonNull
  public static FragmentQuranEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload, which inflates with
    // no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuranEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuranEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_quran_emotion_step_two and returns the binding
    // for that layout, and the type argument types the result as this class.
    return ViewDataBinding.<FragmentQuranEmotionStepTwoBinding>inflateInternal(inflater, R.layout.fragment_quran_emotion_step_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuranEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the top element's layout_ attributes have no parent to build LayoutParams
    // from.
    return ViewDataBinding.<FragmentQuranEmotionStepTwoBinding>inflateInternal(inflater, R.layout.fragment_quran_emotion_step_two, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentQuranEmotionStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuranEmotionStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The explicit cast throws ClassCastException if the binding found for the view is of another
    // class. A null result passes through the cast unchanged.
    return (FragmentQuranEmotionStepTwoBinding)bind(component, view, R.layout.fragment_quran_emotion_step_two);
  }
}
