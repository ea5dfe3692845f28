/*
 * Dialog button handler with an empty body; clicks have no effect here.
 */
package app.mapping;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface d, int which) {}
}
