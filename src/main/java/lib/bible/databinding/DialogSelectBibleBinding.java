/*
 * View binding for dialog_select_bible. inflate creates the layout and passes its root to bind,
 * which looks up eleven required descendants in a fixed order inside a labeled block. The first
 * absent view breaks out with its id, which becomes the resource name in a NullPointerException.
 * One lookup, item_favorite, is not kept as a plain view: the found view is handed to
 * ItemDialogSelectBibleBinding.bind, and the resulting nested binding is stored. Every other field
 * is the view itself, cast to the type its lookup declares.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class DialogSelectBibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bibleTogether;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout buttonSetSideBible;

  @NonNull
  public final ImageView buttonSetSideBibleArrow;

  @NonNull
  public final ImageView imgSetBibleIcon;

  /**
   * Holds a nested binding rather than a View, so the views inside the included item are reached
   * through this object's own fields.
   */
  @NonNull
  public final ItemDialogSelectBibleBinding itemFavorite;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleBible;

  @NonNull
  public final TextView textTogether;

  /**
   * Private, so the only way to get an instance is through bind, which checks every lookup first.
   */
  private DialogSelectBibleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bibleTogether, @NonNull Button buttonDone,
      @NonNull LinearLayout buttonSetSideBible, @NonNull ImageView buttonSetSideBibleArrow,
      @NonNull ImageView imgSetBibleIcon, @NonNull ItemDialogSelectBibleBinding itemFavorite,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView list, @NonNull TextView textTitle,
      @NonNull TextView textTitleBible, @NonNull TextView textTogether) {
    this.rootView = rootView;
    this.bibleTogether = bibleTogether;
    this.buttonDone = buttonDone;
    this.buttonSetSideBible = buttonSetSideBible;
    this.buttonSetSideBibleArrow = buttonSetSideBibleArrow;
    this.imgSetBibleIcon = imgSetBibleIcon;
    this.itemFavorite = itemFavorite;
    this.layoutTitle = layoutTitle;
    this.list = list;
    this.textTitle = textTitle;
    this.textTitleBible = textTitleBible;
    this.textTogether = textTogether;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root. Attaching happens below, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_select_bible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBibleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the code after the block, carrying the id of the view that
    // was missing.
    missingId: {
      id = R.id.bible_together;
      // Each lookup searches the descendants of rootView, and the order of the checks decides
      // which id is reported when several are missing.
      LinearLayout bibleTogether = ViewBindings.findChildViewById(rootView, id);
      if (bibleTogether == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_set_side_bible;
      LinearLayout buttonSetSideBible = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetSideBible == null) {
        break missingId;
      }

      id = R.id.button_set_side_bible_arrow;
      ImageView buttonSetSideBibleArrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetSideBibleArrow == null) {
        break missingId;
      }

      id = R.id.img_set_bible_icon;
      ImageView imgSetBibleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSetBibleIcon == null) {
        break missingId;
      }

      id = R.id.item_favorite;
      // Typed as View because it only serves as the root for the nested binding.
      View itemFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itemFavorite == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it throws propagates
      // out of this method instead of going through the missing-id path. For example, if
      // layout_title is also absent, that missing id is never checked.
      ItemDialogSelectBibleBinding binditemFavorite = ItemDialogSelectBibleBinding.bind(itemFavorite);

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_bible;
      TextView textTitleBible = ViewBindings.findChildViewById(rootView, id);
      if (textTitleBible == null) {
        break missingId;
      }

      id = R.id.text_together;
      TextView textTogether = ViewBindings.findChildViewById(rootView, id);
      if (textTogether == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new DialogSelectBibleBinding((LinearLayout) rootView, bibleTogether, buttonDone,
          buttonSetSideBible, buttonSetSideBibleArrow, imgSetBibleIcon, binditemFavorite,
          layoutTitle, list, textTitle, textTitleBible, textTogether);
    }
    // For example, if text_title is absent, id holds R.id.text_title when the block is left, and
    // its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
