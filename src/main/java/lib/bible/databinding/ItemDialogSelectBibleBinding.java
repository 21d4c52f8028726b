/*
 * Binds the row layout item_dialog_select_bible to typed references for a Bible selection item:
 * icon and check images, two text labels, a lock section, and a progress area with a circular bar
 * and text. inflate builds the view and passes it to bind, which looks up each child id in turn
 * and constructs the holder only when all of them are found. The root view itself is exposed both
 * through getRoot and as layoutItem. A missing child aborts with a NullPointerException naming
 * that resource.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemDialogSelectBibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cirProgress;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutLock;

  @NonNull
  public final RelativeLayout progressField;

  @NonNull
  public final TextView textBible;

  @NonNull
  public final TextView textBibleFull;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final View underline;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * a found view.
   */
  private ItemDialogSelectBibleBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cirProgress, @NonNull ImageView imgCheck, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout layoutLock,
      @NonNull RelativeLayout progressField, @NonNull TextView textBible,
      @NonNull TextView textBibleFull, @NonNull TextView textProgress, @NonNull View underline) {
    this.rootView = rootView;
    this.cirProgress = cirProgress;
    this.imgCheck = imgCheck;
    this.imgIcon = imgIcon;
    this.layoutItem = layoutItem;
    this.layoutLock = layoutLock;
    this.progressField = progressField;
    this.textBible = textBible;
    this.textBibleFull = textBibleFull;
    this.textProgress = textProgress;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectBibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectBibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false defers
    // attaching. The view is added on the next line only when requested, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dialog_select_bible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectBibleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break the code below the block knows
    // which view was missing; for example, an absent img_icon produces a message with
    // R.id.img_icon's resource name.
    missingId: {
      id = R.id.cir_progress;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      ProgressBar cirProgress = ViewBindings.findChildViewById(rootView, id);
      if (cirProgress == null) {
        break missingId;
      }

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

      // The root is the layout_item view, so it is cast instead of searched for; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_lock;
      LinearLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.progress_field;
      RelativeLayout progressField = ViewBindings.findChildViewById(rootView, id);
      if (progressField == null) {
        break missingId;
      }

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

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ItemDialogSelectBibleBinding((LinearLayout) rootView, cirProgress, imgCheck,
          imgIcon, layoutItem, layoutLock, progressField, textBible, textBibleFull, textProgress,
          underline);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
