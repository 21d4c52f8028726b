/*
 * Wraps an inflated layout_restrict_bitbible_banner tree so callers can reach its close button and
 * description text through typed fields. Both inflate overloads end in bind, which finds each
 * child by id and calls the private constructor, the only way to create an instance. The fields
 * are final and set once, and the binding keeps the root it was built from.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.page.core.R;

/**
 * View binding for R.layout.layout_restrict_bitbible_banner, the restricted-mode banner. Every view with an id is looked up once in bind();
 * a layout that lacks one of them fails there with the missing id named.
 */
public final class LayoutRestrictBitbibleBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView textDesc;

  private LayoutRestrictBitbibleBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose, @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestrictBitbibleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to turn them into params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestrictBitbibleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.layout_restrict_bitbible_banner, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestrictBitbibleBannerBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so that a missing view can be named.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // naming that view; only a full set of views reaches the return.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutRestrictBitbibleBannerBinding((ConstraintLayout) rootView, btnClose, textDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without text_desc fails the second lookup and the message ends with
    // id/text_desc. btn_close is checked first, so if both views are missing only btn_close is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
