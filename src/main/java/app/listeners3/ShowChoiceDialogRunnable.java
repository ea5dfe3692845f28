/*
 * Builds and shows a Yes/No AlertDialog with the move-entries title and message. Yes gets a
 * ConfirmChoiceListener carrying the activity, key and choices, which schedules the move on
 * RxJava's io scheduler. No gets a DialogConfirmListener of kind 0.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;
import com.solbetor.hcssmobile.R;

public final class ShowChoiceDialogRunnable implements Runnable {
    public final CyroLiaActivity activity;
    public final String key;
    public final String[] choices;

    public ShowChoiceDialogRunnable(CyroLiaActivity cyroLiaActivity, String str, String[] strArr) {
        this.activity = cyroLiaActivity;
        this.key = str;
        this.choices = strArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CyroLiaActivity activity = this.activity;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(R.string.material_move_entries_title);
        builder.setMessage(R.string.material_move_entries_message);
        String[] choices = this.choices;
        String key = this.key;
        builder.setPositiveButton(R.string.yes, new ConfirmChoiceListener(activity, key, choices));
        builder.setNegativeButton(R.string.no, new DialogConfirmListener(activity, 0));
        // The dialog is handed to the activity through setProgressDialog and then shown through
        // getProgressDialog, so the activity holds the same instance that is on screen.
        activity.setProgressDialog(builder.create());
        activity.getProgressDialog().show();
    }
}
