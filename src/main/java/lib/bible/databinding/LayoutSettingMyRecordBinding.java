/*
 * Holds only the LinearLayout root of R.layout.layout_setting_my_record. Both inflate overloads
 * end in bind, which rejects null and casts. Attaching to a parent happens only through addView
 * after inflation. Callers reach child views through getRoot, since there are no typed fields.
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
 * View binding for R.layout.layout_setting_my_record, the "my record" section of the settings screen. The layout gives no child an id, so only the root
 * is held.
 */
public final class LayoutSettingMyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSettingMyRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the returned root is not yet in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.layout_setting_my_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingMyRecordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException.
    return new LayoutSettingMyRecordBinding((LinearLayout) rootView);
  }
}
