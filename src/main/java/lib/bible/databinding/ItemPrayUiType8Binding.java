/*
 * Binds the item_pray_ui_type_8 layout, exposing its ConstraintLayout root both through getRoot
 * and as itemPrayLayout, alongside a title and a subtitle TextView. bind requires both text views
 * to be found below the root. inflate only creates the tree, optionally attaches it, and delegates
 * to bind.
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

public final class ItemPrayUiType8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemPrayLayout;

  @NonNull
  public final TextView itemPraySubtitle;

  @NonNull
  public final TextView itemPrayTitle;

  private ItemPrayUiType8Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemPrayUiType8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayUiType8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. parent is used directly when
    // attachToParent is true, so it must not be null in that case.
    View root = inflater.inflate(R.layout.item_pray_ui_type_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayUiType8Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // itemPrayLayout is the root itself, taken by cast rather than looked up, because
      // findChildViewById searches only below the root and never returns the root. itemPrayLayout
      // and rootView therefore refer to the same object.
      ConstraintLayout itemPrayLayout = (ConstraintLayout) rootView;

      // The subtitle is checked before the title, so if both views are absent the exception names
      // item_pray_subtitle.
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

      return new ItemPrayUiType8Binding((ConstraintLayout) rootView, itemPrayLayout,
          itemPraySubtitle, itemPrayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
