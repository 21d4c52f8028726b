/*
 * Wraps the tutorial_ad_view layout, whose root is a ConstraintLayout, resolving three required
 * children into public fields. inflate leads to bind, which returns a binding only when every
 * child is found and otherwise throws naming the first missing one in lookup order.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

public final class TutorialAdViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView endArrow;

    @NonNull
    public final TextView roundItem;

    @NonNull
    public final TextView textTitle;

    private TutorialAdViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView endArrow,
            @NonNull TextView roundItem, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.endArrow = endArrow;
        this.roundItem = roundItem;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialAdViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the result; attaching needs a non-null
        // parent and happens only on request.
        View root = inflater.inflate(R.layout.tutorial_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialAdViewBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so a break reports it. Example: with end_arrow found and
        // round_item missing, the block exits at the second check, text_title is never looked up,
        // and the message names round_item.
        int id;
        missingId: {
            id = R.id.end_arrow;
            ImageView endArrow = ViewBindings.findChildViewById(rootView, id);
            if (endArrow == null) {
                break missingId;
            }

            id = R.id.round_item;
            TextView roundItem = ViewBindings.findChildViewById(rootView, id);
            if (roundItem == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs only after all three lookups have succeeded.
            return new TutorialAdViewBinding((ConstraintLayout) rootView, endArrow, roundItem,
                    textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
