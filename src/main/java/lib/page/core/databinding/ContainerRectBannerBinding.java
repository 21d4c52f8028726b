/*
 * Holds typed references to the rectangle ad container and its type label. inflate builds the
 * layout detached, attaches it only when asked, and passes the root to bind. bind looks up
 * rect_ad_container first and then rect_ad_type. It builds the binding only when both are found,
 * so neither field is ever null.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.page.core.R;

/**
 * View binding for R.layout.container_rect_banner, the rectangle ad container. Every view with an id is looked up once in bind();
 * a layout that lacks one of them fails there with the missing id named.
 */
public final class ContainerRectBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rectAdContainer;

  @NonNull
  public final TextView rectAdType;

  private ContainerRectBannerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rectAdContainer, @NonNull TextView rectAdType) {
    this.rootView = rootView;
    this.rectAdContainer = rectAdContainer;
    this.rectAdType = rectAdType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerRectBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerRectBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.container_rect_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerRectBannerBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so that a missing view can be named.
    int id;
    // A missing view breaks to the error path below, leaving id at the lookup that failed.
    missingId: {
      id = R.id.rect_ad_container;
      RelativeLayout rectAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rectAdContainer == null) {
        break missingId;
      }

      id = R.id.rect_ad_type;
      TextView rectAdType = ViewBindings.findChildViewById(rootView, id);
      if (rectAdType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ContainerRectBannerBinding((RelativeLayout) rootView, rectAdContainer, rectAdType);
    }
    // For example, if rect_ad_container is found but rect_ad_type is not, the message names
    // rect_ad_type's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
