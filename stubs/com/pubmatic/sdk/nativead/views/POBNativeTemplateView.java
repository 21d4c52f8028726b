// Stand-in for the PubMatic OpenWrap SDK (com.pubmatic.sdk.nativead.views.POBNativeTemplateView):
// the native ad container of the app's layout; it is told which of the app's views show the
// title, description, icon and call to action.
package com.pubmatic.sdk.nativead.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class POBNativeTemplateView extends FrameLayout {
    private TextView title;
    private TextView description;
    private ImageView iconImage;
    private TextView cta;

    public POBNativeTemplateView(Context context) {
        super(context);
    }

    public POBNativeTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public TextView getTitle() {
        return title;
    }

    public void setDescription(TextView description) {
        this.description = description;
    }

    public TextView getDescription() {
        return description;
    }

    public void setIconImage(ImageView iconImage) {
        this.iconImage = iconImage;
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    public void setCta(TextView cta) {
        this.cta = cta;
    }

    public TextView getCta() {
        return cta;
    }
}
