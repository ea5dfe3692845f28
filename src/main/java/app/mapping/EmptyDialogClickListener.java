/*
 * Dialog button handler that does nothing, so pressing the button only has the dialog's own
 * default effect.
 */
package app.mapping;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
