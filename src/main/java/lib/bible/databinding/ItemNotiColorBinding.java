/*
 * Wraps the inflated item_noti_color layout, exposing an ImageView and a RadioButton under a
 * LinearLayout root. The inflate overloads inflate that resource and call bind. bind resolves
 * color_field and then radio_field and fails with the name of the first one missing.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemNotiColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorField;

  @NonNull
  public final RadioButton radioField;

  private ItemNotiColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorField,
      @NonNull RadioButton radioField) {
    this.rootView = rootView;
    this.colorField = colorField;
    this.radioField = radioField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the root to parent afterward, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_noti_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotiColorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.color_field;
      ImageView colorField = ViewBindings.findChildViewById(rootView, id);
      if (colorField == null) {
        break missingId;
      }

      // If radio_field is missing, id was just set to R.id.radio_field, so the message ends in
      // id/radio_field even though color_field was found.
      id = R.id.radio_field;
      RadioButton radioField = ViewBindings.findChildViewById(rootView, id);
      if (radioField == null) {
        break missingId;
      }

      // The root is cast only here, after both child checks, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view message.
      return new ItemNotiColorBinding((LinearLayout) rootView, colorField, radioField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
