/*
 * Binds item_search_result: a LinearLayout root, also exposed as layoutItem, that must contain two
 * TextViews and an underline View. inflate creates the tree unattached, optionally adds it to the
 * parent, and passes it to bind. bind resolves the children in a fixed order and either returns a
 * binding holding all of them or throws, naming the first id it could not find.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textItem;

  @NonNull
  public final View underline;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull TextView textInfo, @NonNull TextView textItem,
      @NonNull View underline) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.textInfo = textInfo;
    this.textItem = textItem;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. Adding it to parent below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than searched for, because the child lookup never returns the
      // root. The cast fails with ClassCastException before any lookup if the root is not a
      // LinearLayout.
      LinearLayout layoutItem = (LinearLayout) rootView;

      // Lookups run in a fixed order: text_info, text_item, underline. If text_item is missing,
      // the message names text_item and the underline is never searched.
      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_item;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.underline;
      // Typed as a plain View, so any view class carrying this id satisfies the lookup.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ItemSearchResultBinding((LinearLayout) rootView, layoutItem, textInfo, textItem,
          underline);
    }
    // Converts the failing id to its resource name for the message. An id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
