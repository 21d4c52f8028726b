/*
 * Holds typed references to the cancel image button and the two bible buttons of the
 * activity_bible_select layout. inflate builds the view tree and hands its root to bind. bind
 * looks up each child by id and either returns a binding or throws, naming the first missing view.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.bible.R;

/**
 * @see R.layout.activity_bible_select
 */
public final class ActivityBibleSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton buttonCancel;

    @NonNull
    public final Button downBible;

    @NonNull
    public final Button upBible;

    private ActivityBibleSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonCancel,
            @NonNull Button downBible, @NonNull Button upBible) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.downBible = downBible;
        this.upBible = upBible;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBibleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBibleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and then adds the view by hand, so bind receives the
        // new layout root rather than the parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_bible_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBibleSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view just
        // searched, so the exception names the first missing child. For example, a missing
        // down_bible reports its full resource name.
        missingId: {
            id = R.id.button_cancel;
            ImageButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.down_bible;
            Button downBible = ViewBindings.findChildViewById(rootView, id);
            if (downBible == null) {
                break missingId;
            }

            id = R.id.up_bible;
            Button upBible = ViewBindings.findChildViewById(rootView, id);
            if (upBible == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityBibleSelectBinding((LinearLayout) rootView, buttonCancel, downBible, upBible);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
