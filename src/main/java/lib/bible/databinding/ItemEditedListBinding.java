/*
 * Wraps the inflated item_edited_list layout, exposing a delete button, a move-handle image, a
 * check image, two text views and an underline. The inflate overloads create the tree from that
 * resource and pass its root to bind. bind resolves the six children in a fixed order and aborts
 * on the first one missing. An instance is built only after every lookup succeeds, so none of the
 * public fields is null; layoutItem and getRoot both give the root LinearLayout.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemEditedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageView imageItemMove;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textBookInfo;

  @NonNull
  public final TextView textItem;

  @NonNull
  public final View underline;

  /**
   * Receives the root twice, as rootView and as layoutItem, because bind passes the same view for
   * both.
   */
  private ItemEditedListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ImageView imageItemMove,
      @NonNull ImageView imgCheck, @NonNull LinearLayout layoutItem,
      @NonNull TextView textBookInfo, @NonNull TextView textItem, @NonNull View underline) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.imageItemMove = imageItemMove;
    this.imgCheck = imgCheck;
    this.layoutItem = layoutItem;
    this.textBookInfo = textBookInfo;
    this.textItem = textItem;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_edited_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditedListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The first lookup that returns null decides the message. With image_item_move absent,
      // button_delete is found, id is left as R.id.image_item_move, and the break skips all later
      // lookups.
      id = R.id.button_delete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.image_item_move;
      ImageView imageItemMove = ViewBindings.findChildViewById(rootView, id);
      if (imageItemMove == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, since findChildViewById looks only among
      // descendants.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.text_book_info;
      TextView textBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBookInfo == null) {
        break missingId;
      }

      id = R.id.text_item;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ItemEditedListBinding((LinearLayout) rootView, buttonDelete, imageItemMove,
          imgCheck, layoutItem, textBookInfo, textItem, underline);
    }
    // Only a break reaches here, so id always names a missing child, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
