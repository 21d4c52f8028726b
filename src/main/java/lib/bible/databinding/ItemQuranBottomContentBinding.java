/*
 * Binds item_quran_bottom_content, exposing its ConstraintLayout root twice, as the value of
 * getRoot and as itemPrayLayout, plus one required subtitle TextView. Callers who inflate get the
 * new tree passed through bind. Callers holding an existing view call bind directly.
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

public final class ItemQuranBottomContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemPrayLayout;

  @NonNull
  public final TextView itemPraySubtitle;

  private ItemQuranBottomContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPrayLayout, @NonNull TextView itemPraySubtitle) {
    this.rootView = rootView;
    this.itemPrayLayout = itemPrayLayout;
    this.itemPraySubtitle = itemPraySubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuranBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuranBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quran_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuranBottomContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. As a result, itemPrayLayout and rootView hold the same object.
      ConstraintLayout itemPrayLayout = (ConstraintLayout) rootView;

      // This is the only lookup, so any failure here always names item_pray_subtitle.
      id = R.id.item_pray_subtitle;
      TextView itemPraySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPraySubtitle == null) {
        break missingId;
      }

      return new ItemQuranBottomContentBinding((ConstraintLayout) rootView, itemPrayLayout,
          itemPraySubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
