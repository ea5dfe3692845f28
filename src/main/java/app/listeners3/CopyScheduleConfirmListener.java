/*
 * Dialog button listener that starts a schedule copy. It takes the checked states from the
 * dialog's resource adapter and runs a CopyScheduleTask for the dialog's time card and resource on
 * RxJava's IO scheduler.
 */
package app.listeners3;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.ixnotia.CopyScheduleDialog;

import java.util.HashMap;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CopyScheduleConfirmListener implements DialogInterface.OnClickListener {
    public final CopyScheduleDialog dialog;

    public CopyScheduleConfirmListener(CopyScheduleDialog copyScheduleDialog) {
        this.dialog = copyScheduleDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CopyScheduleDialog copyScheduleDialog = this.dialog;
        HashMap hashMap = copyScheduleDialog.resourceAdapter.checkedStates;
        // Without a checked-state map the click does nothing.
        if (hashMap != null) {
            Schedulers.io().scheduleDirect(new CopyScheduleTask(copyScheduleDialog, copyScheduleDialog.timeCardId, copyScheduleDialog.resourceId, hashMap));
        }
    }
}
