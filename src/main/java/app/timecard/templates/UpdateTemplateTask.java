/*
 * Overwrites an existing schedule template with the resource's current time card values. It reads
 * the resource row through the dialog's content resolver, converts it with TimeCardRow.fromCursor
 * into ContentValues, and updates the template row chosen by templateId. SaveTemplateClickListener
 * starts it on its own thread.
 */
package app.timecard.templates;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.ixnotia.templates.SaveTemplateDialog;
import com.solbetor.hcssmobile.ixnotia.templates.TimeCardRow;

public final class UpdateTemplateTask implements Runnable {
    public final SaveTemplateDialog dialog;
    public final long templateId;

    public UpdateTemplateTask(SaveTemplateDialog dialog, long templateId) {
        this.dialog = dialog;
        this.templateId = templateId;
    }

    @Override
    public void run() {
        SaveTemplateDialog saveDialog = this.dialog;
        long templateId = this.templateId;

        ContentResolver contentResolver = saveDialog.contentResolver;
        Uri timeCardResource = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, saveDialog.resourceId);

        Cursor query = contentResolver.query(timeCardResource, TimeCardRow.TimeCardRowColumns.COLUMNS, null, null, null);
        if (query != null) {
            if (query.moveToFirst()) {
                // Read the row and convert it to ContentValues
                ContentValues contentValues = TimeCardRow.fromCursor(query).toContentValues();
                // Update
                Uri timeCardScheduleTemplate = ContentUris.withAppendedId(CyroLiaContract.TimeCardScheduleTemplateUris.timeCardScheduleTemplateUri, templateId);
                ContentResolver contentResolver1 = saveDialog.contentResolver;
                contentResolver1.update(timeCardScheduleTemplate, contentValues, null, null);
            }
            // Closed whether or not the resource row existed; a null cursor means no update at
            // all.
            query.close();
        }
    }
}
