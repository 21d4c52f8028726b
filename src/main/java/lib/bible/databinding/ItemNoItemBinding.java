/*
 * Wraps the inflated item_no_item layout, which has a message text view and an underline under a
 * LinearLayout root. The inflate overloads inflate that resource and call bind. bind finds
 * text_no_item and then underline and throws if either is absent.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemNoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNoItem;

  @NonNull
  public final View underline;

  /**
   * Private; bind calls it once both children are found.
   */
  private ItemNoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textNoItem,
      @NonNull View underline) {
    this.rootView = rootView;
    this.textNoItem = textNoItem;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built detached. parent only supplies layout params, and addView attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.item_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.text_no_item;
      TextView textNoItem = ViewBindings.findChildViewById(rootView, id);
      if (textNoItem == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // There is no layoutItem here, so the root is cast only at this point. A root that is not a
      // LinearLayout fails with ClassCastException after the child checks pass.
      return new ItemNoItemBinding((LinearLayout) rootView, textNoItem, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
