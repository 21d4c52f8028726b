/*
 * Wraps the views of the layout_open_notification2 layout in typed fields. Both inflate overloads
 * inflate detached, add the root to the parent only when asked, and pass it to bind. bind finds
 * each required child by id in order and throws, naming the first missing one. Unlike a separate
 * root_layout child, rootLayout here is the root view itself.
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

public final class LayoutOpenNotification2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomField;

  @NonNull
  public final TextView contentField;

  @NonNull
  public final ImageView iconField;

  /**
   * Holds the same object as rootView, because bind assigns the root to it rather than searching
   * for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleField;

  private LayoutOpenNotification2Binding(@NonNull LinearLayout rootView,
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
  public static LayoutOpenNotification2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenNotification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so bind receives the layout's own root. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_open_notification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenNotification2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves this block with id holding the id just searched, so the message names that
    // view.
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

      // No lookup is made here, so id is not reassigned and the root can never be reported
      // missing. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_field;
      TextView titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      return new LayoutOpenNotification2Binding((LinearLayout) rootView, bottomField, contentField,
          iconField, rootLayout, titleField);
    }
    // getResourceName gives the readable package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
