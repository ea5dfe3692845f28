/*
 * Passes the plain send choice from the hold-meeting dialog to that dialog's send option handler,
 * creating no meeting; the button pressed and the dialog itself are not inspected.
 */
package app.jha;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.safety.jha.HoldMeetingDialogFragment;

import send.SendOption;

public final class SendClickListener implements DialogInterface.OnClickListener {

    public final HoldMeetingDialogFragment owner;

    public SendClickListener(HoldMeetingDialogFragment holdMeetingDialogFragment) {
        this.owner = holdMeetingDialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.sendOptionHandler.onOptionSelected(SendOption.SEND);
    }
}
