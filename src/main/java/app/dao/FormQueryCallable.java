/*
 * Runs a prepared Room query against the form DAO's database and maps the first row, if there is
 * one, to a Feature, or returns null when the result is empty. Each column is first looked up by
 * name and then read by its type. The enum-like text columns are converted through TypeConverters
 * and FormDaoImpl. The cursor and the statement are both freed after the single call.
 */
package app.dao;

import android.database.Cursor;

import app.database.migrations.TypeConverters;
import app.model3.Feature;

import java.util.concurrent.Callable;

public final class FormQueryCallable implements Callable {
    public final FormDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Takes ownership of the query, which call releases, so each instance serves one execution.
     */
    public FormQueryCallable(FormDaoImpl formDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = formDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        FormQueryCallable formQueryCallable = this;
        Cursor d = androidx.room.util.DBUtil.query(formQueryCallable.dao.database, formQueryCallable.statement, false);
        try {
            // Each lookup throws if the result lacks that column, so the query must select all
            // sixteen names below.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "guid");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "form_link_guid");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "revision");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "overall_form_version");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "name");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "business_unit_id");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "user_type");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "created_by_application");
            int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "application_enum");
            int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "form_enum");
            int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "is_active");
            int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "has_signature");
            int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "pdf_url");
            int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "local_pdf_uri");
            int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(d, "requires_update");
            // Only name, user_type, pdf_url and local_pdf_uri may be NULL. The integer flags
            // become true for any nonzero value, so an is_active of 2 reads as true. Rows after
            // the first are ignored.
            Feature feature = d.moveToFirst() ? new Feature(d.getLong(columnIndexOrThrow), d.getString(columnIndexOrThrow2), d.getString(columnIndexOrThrow3), d.getLong(columnIndexOrThrow4), d.getLong(columnIndexOrThrow5), d.isNull(columnIndexOrThrow6) ? null : d.getString(columnIndexOrThrow6), d.getLong(columnIndexOrThrow7), d.isNull(columnIndexOrThrow8) ? null : d.getString(columnIndexOrThrow8), TypeConverters.toFeatureType(d.getString(columnIndexOrThrow9)), d.getLong(columnIndexOrThrow10), FormDaoImpl.stringToFormStatus(d.getString(columnIndexOrThrow11)), d.getInt(columnIndexOrThrow12) != 0, d.getInt(columnIndexOrThrow13) != 0, d.isNull(columnIndexOrThrow14) ? null : d.getString(columnIndexOrThrow14), d.isNull(columnIndexOrThrow15) ? null : d.getString(columnIndexOrThrow15), d.getInt(columnIndexOrThrow16) != 0) : null;
            return feature;
        } finally {
            d.close();
            // Released in finally so the statement goes back to Room even when mapping throws.
            formQueryCallable.statement.release();
        }
    }
}
