/*
 * Wraps the inflated item_dialog_select_book layout in an object whose public fields point
 * straight at its child views. Both inflate overloads build the view tree from that resource and
 * pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves each
 * required child by ID in a fixed order and fails on the first one absent, so a returned instance
 * has every field set. The root LinearLayout is exposed both through getRoot and as layoutItem.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemDialogSelectBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView quranTextBook;

  @NonNull
  public final TextView textBook;

  @NonNull
  public final TextView textIcon;

  @NonNull
  public final TextView textItemHeader;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textProgressPercent;

  @NonNull
  public final TextView textTestament;

  @NonNull
  public final View underline;

  /**
   * Private, so instances come only from bind after every view has been found; the fields never
   * change afterward.
   */
  private ItemDialogSelectBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutProgress, @NonNull TextView quranTextBook,
      @NonNull TextView textBook, @NonNull TextView textIcon, @NonNull TextView textItemHeader,
      @NonNull TextView textProgress, @NonNull TextView textProgressPercent,
      @NonNull TextView textTestament, @NonNull View underline) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.layoutItem = layoutItem;
    this.layoutProgress = layoutProgress;
    this.quranTextBook = quranTextBook;
    this.textBook = textBook;
    this.textIcon = textIcon;
    this.textItemHeader = textItemHeader;
    this.textProgress = textProgress;
    this.textProgressPercent = textProgressPercent;
    this.textTestament = textTestament;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // params, and attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.item_dialog_select_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectBookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it names the view that failed. If text_book
      // were absent, the three earlier lookups would succeed and the message would end in
      // id/text_book.
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // layoutItem is the root itself, taken by a cast, because findChildViewById searches only
      // the root's descendants. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.quran_text_book;
      TextView quranTextBook = ViewBindings.findChildViewById(rootView, id);
      if (quranTextBook == null) {
        break missingId;
      }

      id = R.id.text_book;
      TextView textBook = ViewBindings.findChildViewById(rootView, id);
      if (textBook == null) {
        break missingId;
      }

      id = R.id.text_icon;
      TextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.text_item_header;
      TextView textItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (textItemHeader == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_progress_percent;
      TextView textProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (textProgressPercent == null) {
        break missingId;
      }

      id = R.id.text_testament;
      TextView textTestament = ViewBindings.findChildViewById(rootView, id);
      if (textTestament == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and layoutItem refer to the same object.
      return new ItemDialogSelectBookBinding((LinearLayout) rootView, imgCheck, layoutItem,
          layoutProgress, quranTextBook, textBook, textIcon, textItemHeader, textProgress,
          textProgressPercent, textTestament, underline);
    }
    // Reached only by a break. getResourceName gives the full package:id/name form, which
    // identifies the absent view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
