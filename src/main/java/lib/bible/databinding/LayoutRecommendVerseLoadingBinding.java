/*
 * Wraps the loading placeholder's root view. inflate reads
 * R.layout.layout_recommend_verse_loading, using the parent only for layout params, optionally
 * adds the root to that parent, and hands it to bind. bind checks for null and casts to
 * LinearLayout. No other views and no state are kept besides that root.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.bible.R;

/**
 * View binding for R.layout.layout_recommend_verse_loading, one loading placeholder row of the recommended verse list. The layout gives no child an id, so only the root
 * is held.
 */
public final class LayoutRecommendVerseLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutRecommendVerseLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendVerseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, so the container it is later added
    // to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendVerseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.layout_recommend_verse_loading, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendVerseLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException.
    return new LayoutRecommendVerseLoadingBinding((LinearLayout) rootView);
  }
}
