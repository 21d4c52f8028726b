/*
 * Holds typed references to the seven id-bearing views of the item_pray_setting_no_image layout
 * under a ConstraintLayout root: a check box, a nested ConstraintLayout, an icon, a divider view
 * and three text views. inflate creates the tree and passes it to bind. bind resolves every child
 * by id in a fixed order and either builds the binding with all of them or throws, naming the
 * first id it could not find. An instance only stores these final references and has no other
 * state.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemPraySettingNoImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkItemPray;

  @NonNull
  public final ConstraintLayout fieldDelivery;

  @NonNull
  public final ImageView imageItemPrayIcon;

  @NonNull
  public final View lineItemPray;

  @NonNull
  public final TextView textItemPrayTime;

  @NonNull
  public final TextView textItemPrayTitle;

  @NonNull
  public final TextView textSubdes;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * arguments is null.
   */
  private ItemPraySettingNoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkItemPray, @NonNull ConstraintLayout fieldDelivery,
      @NonNull ImageView imageItemPrayIcon, @NonNull View lineItemPray,
      @NonNull TextView textItemPrayTime, @NonNull TextView textItemPrayTitle,
      @NonNull TextView textSubdes) {
    this.rootView = rootView;
    this.checkItemPray = checkItemPray;
    this.fieldDelivery = fieldDelivery;
    this.imageItemPrayIcon = imageItemPrayIcon;
    this.lineItemPray = lineItemPray;
    this.textItemPrayTime = textItemPrayTime;
    this.textItemPrayTitle = textItemPrayTitle;
    this.textSubdes = textSubdes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPraySettingNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPraySettingNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. The root is added to parent by
    // hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pray_setting_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPraySettingNoImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and the
    // block is left, id still names exactly that view. For example, if check_item_pray is found
    // but field_delivery is absent, the message names field_delivery and the five later views are
    // never searched.
    missingId: {
      id = R.id.check_item_pray;
      CheckBox checkItemPray = ViewBindings.findChildViewById(rootView, id);
      if (checkItemPray == null) {
        break missingId;
      }

      id = R.id.field_delivery;
      ConstraintLayout fieldDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fieldDelivery == null) {
        break missingId;
      }

      id = R.id.image_item_pray_icon;
      ImageView imageItemPrayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageItemPrayIcon == null) {
        break missingId;
      }

      id = R.id.line_item_pray;
      View lineItemPray = ViewBindings.findChildViewById(rootView, id);
      if (lineItemPray == null) {
        break missingId;
      }

      id = R.id.text_item_pray_time;
      TextView textItemPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemPrayTime == null) {
        break missingId;
      }

      id = R.id.text_item_pray_title;
      TextView textItemPrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemPrayTitle == null) {
        break missingId;
      }

      id = R.id.text_subdes;
      TextView textSubdes = ViewBindings.findChildViewById(rootView, id);
      if (textSubdes == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. A root of another type passed to bind throws
      // ClassCastException only after all seven lookups have succeeded.
      return new ItemPraySettingNoImageBinding((ConstraintLayout) rootView, checkItemPray,
          fieldDelivery, imageItemPrayIcon, lineItemPray, textItemPrayTime, textItemPrayTitle,
          textSubdes);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
