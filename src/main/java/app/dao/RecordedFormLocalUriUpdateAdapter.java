/*
 * Sets local_file_uri on one recorded_form row from a RecordedForm.PdfDownloaded object. The same
 * id is bound at index 1 and at index 3, so the row is matched and keeps its key. With OR ABORT, a
 * constraint conflict fails the statement and undoes its changes.
 */
package app.dao;

import app.model3.RecordedForm;

public final class RecordedFormLocalUriUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public RecordedFormLocalUriUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        RecordedForm.PdfDownloaded pdfDownloaded = (RecordedForm.PdfDownloaded) obj;
        connection.bindLong(1, pdfDownloaded.getId());
        connection.bindString(2, pdfDownloaded.getLocalFileUri());
        connection.bindLong(3, pdfDownloaded.getId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `recorded_form` SET `id` = ?,`local_file_uri` = ? WHERE `id` = ?";
    }
}
