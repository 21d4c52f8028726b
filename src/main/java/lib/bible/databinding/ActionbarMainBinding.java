/*
 * Binds the layout R.layout.actionbar_main. inflate creates the view tree, and bind looks up every
 * required child by id and stores each one in a public final field, so callers need no lookups of
 * their own. The lookups run in a fixed order inside a labeled block. The first id that cannot be
 * found breaks out, and that id is turned into its resource name for a NullPointerException
 * message. A binding therefore exists only when all twenty-eight child views were found, so every
 * field is non-null for the life of the object.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ActionbarMainBinding implements ViewBinding {
  /**
   * The layout root, typed as ConstraintLayout because bind casts the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type must match the view class used in the layout. findChildViewById
   * returns through a generic cast, so a mismatch fails with ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout buttonBible;

  @NonNull
  public final LinearLayout buttonBook;

  /**
   * ImageButtons are clickable and focusable by default, unlike the LinearLayout fields, which are
   * not clickable unless the layout or code makes them so.
   */
  @NonNull
  public final ImageButton buttonDelivery;

  @NonNull
  public final LinearLayout buttonEditedList;

  @NonNull
  public final ImageButton buttonFavorite;

  @NonNull
  public final ImageButton buttonSearch;

  @NonNull
  public final ImageButton buttonSetting;

  @NonNull
  public final TextView buttonTextBible;

  @NonNull
  public final LinearLayout buttonVerse;

  @NonNull
  public final ImageView downButtonBible;

  @NonNull
  public final ImageView downButtonBook;

  @NonNull
  public final ImageView downButtonVerse;

  @NonNull
  public final ImageView gotoCoupang;

  @NonNull
  public final ImageView iconEditedList;

  @NonNull
  public final ImageView imageCoupang;

  @NonNull
  public final LinearLayout layoutBook;

  @NonNull
  public final LinearLayout layoutClock;

  @NonNull
  public final ConstraintLayout layoutCoupang;

  @NonNull
  public final ConstraintLayout layoutDateTime;

  @NonNull
  public final ConstraintLayout layoutFunctions;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TextView textButtonBook;

  @NonNull
  public final TextView textButtonEditedList;

  @NonNull
  public final TextView textButtonVerse;

  /**
   * A TextClock updates its own displayed time, so no caller has to refresh it.
   */
  @NonNull
  public final TextClock textClock;

  /**
   * A ConstraintLayout, not a TextView, so it offers no setText.
   */
  @NonNull
  public final ConstraintLayout textCoupang;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textIcon;

  /**
   * Private, so instances come only from bind, which checks that every argument was found.
   */
  private ActionbarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonBible, @NonNull LinearLayout buttonBook,
      @NonNull ImageButton buttonDelivery, @NonNull LinearLayout buttonEditedList,
      @NonNull ImageButton buttonFavorite, @NonNull ImageButton buttonSearch,
      @NonNull ImageButton buttonSetting, @NonNull TextView buttonTextBible,
      @NonNull LinearLayout buttonVerse, @NonNull ImageView downButtonBible,
      @NonNull ImageView downButtonBook, @NonNull ImageView downButtonVerse,
      @NonNull ImageView gotoCoupang, @NonNull ImageView iconEditedList,
      @NonNull ImageView imageCoupang, @NonNull LinearLayout layoutBook,
      @NonNull LinearLayout layoutClock, @NonNull ConstraintLayout layoutCoupang,
      @NonNull ConstraintLayout layoutDateTime, @NonNull ConstraintLayout layoutFunctions,
      @NonNull LinearLayout text, @NonNull TextView textButtonBook,
      @NonNull TextView textButtonEditedList, @NonNull TextView textButtonVerse,
      @NonNull TextClock textClock, @NonNull ConstraintLayout textCoupang,
      @NonNull TextView textDate, @NonNull TextView textIcon) {
    this.rootView = rootView;
    this.buttonBible = buttonBible;
    this.buttonBook = buttonBook;
    this.buttonDelivery = buttonDelivery;
    this.buttonEditedList = buttonEditedList;
    this.buttonFavorite = buttonFavorite;
    this.buttonSearch = buttonSearch;
    this.buttonSetting = buttonSetting;
    this.buttonTextBible = buttonTextBible;
    this.buttonVerse = buttonVerse;
    this.downButtonBible = downButtonBible;
    this.downButtonBook = downButtonBook;
    this.downButtonVerse = downButtonVerse;
    this.gotoCoupang = gotoCoupang;
    this.iconEditedList = iconEditedList;
    this.imageCoupang = imageCoupang;
    this.layoutBook = layoutBook;
    this.layoutClock = layoutClock;
    this.layoutCoupang = layoutCoupang;
    this.layoutDateTime = layoutDateTime;
    this.layoutFunctions = layoutFunctions;
    this.text = text;
    this.textButtonBook = textButtonBook;
    this.textButtonEditedList = textButtonEditedList;
    this.textButtonVerse = textButtonVerse;
    this.textClock = textClock;
    this.textCoupang = textCoupang;
    this.textDate = textDate;
    this.textIcon = textIcon;
  }

  /**
   * Returns the same view object that was given to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere and the root's layout
   * parameters are not resolved against a parent.
   */
  @NonNull
  public static ActionbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout root itself rather
    // than the parent. Attaching is done afterwards by addView, and that path requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.actionbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind serves both inflate paths as well as callers that already hold an inflated view.
    return bind(root);
  }

  @NonNull
  public static ActionbarMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // On any failure, each lookup breaks to the code after this block. A successful pass therefore
    // returns from inside, and the throw below runs only for a missing view, with id still holding
    // the id that failed.
    missingId: {
      // Lookups follow declaration order, so when several views are missing the message names only
      // the first one in this sequence. For example, if both button_book and text_date are absent,
      // only button_book is reported.
      id = R.id.button_bible;
      LinearLayout buttonBible = ViewBindings.findChildViewById(rootView, id);
      if (buttonBible == null) {
        break missingId;
      }

      id = R.id.button_book;
      LinearLayout buttonBook = ViewBindings.findChildViewById(rootView, id);
      if (buttonBook == null) {
        break missingId;
      }

      id = R.id.button_delivery;
      ImageButton buttonDelivery = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelivery == null) {
        break missingId;
      }

      id = R.id.button_edited_list;
      LinearLayout buttonEditedList = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditedList == null) {
        break missingId;
      }

      id = R.id.button_favorite;
      ImageButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.button_setting;
      ImageButton buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.button_text_bible;
      TextView buttonTextBible = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextBible == null) {
        break missingId;
      }

      id = R.id.button_verse;
      LinearLayout buttonVerse = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerse == null) {
        break missingId;
      }

      id = R.id.down_button_bible;
      ImageView downButtonBible = ViewBindings.findChildViewById(rootView, id);
      if (downButtonBible == null) {
        break missingId;
      }

      id = R.id.down_button_book;
      ImageView downButtonBook = ViewBindings.findChildViewById(rootView, id);
      if (downButtonBook == null) {
        break missingId;
      }

      id = R.id.down_button_verse;
      ImageView downButtonVerse = ViewBindings.findChildViewById(rootView, id);
      if (downButtonVerse == null) {
        break missingId;
      }

      id = R.id.goto_coupang;
      ImageView gotoCoupang = ViewBindings.findChildViewById(rootView, id);
      if (gotoCoupang == null) {
        break missingId;
      }

      id = R.id.icon_edited_list;
      ImageView iconEditedList = ViewBindings.findChildViewById(rootView, id);
      if (iconEditedList == null) {
        break missingId;
      }

      id = R.id.image_coupang;
      ImageView imageCoupang = ViewBindings.findChildViewById(rootView, id);
      if (imageCoupang == null) {
        break missingId;
      }

      id = R.id.layout_book;
      LinearLayout layoutBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutBook == null) {
        break missingId;
      }

      id = R.id.layout_clock;
      LinearLayout layoutClock = ViewBindings.findChildViewById(rootView, id);
      if (layoutClock == null) {
        break missingId;
      }

      id = R.id.layout_coupang;
      ConstraintLayout layoutCoupang = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupang == null) {
        break missingId;
      }

      id = R.id.layout_date_time;
      ConstraintLayout layoutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layout_functions;
      ConstraintLayout layoutFunctions = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunctions == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_button_book;
      TextView textButtonBook = ViewBindings.findChildViewById(rootView, id);
      if (textButtonBook == null) {
        break missingId;
      }

      id = R.id.text_button_edited_list;
      TextView textButtonEditedList = ViewBindings.findChildViewById(rootView, id);
      if (textButtonEditedList == null) {
        break missingId;
      }

      id = R.id.text_button_verse;
      TextView textButtonVerse = ViewBindings.findChildViewById(rootView, id);
      if (textButtonVerse == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_coupang;
      ConstraintLayout textCoupang = ViewBindings.findChildViewById(rootView, id);
      if (textCoupang == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_icon;
      TextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding a view of another type
      // fails here with ClassCastException, even after all lookups succeeded.
      return new ActionbarMainBinding((ConstraintLayout) rootView, buttonBible, buttonBook,
          buttonDelivery, buttonEditedList, buttonFavorite, buttonSearch, buttonSetting,
          buttonTextBible, buttonVerse, downButtonBible, downButtonBook, downButtonVerse, gotoCoupang,
          iconEditedList, imageCoupang, layoutBook, layoutClock, layoutCoupang, layoutDateTime,
          layoutFunctions, text, textButtonBook, textButtonEditedList, textButtonVerse, textClock,
          textCoupang, textDate, textIcon);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException serves as the missing-view signal. A caller catching it sees the
    // resource name, so a missing text_icon gives a message ending in id/text_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
