/*
 * Wraps the inflated item_dialog_setting layout, giving direct references to its check image, text
 * and underline views. The inflate overloads create the tree from that resource and hand its root
 * to bind. bind resolves img_check, text_content and underline in that order and throws, naming
 * the first one absent. layoutItem and getRoot both give the root LinearLayout.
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

public final class ItemDialogSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final View underline;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * layoutItem.
   */
  private ItemDialogSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull LinearLayout layoutItem, @NonNull TextView textContent, @NonNull View underline) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.layoutItem = layoutItem;
    this.textContent = textContent;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the layout params of the inflated root; attaching, if asked for,
    // happens next through addView.
    View root = inflater.inflate(R.layout.item_dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the exact missing view.
      // A layout lacking underline passes the first two checks and throws with id/underline in the
      // message.
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ItemDialogSettingBinding((LinearLayout) rootView, imgCheck, layoutItem,
          textContent, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
