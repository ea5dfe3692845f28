/*
 * Moves the activity's current time card to a picked day. It updates the time card row through the
 * activity's resolver and stores the date in the config store. It then posts a
 * FloatingButtonRunnable of kind 0 to the main thread, which restarts the activity's loader 1.
 */
package app.listeners3;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import org.joda.time.LocalDate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.timecard.TimeCard2;

public final class UpdateDateRunnable implements Runnable {
    public final CyroLiaActivity activity;
    public final int year;
    public final int month;
    public final int day;

    public UpdateDateRunnable(CyroLiaActivity cyroLiaActivity, int i, int i2, int i3) {
        this.activity = cyroLiaActivity;
        this.year = i;
        this.month = i2;
        this.day = i3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CyroLiaActivity activity = this.activity;
        // The stored month counts from 0, while LocalDate counts months from 1, so a month of 0
        // becomes month 1; an impossible day makes the LocalDate constructor throw before anything
        // is written.
        int month = this.month + 1;
        int year = this.year;
        int day = this.day;
        LocalDate selectedDate = new LocalDate(year, month, day);
        ContentValues values = new ContentValues();
        Uri uri = ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri,
                ((TimeCard2)MiscUtilsKt.extractValue(activity.getTimeCardData())).timeCardId());
        // LocalDate.toString writes the date as ISO yyyy-MM-dd text; in the same update,
        // last_myfield_sync is set to 0 and myfield_sync_status to UP_TO_DATE.
        values.put("date", selectedDate.toString());
        values.put("last_myfield_sync", Long.valueOf(0L));
        values.put("myfield_sync_status", "UP_TO_DATE");
        activity.getResolver().update(uri, values, null, null);
        // The row count returned by update is not used, so the config store and the loader restart
        // follow whether or not a row changed.
        activity.settings.getConfigStore().setLocalDate(selectedDate);
        AndroidSchedulers.mainThread().scheduleDirect(new FloatingButtonRunnable(activity, 0));
    }
}
