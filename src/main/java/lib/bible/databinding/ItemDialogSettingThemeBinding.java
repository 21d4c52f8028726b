/*
 * Wraps the inflated item_dialog_setting_theme layout, which has the same views as the plain
 * setting item plus an iconThumbnail image. Both inflate overloads inflate that resource and pass
 * the root to bind. bind checks icon_thumbnail, img_check, text_content and underline in that
 * order and stops at the first one not found. The instance it returns keeps those references plus
 * the root, used for getRoot and layoutItem.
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

public final class ItemDialogSettingThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconThumbnail;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final View underline;

  /**
   * Only bind calls this, after confirming that each view exists; all fields are final.
   */
  private ItemDialogSettingThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconThumbnail, @NonNull ImageView imgCheck,
      @NonNull LinearLayout layoutItem, @NonNull TextView textContent, @NonNull View underline) {
    this.rootView = rootView;
    this.iconThumbnail = iconThumbnail;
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
  public static ItemDialogSettingThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSettingThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the root is
    // built first and added after.
    View root = inflater.inflate(R.layout.item_dialog_setting_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSettingThemeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.icon_thumbnail;
      ImageView iconThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (iconThumbnail == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // Unlike the four children, the item layout is the root. findChildViewById would not find
      // the root itself, so it is cast instead, and a root that is not a LinearLayout fails here
      // with ClassCastException.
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

      return new ItemDialogSettingThemeBinding((LinearLayout) rootView, iconThumbnail, imgCheck,
          layoutItem, textContent, underline);
    }
    // id still holds the ID from the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
