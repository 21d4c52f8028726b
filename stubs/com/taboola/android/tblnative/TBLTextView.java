// Stand-in for the Taboola SDK (com.taboola.android.tblnative.TBLTextView): a text view of a
// recommendation (title, branding, description); handleClick opens the item.
package com.taboola.android.tblnative;

import android.content.Context;
import android.widget.TextView;

public class TBLTextView extends TextView {
    private Runnable onItemClick;

    public TBLTextView(Context context) {
        super(context);
    }

    void setOnItemClick(Runnable onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void handleClick() {
        if (onItemClick != null) {
            onItemClick.run();
        }
    }
}
