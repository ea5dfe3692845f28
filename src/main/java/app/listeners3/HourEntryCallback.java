/*
 * Single-method callback that is handed an HourEntryDialog.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.HourEntryDialog;

public interface HourEntryCallback {
    void onHourEntryChosen(HourEntryDialog hourEntryDialog);
}
