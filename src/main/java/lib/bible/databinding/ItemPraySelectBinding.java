/*
 * Binds a view inflated from item_pray_select to typed fields for its ConstraintLayout root and
 * two text views, title and subtitle. Inflation uses the parent only for layout parameters, and
 * attaching, if asked, is a separate addView call. Both paths end in bind, which checks that every
 * required child exists.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemPraySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemPrayLayout;

  @NonNull
  public final TextView itemPraySubtitle;

  @NonNull
  public final TextView itemPrayTitle;

  private ItemPraySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPrayLayout, @NonNull TextView itemPraySubtitle,
      @NonNull TextView itemPrayTitle) {
    this.rootView = rootView;
    this.itemPrayLayout = itemPrayLayout;
    this.itemPraySubtitle = itemPraySubtitle;
    this.itemPrayTitle = itemPrayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPraySelectBinding bind(@NonNull View rootView) {
    // The root is cast and reused as itemPrayLayout without a lookup, so the root must be a
    // ConstraintLayout.
    ConstraintLayout itemPrayLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.item_pray_subtitle;
      TextView itemPraySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPraySubtitle == null) {
        break missingId;
      }

      id = R.id.item_pray_title;
      TextView itemPrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayTitle == null) {
        break missingId;
      }

      return new ItemPraySelectBinding((ConstraintLayout) rootView, itemPrayLayout,
          itemPraySubtitle, itemPrayTitle);
    }
    // Reached only after a break. getResourceName turns the failed id into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPraySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPraySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pray_select, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
