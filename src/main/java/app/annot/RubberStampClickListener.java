/*
 * Click handler that records "rubber_stamp" as the quick menu's active tool before dismissing, so
 * the choice is already set when dismissal runs.
 */
package app.annot;

import android.view.View;

public final class RubberStampClickListener implements View.OnClickListener {
    public final AnnotQuickMenu popup;

    public RubberStampClickListener(AnnotQuickMenu popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activeTool = "rubber_stamp";
        this.popup.dismiss();
    }
}
