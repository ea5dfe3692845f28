package app.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs migration statements one after another, in argument order; if one throws, the later ones
 * never run.
 */
public final class CollectionFormatter {
    public static void execute(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }
}
