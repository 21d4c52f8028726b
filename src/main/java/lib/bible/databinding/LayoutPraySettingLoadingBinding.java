/*
 * Wraps the layout_pray_setting_loading layout, which exposes no child views, only its
 * LinearLayout root. The inflate overloads inflate the layout detached, attach it on request, and
 * pass the root to bind, which checks it and casts it.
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

public final class LayoutPraySettingLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPraySettingLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPraySettingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPraySettingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_pray_setting_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPraySettingLoadingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check fails fast with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutPraySettingLoadingBinding((LinearLayout) rootView);
  }
}
