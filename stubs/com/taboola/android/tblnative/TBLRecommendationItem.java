// Stand-in for the Taboola SDK (com.taboola.android.tblnative.TBLRecommendationItem): one
// recommended item and the views that show it.
package com.taboola.android.tblnative;

import android.content.Context;

public class TBLRecommendationItem {
    private final String title;
    private final String branding;
    private final String description;

    public TBLRecommendationItem(String title, String branding, String description) {
        this.title = title;
        this.branding = branding;
        this.description = description;
    }

    /**
     * Always an empty view in this stub, whereas the SDK's item returns the thumbnail with the
     * item's image loaded.
     */
    public TBLImageView getThumbnailView(Context context) {
        return new TBLImageView(context);
    }

    public TBLTextView getTitleView(Context context) {
        TBLTextView view = new TBLTextView(context);
        view.setText(title);
        return view;
    }

    /** Null when the item has no branding. */
    public TBLTextView getBrandingView(Context context) {
        if (branding == null) {
            return null;
        }
        TBLTextView view = new TBLTextView(context);
        view.setText(branding);
        return view;
    }

    /** Null when the item has no description. */
    public TBLTextView getDescriptionView(Context context) {
        if (description == null) {
            return null;
        }
        TBLTextView view = new TBLTextView(context);
        view.setText(description);
        return view;
    }
}
