/*
 * Runs the built query and moves the cursor to the given position before returning it; -1 leaves
 * it before the first row.
 */
package app.db.migrations;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import androidx.sqlite.db.SupportSQLiteDatabase;
public final class QueryCursors {
    public static Cursor queryAt(SupportSQLiteQueryBuilder query, SupportSQLiteDatabase database, int position) {
        Cursor cursor = database.query(query.create());
        cursor.moveToPosition(position);
        return cursor;
    }
}
