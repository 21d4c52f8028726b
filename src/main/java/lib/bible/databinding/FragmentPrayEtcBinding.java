/*
 * Holds typed, final references to the views of the fragment_pray_etc layout and offers static
 * factories that create or attach a binding for that layout. Callers either inflate the layout
 * through one of the inflate overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal, or wrap an already inflated root through bind. A concrete
 * subclass hands the view objects to the single constructor, which stores them so code can reach
 * each view as a field instead of looking it up by id. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take
 * one.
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
 * Abstract, so only a subclass that has already located the views can build it; because the fields
 * are public final, each one keeps the view it was given for the life of the binding.
 */
public abstract class FragmentPrayEtcBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPinch;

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

  @NonNull
  public final ImageView content1ImageField;

  @NonNull
  public final ImageView imagePrayLogo;

  @NonNull
  public final ConstraintLayout layoutContent1Image;

  @NonNull
  public final ConstraintLayout layoutPrayBtnlayout;

  @NonNull
  public final LinearLayout layoutPrayExport;

  @NonNull
  public final NestedScrollView layoutPrayScroll;

  @NonNull
  public final Button popupBtn;

  @NonNull
  public final TextView prayCategoryName;

  /**
   * The eleven RecyclerView fields hold only the views; nothing here sets an adapter or layout
   * manager, so code using this binding must attach those before any rows can appear.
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

  /**
   * The bottom title fields follow the same numbered scheme as the recycler fields, while
   * textPrayVerse1ContentBottomTitle and textPrayVerse1TopTitle stand outside it; the constructor
   * matches all of them by position, not by name.
   */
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
   * Takes every view as a separate argument and copies each to its field. Arguments are matched by
   * position only, so this order must stay identical to the order in which the subclass passes its
   * cast views; swapping two parameters of the same type, such as two TextViews, would still
   * compile and bind the wrong view. _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  public FragmentPrayEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNext, ImageButton btnPinch, LinearLayout btnPrayCopy,
      LinearLayout btnPrayDownload, LinearLayout btnPrayShare, ImageButton btnPre,
      ImageButton btnTop, ImageView content1ImageField, ImageView imagePrayLogo,
      ConstraintLayout layoutContent1Image, ConstraintLayout layoutPrayBtnlayout,
      LinearLayout layoutPrayExport, NestedScrollView layoutPrayScroll, Button popupBtn,
      TextView prayCategoryName, RecyclerView recyclerPrayVerse10Bottom,
      RecyclerView recyclerPrayVerse1Bottom, RecyclerView recyclerPrayVerse1Top,
      RecyclerView recyclerPrayVerse2Bottom, RecyclerView recyclerPrayVerse3Bottom,
      RecyclerView recyclerPrayVerse4Bottom, RecyclerView recyclerPrayVerse5Bottom,
      RecyclerView recyclerPrayVerse6Bottom, RecyclerView recyclerPrayVerse7Bottom,
      RecyclerView recyclerPrayVerse8Bottom, RecyclerView recyclerPrayVerse9Bottom,
      TextView textDate, TextView textPrayContent1, TextView textPrayContent1Sub,
      TextView textPrayContent1Title, TextView textPrayContent2, TextView textPrayContent2Title,
      TextView textPrayContent3, TextView textPrayContent3Title, TextView textPrayContent4,
      TextView textPrayContent4Title, TextView textPrayContent5, TextView textPrayContent5Title,
      TextView textPrayTitle, TextView textPrayVerse10BottomTitle, TextView textPrayVerse1BottomTitle,
      TextView textPrayVerse1ContentBottomTitle, TextView textPrayVerse1TopTitle,
      TextView textPrayVerse2BottomTitle, TextView textPrayVerse3BottomTitle,
      TextView textPrayVerse4BottomTitle, TextView textPrayVerse5BottomTitle,
      TextView textPrayVerse6BottomTitle, TextView textPrayVerse7BottomTitle,
      TextView textPrayVerse8BottomTitle, TextView textPrayVerse9BottomTitle) {
    // Must run first, as Java requires; it hands the component, root view and local field count to
    // ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter order; each reference is stored as given, with no null
    // check.
    this.btnNext = btnNext;
    this.btnPinch = btnPinch;
    this.btnPrayCopy = btnPrayCopy;
    this.btnPrayDownload = btnPrayDownload;
    this.btnPrayShare = btnPrayShare;
    this.btnPre = btnPre;
    this.btnTop = btnTop;
    this.content1ImageField = content1ImageField;
    this.imagePrayLogo = imagePrayLogo;
    this.layoutContent1Image = layoutContent1Image;
    this.layoutPrayBtnlayout = layoutPrayBtnlayout;
    this.layoutPrayExport = layoutPrayExport;
    this.layoutPrayScroll = layoutPrayScroll;
    this.popupBtn = popupBtn;
    this.prayCategoryName = prayCategoryName;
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
    this.textPrayVerse3BottomTitle = textPrayVerse3BottomTitle;
    this.textPrayVerse4BottomTitle = textPrayVerse4BottomTitle;
    this.textPrayVerse5BottomTitle = textPrayVerse5BottomTitle;
    this.textPrayVerse6BottomTitle = textPrayVerse6BottomTitle;
    this.textPrayVerse7BottomTitle = textPrayVerse7BottomTitle;
    this.textPrayVerse8BottomTitle = textPrayVerse8BottomTitle;
    this.textPrayVerse9BottomTitle = textPrayVerse9BottomTitle;
  }

  /**
   * Inflates a new root with no parent by forwarding to the component overload with the default
   * component; use the overload that takes a root when layout parameters from a parent are needed.
   */
  @NonNull
  public static FragmentPrayEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrayEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot, so the inflated root comes back
    // detached and the caller must add binding.getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentPrayEtcBinding>inflateInternal(inflater, R.layout.fragment_pray_etc, null, false, component);
  }

  @NonNull
  public static FragmentPrayEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrayEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflater can take layout parameters from it; when attachToRoot is
    // true the new view is also added to root.
    return ViewDataBinding.<FragmentPrayEtcBinding>inflateInternal(inflater, R.layout.fragment_pray_etc, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_pray_etc instead of inflating a new one, using the
   * default component.
   */
  public static FragmentPrayEtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrayEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result; the cast only
    // holds when the binding returned for view belongs to this layout.
    return (FragmentPrayEtcBinding)bind(component, view, R.layout.fragment_pray_etc);
  }
}
