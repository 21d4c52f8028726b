/*
 * Gives typed access to the views of the fragment_pray_main layout through the Android data
 * binding library's ViewDataBinding base class. Callers get an instance only through the static
 * inflate or bind methods. Those methods hand the layout id to the base class, which builds the
 * view tree, creates the concrete binding and runs the constructor below. The constructor stores
 * every view once in a public final field, so screen code reads views straight from those fields
 * instead of calling findViewById. The constructor and fields share one order, and it is
 * alphabetical by name.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Abstract, so it is never created with new; the data binding runtime supplies the concrete
 * instance whose constructor passes each view to the constructor here.
 */
public abstract class FragmentPrayMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNext;

  /**
   * Declared as LinearLayout despite the btn prefix; code that handles these three must treat them
   * as layouts and not cast them to Button.
   */
  @NonNull
  public final LinearLayout btnPrayCopy;

  @NonNull
  public final LinearLayout btnPrayDownload;

  @NonNull
  public final LinearLayout btnPrayShare;

  @NonNull
  public final ImageButton btnPre;

  @NonNull
  public final ImageButton btnTop;

  /**
   * Only the content-1 group has an image view; the other content groups have no matching field.
   */
  @NonNull
  public final ImageView content1ImageField;

  @NonNull
  public final LinearLayout fieldMyPrayAdd;

  @NonNull
  public final ImageView imagePrayLogo;

  /**
   * The only ConstraintLayout reference in the binding.
   */
  @NonNull
  public final ConstraintLayout layoutPrayBtnlayout;

  /**
   * First of five content title rows. Each index from 1 to 5 has a LinearLayout here, a View in
   * the linePrayContent group, and a title and a body TextView in the textPrayContent group. Index
   * 1 adds textPrayContent1Sub.
   */
  @NonNull
  public final LinearLayout layoutPrayContent1Title;

  @NonNull
  public final LinearLayout layoutPrayContent2Title;

  @NonNull
  public final LinearLayout layoutPrayContent3Title;

  @NonNull
  public final LinearLayout layoutPrayContent4Title;

  @NonNull
  public final LinearLayout layoutPrayContent5Title;

  @NonNull
  public final LinearLayout layoutPrayExport;

  /**
   * The only scroll container reference; any code that moves the page position has to go through
   * this NestedScrollView.
   */
  @NonNull
  public final NestedScrollView layoutPrayScroll;

  /**
   * Start of the verse title rows. Names sort alphabetically, so index 10 comes before 1 here, in
   * the line, recycler and text groups, and in the constructor's parameters.
   */
  @NonNull
  public final LinearLayout layoutPrayVerse10BottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse1BottomTitle;

  /**
   * Besides the plain Bottom rows for indices 1 to 10, index 1 also has ContentBottom and Top rows
   * and index 2 has a ContentBottom row. That gives thirteen rows, and each of the four verse
   * groups repeats the same thirteen names.
   */
  @NonNull
  public final LinearLayout layoutPrayVerse1ContentBottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse1TopTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse2BottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse2ContentBottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse3BottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse4BottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse5BottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse6BottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse7BottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse8BottomTitle;

  @NonNull
  public final LinearLayout layoutPrayVerse9BottomTitle;

  /**
   * Typed as plain View, so only base View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View linePrayContent1Title;

  @NonNull
  public final View linePrayContent2Title;

  @NonNull
  public final View linePrayContent3Title;

  @NonNull
  public final View linePrayContent4Title;

  @NonNull
  public final View linePrayContent5Title;

  @NonNull
  public final View linePrayVerse10BottomTitle;

  @NonNull
  public final View linePrayVerse1BottomTitle;

  @NonNull
  public final View linePrayVerse1ContentBottomTitle;

  @NonNull
  public final View linePrayVerse1TopTitle;

  @NonNull
  public final View linePrayVerse2BottomTitle;

  @NonNull
  public final View linePrayVerse2ContentBottomTitle;

  @NonNull
  public final View linePrayVerse3BottomTitle;

  @NonNull
  public final View linePrayVerse4BottomTitle;

  @NonNull
  public final View linePrayVerse5BottomTitle;

  @NonNull
  public final View linePrayVerse6BottomTitle;

  @NonNull
  public final View linePrayVerse7BottomTitle;

  @NonNull
  public final View linePrayVerse8BottomTitle;

  @NonNull
  public final View linePrayVerse9BottomTitle;

  /**
   * The only Button field; every other clickable field is an ImageButton or a layout.
   */
  @NonNull
  public final Button popupBtn;

  /**
   * One of the TextView fields that sit outside the numbered content and verse groups, along with
   * textDate and textPrayTitle.
   */
  @NonNull
  public final TextView prayCategoryName;

  /**
   * Each verse RecyclerView shows nothing until the caller sets both an adapter and a layout
   * manager; the binding stores the view and configures neither.
   */
  @NonNull
  public final RecyclerView recyclerPrayVerse10Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse1Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse1ContentBottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse1Top;

  @NonNull
  public final RecyclerView recyclerPrayVerse2Bottom;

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

  /**
   * Sits alphabetically ahead of the textPray fields, which is also its place in the constructor's
   * parameter list.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPrayContent1;

  @NonNull
  public final TextView textPrayContent1Sub;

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

  @NonNull
  public final TextView textPrayVerse10BottomTitle;

  @NonNull
  public final TextView textPrayVerse1BottomTitle;

  @NonNull
  public final TextView textPrayVerse1ContentBottomTitle;

  @NonNull
  public final TextView textPrayVerse1TopTitle;

  @NonNull
  public final TextView textPrayVerse2BottomTitle;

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

  /**
   * Arguments are positional and many share a type (LinearLayout, View, TextView). If two
   * same-typed arguments swap, the code still compiles but the fields point at the wrong views.
   * The order must stay in step with the field list.
   */
  public FragmentPrayMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNext, LinearLayout btnPrayCopy, LinearLayout btnPrayDownload,
      LinearLayout btnPrayShare, ImageButton btnPre, ImageButton btnTop,
      ImageView content1ImageField, LinearLayout fieldMyPrayAdd, ImageView imagePrayLogo,
      ConstraintLayout layoutPrayBtnlayout, LinearLayout layoutPrayContent1Title,
      LinearLayout layoutPrayContent2Title, LinearLayout layoutPrayContent3Title,
      LinearLayout layoutPrayContent4Title, LinearLayout layoutPrayContent5Title,
      LinearLayout layoutPrayExport, NestedScrollView layoutPrayScroll,
      LinearLayout layoutPrayVerse10BottomTitle, LinearLayout layoutPrayVerse1BottomTitle,
      LinearLayout layoutPrayVerse1ContentBottomTitle, LinearLayout layoutPrayVerse1TopTitle,
      LinearLayout layoutPrayVerse2BottomTitle, LinearLayout layoutPrayVerse2ContentBottomTitle,
      LinearLayout layoutPrayVerse3BottomTitle, LinearLayout layoutPrayVerse4BottomTitle,
      LinearLayout layoutPrayVerse5BottomTitle, LinearLayout layoutPrayVerse6BottomTitle,
      LinearLayout layoutPrayVerse7BottomTitle, LinearLayout layoutPrayVerse8BottomTitle,
      LinearLayout layoutPrayVerse9BottomTitle, View linePrayContent1Title,
      View linePrayContent2Title, View linePrayContent3Title, View linePrayContent4Title,
      View linePrayContent5Title, View linePrayVerse10BottomTitle, View linePrayVerse1BottomTitle,
      View linePrayVerse1ContentBottomTitle, View linePrayVerse1TopTitle,
      View linePrayVerse2BottomTitle, View linePrayVerse2ContentBottomTitle,
      View linePrayVerse3BottomTitle, View linePrayVerse4BottomTitle,
      View linePrayVerse5BottomTitle, View linePrayVerse6BottomTitle,
      View linePrayVerse7BottomTitle, View linePrayVerse8BottomTitle,
      View linePrayVerse9BottomTitle, Button popupBtn, TextView prayCategoryName,
      RecyclerView recyclerPrayVerse10Bottom, RecyclerView recyclerPrayVerse1Bottom,
      RecyclerView recyclerPrayVerse1ContentBottom, RecyclerView recyclerPrayVerse1Top,
      RecyclerView recyclerPrayVerse2Bottom, RecyclerView recyclerPrayVerse2ContentBottom,
      RecyclerView recyclerPrayVerse3Bottom, RecyclerView recyclerPrayVerse4Bottom,
      RecyclerView recyclerPrayVerse5Bottom, RecyclerView recyclerPrayVerse6Bottom,
      RecyclerView recyclerPrayVerse7Bottom, RecyclerView recyclerPrayVerse8Bottom,
      RecyclerView recyclerPrayVerse9Bottom, TextView textDate, TextView textPrayContent1,
      TextView textPrayContent1Sub, TextView textPrayContent1Title, TextView textPrayContent2,
      TextView textPrayContent2Title, TextView textPrayContent3, TextView textPrayContent3Title,
      TextView textPrayContent4, TextView textPrayContent4Title, TextView textPrayContent5,
      TextView textPrayContent5Title, TextView textPrayTitle, TextView textPrayVerse10BottomTitle,
      TextView textPrayVerse1BottomTitle, TextView textPrayVerse1ContentBottomTitle,
      TextView textPrayVerse1TopTitle, TextView textPrayVerse2BottomTitle,
      TextView textPrayVerse2ContentBottomTitle, TextView textPrayVerse3BottomTitle,
      TextView textPrayVerse4BottomTitle, TextView textPrayVerse5BottomTitle,
      TextView textPrayVerse6BottomTitle, TextView textPrayVerse7BottomTitle,
      TextView textPrayVerse8BottomTitle, TextView textPrayVerse9BottomTitle) {
    // Java requires the super call first. The base class keeps the binding component and root view
    // here, and uses _localFieldCount for its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // One assignment per parameter, in the same order. Because the fields are final, this is the
    // only place they can be set, and a binding never points at different views later.
    this.btnNext = btnNext;
    this.btnPrayCopy = btnPrayCopy;
    this.btnPrayDownload = btnPrayDownload;
    this.btnPrayShare = btnPrayShare;
    this.btnPre = btnPre;
    this.btnTop = btnTop;
    this.content1ImageField = content1ImageField;
    this.fieldMyPrayAdd = fieldMyPrayAdd;
    this.imagePrayLogo = imagePrayLogo;
    this.layoutPrayBtnlayout = layoutPrayBtnlayout;
    this.layoutPrayContent1Title = layoutPrayContent1Title;
    this.layoutPrayContent2Title = layoutPrayContent2Title;
    this.layoutPrayContent3Title = layoutPrayContent3Title;
    this.layoutPrayContent4Title = layoutPrayContent4Title;
    this.layoutPrayContent5Title = layoutPrayContent5Title;
    this.layoutPrayExport = layoutPrayExport;
    this.layoutPrayScroll = layoutPrayScroll;
    // The verse 10 row is assigned before verse 1 here, following the alphabetical order of the
    // parameter list.
    this.layoutPrayVerse10BottomTitle = layoutPrayVerse10BottomTitle;
    this.layoutPrayVerse1BottomTitle = layoutPrayVerse1BottomTitle;
    this.layoutPrayVerse1ContentBottomTitle = layoutPrayVerse1ContentBottomTitle;
    this.layoutPrayVerse1TopTitle = layoutPrayVerse1TopTitle;
    this.layoutPrayVerse2BottomTitle = layoutPrayVerse2BottomTitle;
    this.layoutPrayVerse2ContentBottomTitle = layoutPrayVerse2ContentBottomTitle;
    this.layoutPrayVerse3BottomTitle = layoutPrayVerse3BottomTitle;
    this.layoutPrayVerse4BottomTitle = layoutPrayVerse4BottomTitle;
    this.layoutPrayVerse5BottomTitle = layoutPrayVerse5BottomTitle;
    this.layoutPrayVerse6BottomTitle = layoutPrayVerse6BottomTitle;
    this.layoutPrayVerse7BottomTitle = layoutPrayVerse7BottomTitle;
    this.layoutPrayVerse8BottomTitle = layoutPrayVerse8BottomTitle;
    this.layoutPrayVerse9BottomTitle = layoutPrayVerse9BottomTitle;
    // Divider views are assigned next, in the same content-then-verse order as the title rows
    // above.
    this.linePrayContent1Title = linePrayContent1Title;
    this.linePrayContent2Title = linePrayContent2Title;
    this.linePrayContent3Title = linePrayContent3Title;
    this.linePrayContent4Title = linePrayContent4Title;
    this.linePrayContent5Title = linePrayContent5Title;
    this.linePrayVerse10BottomTitle = linePrayVerse10BottomTitle;
    this.linePrayVerse1BottomTitle = linePrayVerse1BottomTitle;
    this.linePrayVerse1ContentBottomTitle = linePrayVerse1ContentBottomTitle;
    this.linePrayVerse1TopTitle = linePrayVerse1TopTitle;
    this.linePrayVerse2BottomTitle = linePrayVerse2BottomTitle;
    this.linePrayVerse2ContentBottomTitle = linePrayVerse2ContentBottomTitle;
    this.linePrayVerse3BottomTitle = linePrayVerse3BottomTitle;
    this.linePrayVerse4BottomTitle = linePrayVerse4BottomTitle;
    this.linePrayVerse5BottomTitle = linePrayVerse5BottomTitle;
    this.linePrayVerse6BottomTitle = linePrayVerse6BottomTitle;
    this.linePrayVerse7BottomTitle = linePrayVerse7BottomTitle;
    this.linePrayVerse8BottomTitle = linePrayVerse8BottomTitle;
    this.linePrayVerse9BottomTitle = linePrayVerse9BottomTitle;
    this.popupBtn = popupBtn;
    this.prayCategoryName = prayCategoryName;
    // Recycler fields follow the same thirteen-name order used for the verse title rows.
    this.recyclerPrayVerse10Bottom = recyclerPrayVerse10Bottom;
    this.recyclerPrayVerse1Bottom = recyclerPrayVerse1Bottom;
    this.recyclerPrayVerse1ContentBottom = recyclerPrayVerse1ContentBottom;
    this.recyclerPrayVerse1Top = recyclerPrayVerse1Top;
    this.recyclerPrayVerse2Bottom = recyclerPrayVerse2Bottom;
    this.recyclerPrayVerse2ContentBottom = recyclerPrayVerse2ContentBottom;
    this.recyclerPrayVerse3Bottom = recyclerPrayVerse3Bottom;
    this.recyclerPrayVerse4Bottom = recyclerPrayVerse4Bottom;
    this.recyclerPrayVerse5Bottom = recyclerPrayVerse5Bottom;
    this.recyclerPrayVerse6Bottom = recyclerPrayVerse6Bottom;
    this.recyclerPrayVerse7Bottom = recyclerPrayVerse7Bottom;
    this.recyclerPrayVerse8Bottom = recyclerPrayVerse8Bottom;
    this.recyclerPrayVerse9Bottom = recyclerPrayVerse9Bottom;
    // The TextView group comes last and ends with the thirteen verse title texts.
    this.textDate = textDate;
    this.textPrayContent1 = textPrayContent1;
    this.textPrayContent1Sub = textPrayContent1Sub;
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
    this.textPrayVerse1ContentBottomTitle = textPrayVerse1ContentBottomTitle;
    this.textPrayVerse1TopTitle = textPrayVerse1TopTitle;
    this.textPrayVerse2BottomTitle = textPrayVerse2BottomTitle;
    this.textPrayVerse2ContentBottomTitle = textPrayVerse2ContentBottomTitle;
    this.textPrayVerse3BottomTitle = textPrayVerse3BottomTitle;
    this.textPrayVerse4BottomTitle = textPrayVerse4BottomTitle;
    this.textPrayVerse5BottomTitle = textPrayVerse5BottomTitle;
    this.textPrayVerse6BottomTitle = textPrayVerse6BottomTitle;
    this.textPrayVerse7BottomTitle = textPrayVerse7BottomTitle;
    this.textPrayVerse8BottomTitle = textPrayVerse8BottomTitle;
    this.textPrayVerse9BottomTitle = textPrayVerse9BottomTitle;
  }

  /**
   * Passes the library's default component to the four-argument overload. When root is non-null,
   * it supplies layout params for the inflated tree, and attachToRoot also adds the tree to root.
   * When root is null, attachToRoot has no effect.
   */
  @NonNull
  public static FragmentPrayMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with no parent and no attach. The root view comes back detached, and the root
   * element's layout_ attributes are not turned into layout params until a parent adds it.
   */
  @NonNull
  public static FragmentPrayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit binding component. The other overloads route here or to
   * the two-argument form with the default component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPrayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pray_main under the given root and returns the
    // binding built for that layout. The component may be null.
    return ((FragmentPrayMainBinding)ViewDataBinding.<FragmentPrayMainBinding>inflateInternal(inflater, R.layout.fragment_pray_main, root, attachToRoot, component));
  }

  /**
   * Same inflation as above with the parent fixed to null and attach fixed to false. The
   * single-argument inflate reaches this path.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPrayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means the result always needs to be added to a parent by the
    // caller, for example as a fragment's view.
    return ((FragmentPrayMainBinding)ViewDataBinding.<FragmentPrayMainBinding>inflateInternal(inflater, R.layout.fragment_pray_main, null, false, component));
  }

  /**
   * Wraps a view that already exists instead of inflating a new one. The view is expected to be
   * the root of a tree built from fragment_pray_main, and the default component is supplied.
   */
  public static FragmentPrayMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component, reached by the one-argument bind above.
   */
  @Deprecated
  public static FragmentPrayMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes component, view and layout id in that order, which differs from this
    // method's own parameter order. The cast narrows the base result to this layout's binding
    // type.
    return (FragmentPrayMainBinding)bind(component, view, R.layout.fragment_pray_main);
  }
}
