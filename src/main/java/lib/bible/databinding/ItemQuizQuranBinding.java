/*
 * Binds the item_quiz_quran layout: a ConstraintLayout root with four required TextViews named for
 * a help text, two content texts and a title. inflate builds the tree unattached, optionally adds
 * it to the parent, and hands it to bind. bind looks up each text view by id in declaration order
 * and throws if any is missing.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class ItemQuizQuranBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textHelpContentArab;

  @NonNull
  public final TextView textPrayContentArab;

  @NonNull
  public final TextView textPrayContentEn;

  @NonNull
  public final TextView textPrayTitle;

  private ItemQuizQuranBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textHelpContentArab, @NonNull TextView textPrayContentArab,
      @NonNull TextView textPrayContentEn, @NonNull TextView textPrayTitle) {
    this.rootView = rootView;
    this.textHelpContentArab = textHelpContentArab;
    this.textPrayContentArab = textPrayContentArab;
    this.textPrayContentEn = textPrayContentEn;
    this.textPrayTitle = textPrayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. The root is added to parent by
    // hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quiz_quran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizQuranBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first failure. With text_pray_content_en absent, the two earlier views
    // are found, id holds text_pray_content_en, and text_pray_title is never searched.
    missingId: {
      id = R.id.text_help_content_arab;
      TextView textHelpContentArab = ViewBindings.findChildViewById(rootView, id);
      if (textHelpContentArab == null) {
        break missingId;
      }

      id = R.id.text_pray_content_arab;
      TextView textPrayContentArab = ViewBindings.findChildViewById(rootView, id);
      if (textPrayContentArab == null) {
        break missingId;
      }

      id = R.id.text_pray_content_en;
      TextView textPrayContentEn = ViewBindings.findChildViewById(rootView, id);
      if (textPrayContentEn == null) {
        break missingId;
      }

      id = R.id.text_pray_title;
      TextView textPrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPrayTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after all four lookups have succeeded.
      return new ItemQuizQuranBinding((ConstraintLayout) rootView, textHelpContentArab,
          textPrayContentArab, textPrayContentEn, textPrayTitle);
    }
    // Turns the failing numeric id into its resource name for the message. This throws
    // Resources.NotFoundException instead if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
