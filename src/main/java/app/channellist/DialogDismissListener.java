/*
 * Dialog button listener whose action depends on kind: kind 1 leaves the dialog open, and every
 * other kind, including 0, dismisses it on click.
 */
package app.channellist;

import android.content.DialogInterface;

import io.getstream.chat.android.ui.feature.messages.list.MessageListView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    private final void ignoreClick(DialogInterface dialog, int which) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
