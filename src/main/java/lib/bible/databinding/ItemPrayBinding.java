/*
 * Wraps the inflated item_pray layout, a ConstraintLayout root holding a title and a subtitle text
 * view. The inflate overloads inflate that resource and pass the root to bind. bind finds
 * item_pray_subtitle and then item_pray_title and throws on the first one absent. itemPrayLayout
 * and getRoot both give that root.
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

public final class ItemPrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemPrayLayout;

  @NonNull
  public final TextView itemPraySubtitle;

  @NonNull
  public final TextView itemPrayTitle;

  /**
   * Private; bind passes the same root as both rootView and itemPrayLayout.
   */
  private ItemPrayBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPrayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The root is the item layout, so it is cast first. findChildViewById never matches the
      // root, and a root that is not a ConstraintLayout throws ClassCastException before any
      // lookup.
      ConstraintLayout itemPrayLayout = (ConstraintLayout) rootView;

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

      return new ItemPrayBinding((ConstraintLayout) rootView, itemPrayLayout, itemPraySubtitle,
          itemPrayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
