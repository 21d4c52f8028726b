/*
 * Declares typed, final references to 54 views of the fragment_pray_emotion_step_two layout, plus
 * the static entry points that create or attach a binding for it. Each inflate overload without a
 * component argument fetches DataBindingUtil's default component and delegates to the overload
 * that takes one. That overload hands the layout resource to ViewDataBinding.inflateInternal, and
 * bind works the same way through ViewDataBinding.bind. The class is abstract, so these methods
 * always return a subclass instance, and that subclass's constructor fills every view field once.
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
import lib.page.core.ad.nativead.rect.NativeAdmobView;

/**
 * Adds no binding variables or expressions of its own. Its only state on top of ViewDataBinding is
 * the view fields, and because they are final each one is assigned exactly once, in the
 * constructor.
 */
public abstract class FragmentPrayEmotionStepTwoBinding extends ViewDataBinding {
  /**
   * The copy, download and share controls are typed as LinearLayout, not Button, so any click
   * listener for them has to be set on the layout itself.
   */
  @NonNull
  public final LinearLayout btnPrayCopy;

  @NonNull
  public final LinearLayout btnPrayDownload;

  @NonNull
  public final LinearLayout btnPrayShare;

  @NonNull
  public final ImageButton btnTop;

  @NonNull
  public final ImageView content1ImageField;

  @NonNull
  public final LinearLayout fieldRect;

  @NonNull
  public final ImageView imagePrayLogo;

  @NonNull
  public final ConstraintLayout layoutPrayBtnlayout;

  @NonNull
  public final LinearLayout layoutPrayExport;

  @NonNull
  public final NestedScrollView layoutPrayScroll;

  /**
   * Only verse sections 9 and 10 have a wrapping title layout and a divider View. Every other
   * verse title is a bare TextView.
   */
  @NonNull
  public final LinearLayout layoutPrayVerse10BottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse9BottomTitle;

  /**
   * This container, progressbarQuiz and textQuizStep take consecutive slots 3, 4 and 5 in the
   * implementation's id table.
   */
  @NonNull
  public final ConstraintLayout layoutQuizProgress;

  @NonNull
  public final View linePrayVerse10BottomTitle;

  @NonNull
  public final View linePrayVerse9BottomTitle;

  @NonNull
  public final Button popupBtn;

  @NonNull
  public final TextView prayCategoryName;

  @NonNull
  public final ProgressBar progressbarQuiz;

  /**
   * Typed as the project's own NativeAdmobView rather than a platform view, so this class compiles
   * only where that type is on the classpath.
   */
  @NonNull
  public final NativeAdmobView rectNativeAdView;

  /**
   * There are eleven RecyclerViews, one list per verse area. Verse 1 has two lists (top and
   * content-bottom), verse 2 has a content-bottom list, and verses 3 to 10 each have a bottom
   * list.
   */
  @NonNull
  public final RecyclerView recyclerPrayVerse10Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse1ContentBottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse1Top;

  @NonNull
  public final RecyclerView recyclerPrayVerse2ContentBottom;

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

  /**
   * Five numbered content blocks follow, each made of a body TextView paired with a title
   * TextView.
   */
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
   * The eleven verse title TextViews match the eleven RecyclerViews one to one by verse number and
   * position.
   */
  @NonNull
  public final TextView textPrayVerse10BottomTitle;

  @NonNull
  public final TextView textPrayVerse1ContentBottomTitle;

  @NonNull
  public final TextView textPrayVerse1TopTitle;

  @NonNull
  public final TextView textPrayVerse2ContentBottomTitle;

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
   * Parameters follow the field declaration order, not the order of the views in the layout. A
   * subclass must pass each view in exactly this position: many neighbouring parameters share a
   * type, so a swap still compiles but binds the wrong view. _localFieldCount sizes the base
   * class's tracking of observable fields.
   */
  public FragmentPrayEmotionStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnPrayCopy, LinearLayout btnPrayDownload,
      LinearLayout btnPrayShare, ImageButton btnTop, ImageView content1ImageField,
      LinearLayout fieldRect, ImageView imagePrayLogo, ConstraintLayout layoutPrayBtnlayout,
      LinearLayout layoutPrayExport, NestedScrollView layoutPrayScroll,
      LinearLayout layoutPrayVerse10BottomTitle, LinearLayout layoutPrayVerse9BottomTitle,
      ConstraintLayout layoutQuizProgress, View linePrayVerse10BottomTitle,
      View linePrayVerse9BottomTitle, Button popupBtn, TextView prayCategoryName,
      ProgressBar progressbarQuiz, NativeAdmobView rectNativeAdView,
      RecyclerView recyclerPrayVerse10Bottom, RecyclerView recyclerPrayVerse1ContentBottom,
      RecyclerView recyclerPrayVerse1Top, RecyclerView recyclerPrayVerse2ContentBottom,
      RecyclerView recyclerPrayVerse3Bottom, RecyclerView recyclerPrayVerse4Bottom,
      RecyclerView recyclerPrayVerse5Bottom, RecyclerView recyclerPrayVerse6Bottom,
      RecyclerView recyclerPrayVerse7Bottom, RecyclerView recyclerPrayVerse8Bottom,
      RecyclerView recyclerPrayVerse9Bottom, TextView textDate, TextView textPrayContent1,
      TextView textPrayContent1Title, TextView textPrayContent2, TextView textPrayContent2Title,
      TextView textPrayContent3, TextView textPrayContent3Title, TextView textPrayContent4,
      TextView textPrayContent4Title, TextView textPrayContent5, TextView textPrayContent5Title,
      TextView textPrayTitle, TextView textPrayVerse10BottomTitle,
      TextView textPrayVerse1ContentBottomTitle, TextView textPrayVerse1TopTitle,
      TextView textPrayVerse2ContentBottomTitle, TextView textPrayVerse3BottomTitle,
      TextView textPrayVerse4BottomTitle, TextView textPrayVerse5BottomTitle,
      TextView textPrayVerse6BottomTitle, TextView textPrayVerse7BottomTitle,
      TextView textPrayVerse8BottomTitle, TextView textPrayVerse9BottomTitle,
      TextView textQuizStep) {
    // FragmentPrayEmotionStepTwoBindingImpl passes 0 here, so the base class tracks no observable
    // fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrayCopy = btnPrayCopy;
    this.btnPrayDownload = btnPrayDownload;
    this.btnPrayShare = btnPrayShare;
    this.btnTop = btnTop;
    this.content1ImageField = content1ImageField;
    this.fieldRect = fieldRect;
    this.imagePrayLogo = imagePrayLogo;
    this.layoutPrayBtnlayout = layoutPrayBtnlayout;
    this.layoutPrayExport = layoutPrayExport;
    this.layoutPrayScroll = layoutPrayScroll;
    this.layoutPrayVerse10BottomTitle = layoutPrayVerse10BottomTitle;
    this.layoutPrayVerse9BottomTitle = layoutPrayVerse9BottomTitle;
    this.layoutQuizProgress = layoutQuizProgress;
    this.linePrayVerse10BottomTitle = linePrayVerse10BottomTitle;
    this.linePrayVerse9BottomTitle = linePrayVerse9BottomTitle;
    this.popupBtn = popupBtn;
    this.prayCategoryName = prayCategoryName;
    this.progressbarQuiz = progressbarQuiz;
    this.rectNativeAdView = rectNativeAdView;
    this.recyclerPrayVerse10Bottom = recyclerPrayVerse10Bottom;
    this.recyclerPrayVerse1ContentBottom = recyclerPrayVerse1ContentBottom;
    this.recyclerPrayVerse1Top = recyclerPrayVerse1Top;
    this.recyclerPrayVerse2ContentBottom = recyclerPrayVerse2ContentBottom;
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
    this.textPrayVerse1ContentBottomTitle = textPrayVerse1ContentBottomTitle;
    this.textPrayVerse1TopTitle = textPrayVerse1TopTitle;
    this.textPrayVerse2ContentBottomTitle = textPrayVerse2ContentBottomTitle;
    this.textPrayVerse3BottomTitle = textPrayVerse3BottomTitle;
    this.textPrayVerse4BottomTitle = textPrayVerse4BottomTitle;
    this.textPrayVerse5BottomTitle = textPrayVerse5BottomTitle;
    this.textPrayVerse6BottomTitle = textPrayVerse6BottomTitle;
    this.textPrayVerse7BottomTitle = textPrayVerse7BottomTitle;
    this.textPrayVerse8BottomTitle = textPrayVerse8BottomTitle;
    this.textPrayVerse9BottomTitle = textPrayVerse9BottomTitle;
    this.textQuizStep = textQuizStep;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters for the inflated root.
   */
  @NonNull
  public static FragmentPrayEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless one was registered with
    // setDefaultComponent. A null component is accepted because the parameter is @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrayEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding the library
    // associates with it. The generic type argument only fixes the static return type.
    return ViewDataBinding.<FragmentPrayEmotionStepTwoBinding>inflateInternal(inflater, R.layout.fragment_pray_emotion_step_two, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to be resolved
   * against until the view is added somewhere.
   */
  @NonNull
  public static FragmentPrayEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrayEmotionStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned root view is detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentPrayEmotionStepTwoBinding>inflateInternal(inflater, R.layout.fragment_pray_emotion_step_two, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_pray_emotion_step_two hierarchy. The
   * method does not inflate anything.
   */
  public static FragmentPrayEmotionStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrayEmotionStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library returns the binding type registered for this layout id.
    // Passing a view from another layout breaks that assumption.
    return (FragmentPrayEmotionStepTwoBinding)bind(component, view, R.layout.fragment_pray_emotion_step_two);
  }
}
