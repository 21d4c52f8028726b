/*
 * Holds typed references to the paging gallery's views. inflate builds the tree from the layout
 * and passes its root to bind. bind looks up the six children that have ids in a fixed order and
 * builds the binding only when all of them are found. The fields are final and are set once in the
 * private constructor, so a binding always points at the views of the one tree it was made from.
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
import androidx.viewpager2.widget.ViewPager2;

import lib.page.core.R;

/**
 * View binding for R.layout.activity_paging_gallery, the full-screen paging gallery. Every view with an id is looked up once in bind();
 * a layout that lacks one of them fails there with the missing id named.
 */
public final class ActivityPagingGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ConstraintLayout fieldGuide;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView textCount;

  private ActivityPagingGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose, @NonNull ImageButton btnLeft, @NonNull ImageButton btnRight, @NonNull ConstraintLayout fieldGuide, @NonNull ViewPager2 pager, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.fieldGuide = fieldGuide;
    this.pager = pager;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagingGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build the root's XML layout parameters
    // for, so they are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagingGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.activity_paging_gallery, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagingGalleryBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so that a missing view can be named.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still naming the view that was not found.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.field_guide;
      ConstraintLayout fieldGuide = ViewBindings.findChildViewById(rootView, id);
      if (fieldGuide == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; a root of any other
      // type throws ClassCastException here.
      return new ActivityPagingGalleryBinding((ConstraintLayout) rootView, btnClose, btnLeft, btnRight, fieldGuide, pager, textCount);
    }
    // For example, if btn_right is absent, the walk stops at the third lookup after btn_close and
    // btn_left succeeded, and the message carries btn_right's full name in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
