/*
 * Writes the dialog's hour entries in one ContentResolver.applyBatch call on the fixed authority.
 * The operations come from HourEntryDialog.buildOperations, given the time card id, the selected
 * entry's id, the hours and the entries.
 */
package app.listeners3;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.solbetor.hcssmobile.ixnotia.HourEntryDialog;

public final class ApplyBatchRunnable implements Runnable {
    public final HourEntryDialog m_dialog;

    public ApplyBatchRunnable(HourEntryDialog hourEntryDialog) {
        this.m_dialog = hourEntryDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HourEntryDialog dialog = this.m_dialog;
        try {
            dialog.contentResolver.applyBatch("com.solbetor.hcssmobile.ixnotia",
                    HourEntryDialog.buildOperations(dialog.timeCardId, dialog.selectedEntry.id, dialog.hours, dialog.entries));
        } catch (RemoteException | OperationApplicationException e) {
            // Either failure is only printed and not rethrown, so run ends normally in both cases.
            e.printStackTrace();
        }
    }
}
