/*
 * Handles the Yes button that ShowChoiceDialogRunnable puts on its move-entries dialog. A click
 * schedules an ApplyChoiceRunnable, built from the stored activity, key and choices, on RxJava's
 * io scheduler, so that work does not run on the thread that delivered the click. The dialog and
 * the button index are ignored.
 */
package app.listeners3;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ConfirmChoiceListener implements DialogInterface.OnClickListener {
    public final CyroLiaActivity activity;
    public final String key;
    public final String[] choices;

    public ConfirmChoiceListener(CyroLiaActivity cyroLiaActivity, String str, String[] strArr) {
        this.activity = cyroLiaActivity;
        this.key = str;
        this.choices = strArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CyroLiaActivity activity = this.activity;
        Scheduler scheduler = Schedulers.io();
        String[] choices = this.choices;
        String key = this.key;
        scheduler.scheduleDirect(new ApplyChoiceRunnable(activity, key, choices));
    }
}
