/*
 * Wraps an inflated item_pray_quran layout, whose root must be a ConstraintLayout, and exposes
 * that root plus its title and subtitle text views. bind looks up each required child by id and
 * fails fast with the missing view's resource name. inflate always inflates without attaching,
 * attaches afterward if asked, then calls bind.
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

public final class ItemPrayQuranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemPrayLayout;

  @NonNull
  public final TextView itemPraySubtitle;

  @NonNull
  public final TextView itemPrayTitle;

  private ItemPrayQuranBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPrayQuranBinding bind(@NonNull View rootView) {
    // The root itself is exposed as itemPrayLayout. A root of any other class fails here with a
    // ClassCastException before any lookup.
    ConstraintLayout itemPrayLayout = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out with id still holding the id that was not found. For example,
    // a missing subtitle leaves id at R.id.item_pray_subtitle, and the title is never searched.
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

      return new ItemPrayQuranBinding((ConstraintLayout) rootView, itemPrayLayout, itemPraySubtitle,
          itemPrayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPrayQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pray_quran, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
