/*
 * Room update adapter that writes a Feature.FormUpdate's pdf url, local pdf uri and update flag to
 * the form row with the same id, aborting on a constraint conflict.
 */
package app.dao;

import app.model3.Feature;

public final class FormUpdateAdapter2 extends androidx.room.EntityDeletionOrUpdateAdapter {
    public FormUpdateAdapter2(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `form` SET `id` = ?,`pdf_url` = ?,`local_pdf_uri` = ?,`requires_update` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        Feature.FormUpdate feature = (Feature.FormUpdate) object;
        statement.bindLong(1, feature.id);
        statement.bindString(2, feature.pdfUrl);
        statement.bindString(3, feature.localPdfUri);
        statement.bindLong(4, feature.requiresUpdate ? 1 : 0);
        // The id is bound twice, as the SET value and as the WHERE key, so the matched row keeps
        // its id.
        statement.bindLong(5, feature.id);
    }
}
