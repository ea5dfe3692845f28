/*
 * Applies a saved schedule template to a time card: it loads the template row by id, moves each of
 * its six times onto the dialog's chosen date, and writes the result over the time card resource
 * row. The dialog supplies the content resolver, the target date and the resource id; nothing is
 * returned, and a missing template leaves the resource unchanged.
 */
package app.timecard.templates;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.ixnotia.templates.TimeCardRow;
import com.solbetor.hcssmobile.ixnotia.templates.UseTemplateDialog;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class ApplyTemplateTask implements Runnable {
    public final UseTemplateDialog dialog;
    /**
     * Row id appended to the template collection URI to select the one template to read.
     */
    public final long templateId;

    public ApplyTemplateTask(UseTemplateDialog dialog, long templateId) {
        this.dialog = dialog;
        this.templateId = templateId;
    }

    @Override
    public void run() {
        UseTemplateDialog useDialog = this.dialog;
        long templateId = this.templateId;

        ContentResolver contentResolver = useDialog.contentResolver;
        Uri scheduleTemplate = ContentUris.withAppendedId(CyroLiaContract.TimeCardScheduleTemplateUris.timeCardScheduleTemplateUri, templateId);

        // A null cursor skips everything; an empty cursor skips the update but is still closed.
        Cursor query = contentResolver.query(scheduleTemplate, TimeCardRow.TimeCardRowColumns.COLUMNS, null, null, null);
        if (query != null) {
            if (query.moveToFirst()) {
                // Read the template row and move its times onto the selected date
                ScheduleTemplate scheduleTemplate1 = TimeCardRow.fromCursor(query);

                LocalDate date = useDialog.templateDate;
                long startTime = scheduleTemplate1.startTime;
                // Midnight of the template start time's own day in the default zone; a start of
                // 09:30 gives 00:00 of that day, and this same base is passed for every time
                // below.
                DateTime withTimeAtStartOfDay = new DateTime(startTime).withTimeAtStartOfDay();

                // Only the six times pass through toMillisOnDate; the two worked-through flags,
                // both break values and the break duration are copied unchanged.
                ScheduleTemplate template = new ScheduleTemplate(
                        TimeCardRow.toMillisOnDate(withTimeAtStartOfDay, date, startTime),
                        TimeCardRow.toMillisOnDate(withTimeAtStartOfDay, date, scheduleTemplate1.endTime),
                        TimeCardRow.toMillisOnDate(withTimeAtStartOfDay, date, scheduleTemplate1.mealOneStartTime),
                        TimeCardRow.toMillisOnDate(withTimeAtStartOfDay, date, scheduleTemplate1.mealOneEndTime),
                        scheduleTemplate1.mealOneWorkedThrough,
                        TimeCardRow.toMillisOnDate(withTimeAtStartOfDay, date, scheduleTemplate1.mealTwoStartTime),
                        TimeCardRow.toMillisOnDate(withTimeAtStartOfDay, date, scheduleTemplate1.mealTwoEndTime),
                        scheduleTemplate1.mealTwoWorkedThrough,
                        scheduleTemplate1.breakOne,
                        scheduleTemplate1.breakTwo,
                        scheduleTemplate1.breakDuration
                        );

                ContentValues contentValues = template.toContentValues();

                // The update targets the resource's row, not the template, so the template itself
                // is left as it was.
                Uri timeCardResource = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, useDialog.resourceId);
                ContentResolver resolver = useDialog.contentResolver;
                resolver.update(timeCardResource, contentValues, null, null);
            }

            // Closed whether or not a row was found.
            query.close();
        }
    }
}
