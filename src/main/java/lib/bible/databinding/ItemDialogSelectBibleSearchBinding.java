/*
 * Binds the item_dialog_select_bible_search row to typed references: check and icon images, a
 * short and a full Bible label, and an underline, with the root LinearLayout also serving as
 * layoutItem. inflate creates the row and hands it to bind, which finds each child by id in a
 * fixed order and builds the holder only if every lookup succeeds. The first missing child ends
 * the search with a NullPointerException naming its resource.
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

public final class ItemDialogSelectBibleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textBible;

  @NonNull
  public final TextView textBibleFull;

  @NonNull
  public final View underline;

  /**
   * Private, so only bind creates instances, and only after every child view has been found.
   */
  private ItemDialogSelectBibleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck, @NonNull ImageView imgIcon, @NonNull LinearLayout layoutItem,
      @NonNull TextView textBible, @NonNull TextView textBibleFull, @NonNull View underline) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgIcon = imgIcon;
    this.layoutItem = layoutItem;
    this.textBible = textBible;
    this.textBibleFull = textBibleFull;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectBibleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectBibleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dialog_select_bible_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectBibleSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup lets a break carry the missing view's id to the error code
    // below the block, e.g. a missing underline yields a message with R.id.underline's resource
    // name.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // layoutItem is the root itself, since findChildViewById only searches below the root; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.text_bible;
      TextView textBible = ViewBindings.findChildViewById(rootView, id);
      if (textBible == null) {
        break missingId;
      }

      id = R.id.text_bible_full;
      TextView textBibleFull = ViewBindings.findChildViewById(rootView, id);
      if (textBibleFull == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ItemDialogSelectBibleSearchBinding((LinearLayout) rootView, imgCheck, imgIcon,
          layoutItem, textBible, textBibleFull, underline);
    }
    // Only reached after a failed lookup, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
