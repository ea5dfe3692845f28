/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button was pressed.
 */
package app.listeners2;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
