/*
 * Wraps an inflated layout_target_third view tree and holds typed references to its root, a frame
 * and a page indicator, so callers need no repeated id lookups. Both inflate overloads inflate the
 * layout and pass it to bind, which resolves the child views once and throws if any is absent.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;

import lib.bible.R;

public final class LayoutTargetThirdBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fieldCover;

  @NonNull
  public final FrameLayout fieldFrame;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  private LayoutTargetThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fieldCover, @NonNull FrameLayout fieldFrame,
      @NonNull PageIndicatorView pageIndicatorView) {
    this.rootView = rootView;
    this.fieldCover = fieldCover;
    this.fieldFrame = fieldFrame;
    this.pageIndicatorView = pageIndicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // is done by hand on the next lines, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_target_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetThirdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break, id names the first missing view for the
    // message below. field_frame is checked before pageIndicatorView.
    missingId: {
      id = R.id.field_frame;
      FrameLayout fieldFrame = ViewBindings.findChildViewById(rootView, id);
      if (fieldFrame == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // fieldCover is not looked up: it is the root view itself cast to ConstraintLayout, so
      // fieldCover and rootView point at one object.
      ConstraintLayout fieldCover = (ConstraintLayout) rootView;

      return new LayoutTargetThirdBinding((ConstraintLayout) rootView, fieldCover, fieldFrame,
          pageIndicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
