/*
 * Declares the typed view holder for the fragment_pray_quiz layout and the static entry points
 * that create it through the Android Data Binding library. Each view is stored once in a public
 * final field by the constructor, which subclasses call with the views already found in the
 * inflated tree. The inflate overloads inflate the layout and return its binding, while the bind
 * overloads attach to a view that is already inflated. The short overloads fill in
 * DataBindingUtil's default component and call the deprecated ones that take the component as
 * Object, and those pass everything to ViewDataBinding's static helpers.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import lib.bible.R;
import lib.page.core.ad.nativead.rect.NativeAdmobView;

/**
 * Abstract, so instances come from inflateInternal or bind, which use the layout id to choose the
 * concrete binding type.
 */
public abstract class FragmentPrayQuizBinding extends ViewDataBinding {
  /**
   * Every field is final and is set only in the constructor, so a field keeps the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final View bgField;
  @NonNull
  public final ImageButton btnQuizHint;
  @NonNull
  public final AppCompatButton btnQuizLine1;
  @NonNull
  public final AppCompatButton btnQuizLine2;
  @NonNull
  public final AppCompatButton btnQuizLine3;
  @NonNull
  public final AppCompatButton btnQuizLine4;
  @NonNull
  public final AppCompatButton btnQuizLine5;
  @NonNull
  public final AppCompatButton btnQuizRow1;
  @NonNull
  public final AppCompatButton btnQuizRow2;
  @NonNull
  public final AppCompatButton btnQuizRow3;
  @NonNull
  public final AppCompatButton btnQuizRow4;
  @NonNull
  public final ImageButton btnTop;
  @NonNull
  public final LinearLayout buttonQuizBible;
  @NonNull
  public final ImageView downButtonQuizBible;
  @NonNull
  public final TextView flagComment;
  @NonNull
  public final ImageView imageQuizRow1;
  @NonNull
  public final ImageView imageQuizRow2;
  @NonNull
  public final ImageView imageQuizRow3;
  @NonNull
  public final ImageView imageQuizRow4;
  @NonNull
  public final NestedScrollView layoutPrayScroll;
  @NonNull
  public final LinearLayout layoutPrayVerse1BottomTitle;
  @NonNull
  public final LinearLayout layoutPrayVerse2BottomTitle;
  @NonNull
  public final ConstraintLayout layoutQuizConst;
  @NonNull
  public final ConstraintLayout layoutQuizEx;
  @NonNull
  public final ConstraintLayout layoutQuizLine2;
  @NonNull
  public final ConstraintLayout layoutQuizLine3;
  @NonNull
  public final LinearLayout layoutQuizLine4;
  @NonNull
  public final ConstraintLayout layoutQuizLottie;
  @NonNull
  public final LinearLayout layoutQuizPhrase;
  @NonNull
  public final ConstraintLayout layoutQuizProgress;
  @NonNull
  public final ConstraintLayout layoutQuizRow1;
  @NonNull
  public final ConstraintLayout layoutQuizRow2;
  @NonNull
  public final ConstraintLayout layoutQuizRow3;
  @NonNull
  public final ConstraintLayout layoutQuizRow4;
  @NonNull
  public final ImageView leafQuiz;
  @NonNull
  public final View linePrayVerse1BottomTitle;
  @NonNull
  public final View linePrayVerse2BottomTitle;
  /**
   * Guideline views are ConstraintLayout anchors that other views are placed against, and they are
   * not drawn.
   */
  @NonNull
  public final Guideline lineQuiz;
  @NonNull
  public final Guideline lineQuiz2;
  @NonNull
  public final LottieAnimationView lottieQuiz;
  @NonNull
  public final Button popupBtn;
  @NonNull
  public final ProgressBar progressbarQuiz;
  /**
   * Holds the ad view from the layout as its own class type, so a layout change to that view's
   * class must also change this field.
   */
  @NonNull
  public final NativeAdmobView rectNativeAdView;
  @NonNull
  public final RecyclerView recyclerPrayVerse1Bottom;
  @NonNull
  public final RecyclerView recyclerPrayVerse2Bottom;
  @NonNull
  public final ConstraintLayout textField;
  @NonNull
  public final TextView textPrayLevel;
  @NonNull
  public final TextView textPrayVerse1BottomTitle;
  @NonNull
  public final TextView textPrayVerse2BottomTitle;
  @NonNull
  public final TextView textQuizBible;
  @NonNull
  public final TextView textQuizLottie;
  @NonNull
  public final TextView textQuizQuestion;
  @NonNull
  public final TextView textQuizStep;

  /**
   * The parameters arrive in the same order as the fields. A subclass must pass each view in that
   * exact position, because views of the same type could be swapped without any compile error.
   * _localFieldCount tells the superclass how many observable slots to reserve.
   */
  public FragmentPrayQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgField, ImageButton btnQuizHint, AppCompatButton btnQuizLine1,
      AppCompatButton btnQuizLine2, AppCompatButton btnQuizLine3, AppCompatButton btnQuizLine4,
      AppCompatButton btnQuizLine5, AppCompatButton btnQuizRow1, AppCompatButton btnQuizRow2,
      AppCompatButton btnQuizRow3, AppCompatButton btnQuizRow4, ImageButton btnTop,
      LinearLayout buttonQuizBible, ImageView downButtonQuizBible, TextView flagComment,
      ImageView imageQuizRow1, ImageView imageQuizRow2, ImageView imageQuizRow3,
      ImageView imageQuizRow4, NestedScrollView layoutPrayScroll,
      LinearLayout layoutPrayVerse1BottomTitle, LinearLayout layoutPrayVerse2BottomTitle,
      ConstraintLayout layoutQuizConst, ConstraintLayout layoutQuizEx,
      ConstraintLayout layoutQuizLine2, ConstraintLayout layoutQuizLine3,
      LinearLayout layoutQuizLine4, ConstraintLayout layoutQuizLottie,
      LinearLayout layoutQuizPhrase, ConstraintLayout layoutQuizProgress,
      ConstraintLayout layoutQuizRow1, ConstraintLayout layoutQuizRow2,
      ConstraintLayout layoutQuizRow3, ConstraintLayout layoutQuizRow4, ImageView leafQuiz,
      View linePrayVerse1BottomTitle, View linePrayVerse2BottomTitle, Guideline lineQuiz,
      Guideline lineQuiz2, LottieAnimationView lottieQuiz, Button popupBtn,
      ProgressBar progressbarQuiz, NativeAdmobView rectNativeAdView,
      RecyclerView recyclerPrayVerse1Bottom, RecyclerView recyclerPrayVerse2Bottom,
      ConstraintLayout textField, TextView textPrayLevel, TextView textPrayVerse1BottomTitle,
      TextView textPrayVerse2BottomTitle, TextView textQuizBible, TextView textQuizLottie,
      TextView textQuizQuestion, TextView textQuizStep) {
    // The superclass must be set up with the component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgField = bgField;
    this.btnQuizHint = btnQuizHint;
    this.btnQuizLine1 = btnQuizLine1;
    this.btnQuizLine2 = btnQuizLine2;
    this.btnQuizLine3 = btnQuizLine3;
    this.btnQuizLine4 = btnQuizLine4;
    this.btnQuizLine5 = btnQuizLine5;
    this.btnQuizRow1 = btnQuizRow1;
    this.btnQuizRow2 = btnQuizRow2;
    this.btnQuizRow3 = btnQuizRow3;
    this.btnQuizRow4 = btnQuizRow4;
    this.btnTop = btnTop;
    this.buttonQuizBible = buttonQuizBible;
    this.downButtonQuizBible = downButtonQuizBible;
    this.flagComment = flagComment;
    this.imageQuizRow1 = imageQuizRow1;
    this.imageQuizRow2 = imageQuizRow2;
    this.imageQuizRow3 = imageQuizRow3;
    this.imageQuizRow4 = imageQuizRow4;
    this.layoutPrayScroll = layoutPrayScroll;
    this.layoutPrayVerse1BottomTitle = layoutPrayVerse1BottomTitle;
    this.layoutPrayVerse2BottomTitle = layoutPrayVerse2BottomTitle;
    this.layoutQuizConst = layoutQuizConst;
    this.layoutQuizEx = layoutQuizEx;
    this.layoutQuizLine2 = layoutQuizLine2;
    this.layoutQuizLine3 = layoutQuizLine3;
    this.layoutQuizLine4 = layoutQuizLine4;
    this.layoutQuizLottie = layoutQuizLottie;
    this.layoutQuizPhrase = layoutQuizPhrase;
    this.layoutQuizProgress = layoutQuizProgress;
    this.layoutQuizRow1 = layoutQuizRow1;
    this.layoutQuizRow2 = layoutQuizRow2;
    this.layoutQuizRow3 = layoutQuizRow3;
    this.layoutQuizRow4 = layoutQuizRow4;
    this.leafQuiz = leafQuiz;
    this.linePrayVerse1BottomTitle = linePrayVerse1BottomTitle;
    this.linePrayVerse2BottomTitle = linePrayVerse2BottomTitle;
    this.lineQuiz = lineQuiz;
    this.lineQuiz2 = lineQuiz2;
    this.lottieQuiz = lottieQuiz;
    this.popupBtn = popupBtn;
    this.progressbarQuiz = progressbarQuiz;
    this.rectNativeAdView = rectNativeAdView;
    this.recyclerPrayVerse1Bottom = recyclerPrayVerse1Bottom;
    this.recyclerPrayVerse2Bottom = recyclerPrayVerse2Bottom;
    this.textField = textField;
    this.textPrayLevel = textPrayLevel;
    this.textPrayVerse1BottomTitle = textPrayVerse1BottomTitle;
    this.textPrayVerse2BottomTitle = textPrayVerse2BottomTitle;
    this.textQuizBible = textQuizBible;
    this.textQuizLottie = textQuizLottie;
    this.textQuizQuestion = textQuizQuestion;
    this.textQuizStep = textQuizStep;
  }

  /**
   * Inflates the layout under root. It attaches the result to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentPrayQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attach, so LayoutInflater ignores the layout_ attributes on
   * the layout's root element and the caller must add the root view itself.
   */
  @NonNull
  public static FragmentPrayQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of a fragment_pray_quiz layout, because the lookup uses that
   * layout id to map the views into the fields.
   */
  public static FragmentPrayQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPrayQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pray_quiz and builds the binding with the given
    // component, which may be null.
    return ViewDataBinding.<FragmentPrayQuizBinding>inflateInternal(inflater, R.layout.fragment_pray_quiz, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPrayQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with no parent and no attach.
    return ViewDataBinding.<FragmentPrayQuizBinding>inflateInternal(inflater, R.layout.fragment_pray_quiz, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPrayQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind finds the binding for this layout id on the view, and the cast narrows
    // the result to this type.
    return (FragmentPrayQuizBinding)bind(component, view, R.layout.fragment_pray_quiz);
  }
}
