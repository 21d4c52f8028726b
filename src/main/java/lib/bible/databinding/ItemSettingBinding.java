/*
 * Holds typed references to the children of the item_setting layout so callers don't repeat view
 * lookups. The inflate overloads build the view tree, attach it to a parent if asked, and pass the
 * root to bind. bind resolves each required child once and creates the holder. A missing child
 * aborts with an exception that names its resource, so a built instance never holds a null view.
 * getRoot hands back the LinearLayout at the top of the layout.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkItemSettingToggle;

  @NonNull
  public final ImageView imageItemSettingIcon;

  @NonNull
  public final TextView textItemSettingSummary;

  @NonNull
  public final TextView textItemSettingTitle;

  @NonNull
  public final View underline;

  @NonNull
  public final View underlineGroup;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each final field is set once
   * and is never null.
   */
  private ItemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkItemSettingToggle, @NonNull ImageView imageItemSettingIcon,
      @NonNull TextView textItemSettingSummary, @NonNull TextView textItemSettingTitle,
      @NonNull View underline, @NonNull View underlineGroup) {
    this.rootView = rootView;
    this.checkItemSettingToggle = checkItemSettingToggle;
    this.imageItemSettingIcon = imageItemSettingIcon;
    this.textItemSettingSummary = textItemSettingSummary;
    this.textItemSettingTitle = textItemSettingTitle;
    this.underline = underline;
    this.underlineGroup = underlineGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout parameters that need a parent are not resolved, and the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value, which
    // bind needs. The manual addView does the attaching. If attachToParent is true with a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Control only leaves this block through a break, which leaves id set to the failed lookup.
    // When every lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.check_item_setting_toggle;
      CheckBox checkItemSettingToggle = ViewBindings.findChildViewById(rootView, id);
      if (checkItemSettingToggle == null) {
        break missingId;
      }

      id = R.id.image_item_setting_icon;
      ImageView imageItemSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageItemSettingIcon == null) {
        break missingId;
      }

      id = R.id.text_item_setting_summary;
      TextView textItemSettingSummary = ViewBindings.findChildViewById(rootView, id);
      if (textItemSettingSummary == null) {
        break missingId;
      }

      id = R.id.text_item_setting_title;
      TextView textItemSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemSettingTitle == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.underline_group;
      View underlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (underlineGroup == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other root type fails
      // here with ClassCastException.
      return new ItemSettingBinding((LinearLayout) rootView, checkItemSettingToggle,
          imageItemSettingIcon, textItemSettingSummary, textItemSettingTitle, underline,
          underlineGroup);
    }
    // The integer ID is turned into its resource name so the message is readable. For example, a
    // missing icon is reported by the image_item_setting_icon name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
