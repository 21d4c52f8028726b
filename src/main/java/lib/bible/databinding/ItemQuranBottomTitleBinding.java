/*
 * Binds item_quran_bottom_title, exposing its ConstraintLayout root both through getRoot and as
 * itemPrayLayout, together with one required title TextView. inflate creates the tree and
 * delegates to bind, which checks for the title and throws with the id's resource name if it is
 * absent.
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

public final class ItemQuranBottomTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemPrayLayout;

  @NonNull
  public final TextView itemPrayTitle;

  private ItemQuranBottomTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPrayLayout, @NonNull TextView itemPrayTitle) {
    this.rootView = rootView;
    this.itemPrayLayout = itemPrayLayout;
    this.itemPrayTitle = itemPrayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuranBottomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuranBottomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. The manual attach below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quran_bottom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuranBottomTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken by cast because the root cannot be found by findChildViewById, which only searches
      // descendants. A root that is not a ConstraintLayout throws ClassCastException before any
      // lookup runs.
      ConstraintLayout itemPrayLayout = (ConstraintLayout) rootView;

      // This is the single required child, so a failed bind always reports item_pray_title.
      id = R.id.item_pray_title;
      TextView itemPrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayTitle == null) {
        break missingId;
      }

      return new ItemQuranBottomTitleBinding((ConstraintLayout) rootView, itemPrayLayout,
          itemPrayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
