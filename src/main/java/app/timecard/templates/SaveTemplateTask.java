/*
 * Runs one of several actions chosen by kind. For kind 0 it queries the dialog's time card
 * resource, turns the first row into ContentValues, adds the template name and the dialog's
 * employee flag, and inserts the result as a new template row. Without a cursor or a row nothing
 * is inserted.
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

/**
 * kind 0 saves the resource's current time card as a new template named by value. Any other kind
 * does nothing.
 */
public final class SaveTemplateTask implements Runnable {
    /**
     * Selects the switch branch; values other than 0 fall through with no effect.
     */
    public final int kind;
    /**
     * For kind 0 this must be a SaveTemplateDialog, or the cast throws ClassCastException.
     */
    public final Object target;
    /**
     * For kind 0 this must be a String or null, since it is cast before being stored as the name.
     */
    public final Object value;

    public SaveTemplateTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                SaveTemplateDialog saveTemplateDialog = (SaveTemplateDialog) this.target;

                ContentResolver contentResolver = saveTemplateDialog.contentResolver;
                Uri timeCardResource = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, saveTemplateDialog.resourceId);

                Cursor query = contentResolver.query(timeCardResource, TimeCardRow.TimeCardRowColumns.COLUMNS, null, null, null);
                if (query != null) {
                    if (query.moveToFirst()) {
                        // Read the row and convert it to ContentValues
                        ContentValues contentValues = TimeCardRow.fromCursor(query).toContentValues();
                        // Set template name
                        contentValues.put("template_name", (String) this.value);
                        contentValues.put("is_employee_template", saveTemplateDialog.isEmployee);
                        // Insert
                        ContentResolver contentResolver1 = saveTemplateDialog.contentResolver;
                        // The collection URI has no id appended, so each run adds a new template
                        // row instead of replacing one; running twice gives two templates.
                        Uri timeCardScheduleTemplate = CyroLiaContract.TimeCardScheduleTemplateUris.timeCardScheduleTemplateUri;
                        contentResolver1.insert(timeCardScheduleTemplate, contentValues);
                    }
                    // Closed on both paths, found row or not.
                    query.close();
                }
                break;
        }
    }
}
