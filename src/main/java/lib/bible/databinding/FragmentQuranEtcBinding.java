/*
 * Declares the abstract binding for the fragment_quran_etc layout. It has one public final field
 * per view with an id, a constructor that takes all those views ready-made, and static inflate and
 * bind factories. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.fragment_quran_etc. The non-deprecated overloads differ from the deprecated ones only
 * by filling in DataBindingUtil.getDefaultComponent(). Callers obtain an instance from a factory
 * and then reach each view through its field.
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

public abstract class FragmentQuranEtcBinding extends ViewDataBinding {
  /**
   * btnNext, btnPinch, btnPre and btnTop are typed ImageButton. This class attaches no listeners
   * to them, so any click behavior comes from the code holding the binding.
   */
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPinch;

  /**
   * The copy, download and share controls are LinearLayouts, not Buttons, so a click handler has
   * to be set on the container view itself.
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
   * Only content entry 1 has an image field and an image layout here. Content entries 2 to 5 have
   * just a title and a body TextView.
   */
  @NonNull
  public final ImageView content1ImageField;

  @NonNull
  public final ImageView imagePrayLogo;

  /**
   * Bottom containers exist only for numbers 1, 3 and 9, each with a matching
   * layoutTitleBottomMother field. Code that picks one by number has to use these three values.
   */
  @NonNull
  public final LinearLayout layoutBottomMother1;

  @NonNull
  public final LinearLayout layoutBottomMother3;

  @NonNull
  public final LinearLayout layoutBottomMother9;

  @NonNull
  public final ConstraintLayout layoutContent1Image;

  @NonNull
  public final ConstraintLayout layoutPrayBtnlayout;

  @NonNull
  public final LinearLayout layoutPrayExport;

  @NonNull
  public final NestedScrollView layoutPrayScroll;

  @NonNull
  public final LinearLayout layoutTitleBottomMother1;

  @NonNull
  public final LinearLayout layoutTitleBottomMother3;

  @NonNull
  public final LinearLayout layoutTitleBottomMother9;

  @NonNull
  public final Button popupBtn;

  @NonNull
  public final TextView prayCategoryName;

  /**
   * There are ten RecyclerViews numbered 1 to 10, each paired by number with a
   * textPrayVerseNBottomTitle TextView. Fields are declared in name order, so 10 comes before 1.
   */
  @NonNull
  public final RecyclerView recyclerPrayVerse10Bottom;

  @NonNull
  public final RecyclerView recyclerPrayVerse1Bottom;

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

  /**
   * There are five content entries, each made of a body TextView and a Title TextView with the
   * same number.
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

  @NonNull
  public final TextView textPrayVerse10BottomTitle;

  @NonNull
  public final TextView textPrayVerse1BottomTitle;

  /**
   * The verse line TextView exists only for verse 1. No other verse number has one.
   */
  @NonNull
  public final TextView textPrayVerse1Line;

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
   * Stores each passed view in the field of the same name. Arguments are positional and many share
   * a type, so a subclass that swaps two TextViews still compiles but leaves two fields pointing
   * at the wrong views. _localFieldCount is forwarded to ViewDataBinding and sets how many
   * observable fields the binding tracks.
   */
  public FragmentQuranEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNext, ImageButton btnPinch, LinearLayout btnPrayCopy,
      LinearLayout btnPrayDownload, LinearLayout btnPrayShare, ImageButton btnPre,
      ImageButton btnTop, ImageView content1ImageField, ImageView imagePrayLogo,
      LinearLayout layoutBottomMother1, LinearLayout layoutBottomMother3,
      LinearLayout layoutBottomMother9, ConstraintLayout layoutContent1Image,
      ConstraintLayout layoutPrayBtnlayout, LinearLayout layoutPrayExport,
      NestedScrollView layoutPrayScroll, LinearLayout layoutTitleBottomMother1,
      LinearLayout layoutTitleBottomMother3, LinearLayout layoutTitleBottomMother9, Button popupBtn,
      TextView prayCategoryName, RecyclerView recyclerPrayVerse10Bottom,
      RecyclerView recyclerPrayVerse1Bottom, RecyclerView recyclerPrayVerse2Bottom,
      RecyclerView recyclerPrayVerse3Bottom, RecyclerView recyclerPrayVerse4Bottom,
      RecyclerView recyclerPrayVerse5Bottom, RecyclerView recyclerPrayVerse6Bottom,
      RecyclerView recyclerPrayVerse7Bottom, RecyclerView recyclerPrayVerse8Bottom,
      RecyclerView recyclerPrayVerse9Bottom, TextView textDate, TextView textPrayContent1,
      TextView textPrayContent1Title, TextView textPrayContent2, TextView textPrayContent2Title,
      TextView textPrayContent3, TextView textPrayContent3Title, TextView textPrayContent4,
      TextView textPrayContent4Title, TextView textPrayContent5, TextView textPrayContent5Title,
      TextView textPrayTitle, TextView textPrayVerse10BottomTitle,
      TextView textPrayVerse1BottomTitle, TextView textPrayVerse1Line,
      TextView textPrayVerse2BottomTitle, TextView textPrayVerse3BottomTitle,
      TextView textPrayVerse4BottomTitle, TextView textPrayVerse5BottomTitle,
      TextView textPrayVerse6BottomTitle, TextView textPrayVerse7BottomTitle,
      TextView textPrayVerse8BottomTitle, TextView textPrayVerse9BottomTitle) {
    // super runs first and the fields are assigned after it, so these fields are still null while
    // the ViewDataBinding constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPinch = btnPinch;
    this.btnPrayCopy = btnPrayCopy;
    this.btnPrayDownload = btnPrayDownload;
    this.btnPrayShare = btnPrayShare;
    this.btnPre = btnPre;
    this.btnTop = btnTop;
    this.content1ImageField = content1ImageField;
    this.imagePrayLogo = imagePrayLogo;
    this.layoutBottomMother1 = layoutBottomMother1;
    this.layoutBottomMother3 = layoutBottomMother3;
    this.layoutBottomMother9 = layoutBottomMother9;
    this.layoutContent1Image = layoutContent1Image;
    this.layoutPrayBtnlayout = layoutPrayBtnlayout;
    this.layoutPrayExport = layoutPrayExport;
    this.layoutPrayScroll = layoutPrayScroll;
    this.layoutTitleBottomMother1 = layoutTitleBottomMother1;
    this.layoutTitleBottomMother3 = layoutTitleBottomMother3;
    this.layoutTitleBottomMother9 = layoutTitleBottomMother9;
    this.popupBtn = popupBtn;
    this.prayCategoryName = prayCategoryName;
    this.recyclerPrayVerse10Bottom = recyclerPrayVerse10Bottom;
    this.recyclerPrayVerse1Bottom = recyclerPrayVerse1Bottom;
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
    this.textPrayVerse1Line = textPrayVerse1Line;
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
   * Inflates fragment_quran_etc with the default component. When attachToRoot is true the new view
   * is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentQuranEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach. The caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentQuranEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated, using the default component. The layout id
   * fragment_quran_etc is passed along so the library builds this layout's binding for the view.
   */
  public static FragmentQuranEtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit component typed Object. The three-argument overload calls it
   * with the default component, so the two behave the same apart from that argument.
   */
  @Deprecated
  @NonNull
  public static FragmentQuranEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuranEtcBinding>inflateInternal(inflater, R.layout.fragment_quran_etc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQuranEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attach. The one-argument inflate reaches this path
    // through its default component.
    return ViewDataBinding.<FragmentQuranEtcBinding>inflateInternal(inflater, R.layout.fragment_quran_etc, null, false, component);
  }

  @Deprecated
  public static FragmentQuranEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type, while callers
    // expect this layout's binding.
    return (FragmentQuranEtcBinding)bind(component, view, R.layout.fragment_quran_etc);
  }
}
