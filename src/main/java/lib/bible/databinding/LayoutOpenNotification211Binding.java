/*
 * Wraps the views of the layout_open_notification2_11 layout in typed fields. Both inflate
 * overloads inflate the layout detached, add it to the parent only when asked, and pass the root
 * to bind. bind looks up each required child by id in a fixed order. It either builds an immutable
 * binding or throws, naming the first id it could not find.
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

public final class LayoutOpenNotification211Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomField;

  @NonNull
  public final TextView contentField;

  @NonNull
  public final ImageView iconField;

  /**
   * A separate child found by R.id.root_layout, distinct from the root view that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleField;

  private LayoutOpenNotification211Binding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomField, @NonNull TextView contentField, @NonNull ImageView iconField,
      @NonNull LinearLayout rootLayout, @NonNull TextView titleField) {
    this.rootView = rootView;
    this.bottomField = bottomField;
    this.contentField = contentField;
    this.iconField = iconField;
    this.rootLayout = rootLayout;
    this.titleField = titleField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenNotification211Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenNotification211Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs.
    // Attaching is done afterwards by addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_open_notification2_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenNotification211Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves this block with id still holding the id just searched, so the code after
    // the block can report that id.
    missingId: {
      id = R.id.bottom_field;
      TextView bottomField = ViewBindings.findChildViewById(rootView, id);
      if (bottomField == null) {
        break missingId;
      }

      id = R.id.content_field;
      TextView contentField = ViewBindings.findChildViewById(rootView, id);
      if (contentField == null) {
        break missingId;
      }

      id = R.id.icon_field;
      ImageView iconField = ViewBindings.findChildViewById(rootView, id);
      if (iconField == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_field;
      TextView titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new LayoutOpenNotification211Binding((LinearLayout) rootView, bottomField, contentField,
          iconField, rootLayout, titleField);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
