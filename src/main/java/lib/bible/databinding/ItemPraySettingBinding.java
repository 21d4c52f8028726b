/*
 * Wraps an inflated item_pray_setting layout and holds typed references to fifteen of its views.
 * The ConstraintLayout root is exposed both as rootView and as layoutItemPray, alongside fourteen
 * children: an image button, a check box, four containers, two image views, two plain views and
 * four text views. bind looks up each child by id in a fixed order and stops at the first one that
 * is absent, reporting its resource name in a NullPointerException. Both inflate overloads inflate
 * without attaching, optionally add the view to the parent, and finish through bind, so every
 * construction path checks all required views.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemPraySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnExplain;

  @NonNull
  public final CheckBox checkItemPray;

  @NonNull
  public final ConstraintLayout fieldBotom;

  @NonNull
  public final ConstraintLayout fieldDelivery;

  @NonNull
  public final LinearLayout fieldSettingTime;

  @NonNull
  public final ConstraintLayout fieldTime;

  @NonNull
  public final ImageView imageItemPrayIcon;

  /**
   * Typed only as View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View imgBackground;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ConstraintLayout layoutItemPray;

  @NonNull
  public final View lineItemPray;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textItemPrayTime;

  @NonNull
  public final TextView textItemPrayTitle;

  @NonNull
  public final TextView textSubdes;

  /**
   * Receives views already located and checked by bind. Because the constructor is private, every
   * instance comes from bind with all fields non-null.
   */
  private ItemPraySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnExplain, @NonNull CheckBox checkItemPray,
      @NonNull ConstraintLayout fieldBotom, @NonNull ConstraintLayout fieldDelivery,
      @NonNull LinearLayout fieldSettingTime, @NonNull ConstraintLayout fieldTime,
      @NonNull ImageView imageItemPrayIcon, @NonNull View imgBackground, @NonNull ImageView imgView,
      @NonNull ConstraintLayout layoutItemPray, @NonNull View lineItemPray,
      @NonNull TextView textDescription, @NonNull TextView textItemPrayTime,
      @NonNull TextView textItemPrayTitle, @NonNull TextView textSubdes) {
    this.rootView = rootView;
    this.btnExplain = btnExplain;
    this.checkItemPray = checkItemPray;
    this.fieldBotom = fieldBotom;
    this.fieldDelivery = fieldDelivery;
    this.fieldSettingTime = fieldSettingTime;
    this.fieldTime = fieldTime;
    this.imageItemPrayIcon = imageItemPrayIcon;
    this.imgBackground = imgBackground;
    this.imgView = imgView;
    this.layoutItemPray = layoutItemPray;
    this.lineItemPray = lineItemPray;
    this.textDescription = textDescription;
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
  public static ItemPraySettingBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break, it names the view that was not
    // found. The search follows the order below, so if both the check box and the time text are
    // absent, only the check box is reported.
    int id;
    missingId: {
      id = R.id.btn_explain;
      ImageButton btnExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.check_item_pray;
      CheckBox checkItemPray = ViewBindings.findChildViewById(rootView, id);
      if (checkItemPray == null) {
        break missingId;
      }

      id = R.id.field_botom;
      ConstraintLayout fieldBotom = ViewBindings.findChildViewById(rootView, id);
      if (fieldBotom == null) {
        break missingId;
      }

      id = R.id.field_delivery;
      ConstraintLayout fieldDelivery = ViewBindings.findChildViewById(rootView, id);
      if (fieldDelivery == null) {
        break missingId;
      }

      id = R.id.field_setting_time;
      LinearLayout fieldSettingTime = ViewBindings.findChildViewById(rootView, id);
      if (fieldSettingTime == null) {
        break missingId;
      }

      id = R.id.field_time;
      ConstraintLayout fieldTime = ViewBindings.findChildViewById(rootView, id);
      if (fieldTime == null) {
        break missingId;
      }

      id = R.id.image_item_pray_icon;
      ImageView imageItemPrayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageItemPrayIcon == null) {
        break missingId;
      }

      id = R.id.img_background;
      View imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // The root itself serves as layoutItemPray, so no child lookup is done for it. A root that
      // is not a ConstraintLayout throws a ClassCastException here, after the nine lookups above
      // have already run.
      ConstraintLayout layoutItemPray = (ConstraintLayout) rootView;

      id = R.id.line_item_pray;
      View lineItemPray = ViewBindings.findChildViewById(rootView, id);
      if (lineItemPray == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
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

      // The root is passed twice: once as rootView, returned by getRoot, and once as the
      // layoutItemPray field.
      return new ItemPraySettingBinding((ConstraintLayout) rootView, btnExplain, checkItemPray,
          fieldBotom, fieldDelivery, fieldSettingTime, fieldTime, imageItemPrayIcon, imgBackground,
          imgView, layoutItemPray, lineItemPray, textDescription, textItemPrayTime,
          textItemPrayTitle, textSubdes);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the failed
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPraySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPraySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate never attaches. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pray_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
