/*
 * Wraps an inflated view_native_pubmatic layout so its FrameLayout root and five child views can
 * be used without further lookups. Both inflate overloads inflate the layout and then call bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all five are
 * found; otherwise it throws, naming the first missing id. The fields are final, so a binding
 * keeps pointing at the views it found at bind time.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pubmatic.sdk.nativead.views.POBNativeTemplateView;

import lib.page.core.R;

/**
 * View binding for R.layout.view_native_pubmatic, the PubMatic native ad view. Every view with an id is looked up once in bind();
 * a layout that lacks one of them fails there with the missing id named.
 */
public final class ViewNativePubmaticBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final POBNativeTemplateView background;

  @NonNull
  public final Button ctaText;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView title;

  /**
   * Private: bind is the only way in, so every field is known to be non-null.
   */
  private ViewNativePubmaticBinding(@NonNull FrameLayout rootView, @NonNull POBNativeTemplateView background, @NonNull Button ctaText, @NonNull TextView desc, @NonNull ImageView iconImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.ctaText = ctaText;
    this.desc = desc;
    this.iconImage = iconImage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNativePubmaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes from the XML are not applied; the caller sets
    // layout parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNativePubmaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.view_native_pubmatic, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNativePubmaticBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so that a missing view can be named.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the end of
    // the block returns instead.
    missingId: {
      id = R.id.background;
      POBNativeTemplateView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cta_text;
      Button ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, matching what getRoot returns.
      return new ViewNativePubmaticBinding((FrameLayout) rootView, background, ctaText, desc, iconImage, title);
    }
    // getResourceName gives the full package:id/name form, for example one ending in id/cta_text
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
