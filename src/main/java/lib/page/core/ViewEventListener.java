/*
 * Callbacks for a view being shown or hidden, its visible percentage changing, and its attachment
 * under a string id.
 */
package lib.page.core;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewEventListener {
    void onViewShown(@NonNull final View adView);
    void onViewHidden(@NonNull final View adView);

    void onViewProgress(@NonNull final View adView, final int visiblePercentage);
    void onAttachedWithTag(@NonNull final View view, @NonNull final String id);
}
