package app.annot;

import android.view.View;

/**
 * Click handler that records "stamp" as the quick menu's active tool before dismissing, so
 * dismissal already sees it.
 */
public final class StampClickListener implements View.OnClickListener {
    public final AnnotQuickMenu popup;

    public StampClickListener(AnnotQuickMenu popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activeTool = "stamp";
        this.popup.dismiss();
    }
}
