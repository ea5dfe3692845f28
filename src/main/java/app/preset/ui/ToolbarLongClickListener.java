/*
 * Handles long clicks on toolbar views. The undo button goes straight to the host's undo handler;
 * any other view is offered to the host's long-click listeners in order.
 */
package app.preset.ui;

import android.view.View;

public final class ToolbarLongClickListener implements View.OnLongClickListener {
    public final AbstractNonEmployeeHolder host;

    public ToolbarLongClickListener(AbstractNonEmployeeHolder host) {
        this.host = host;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == ToolbarActions.ActionId.UNDO.value()) {
            host.handleUndoLongClick(v);
            return true;
        }

        boolean longClickHandled = false;
        for (View.OnLongClickListener listener : host.longClickListeners) {
            // Once a listener returns true, the short-circuit skips calling the rest. The result
            // reports whether any listener consumed the click.
            if (longClickHandled || listener.onLongClick(v)) {
                longClickHandled = true;
            }
        }
        return longClickHandled;
    }
}
