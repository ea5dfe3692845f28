package app.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Collects the table, the WHERE clause and its arguments of a provider query, update or delete.
 * Each where call is ANDed to the selection, and its arguments follow the earlier ones in order.
 */
public final class QueryBuilder {
    public final StringBuilder selection = new StringBuilder();
    public String groupBy;
    private String table;
    private final ArrayList<String> args = new ArrayList<>();

    public final QueryBuilder table(String table) {
        this.table = table;
        return this;
    }

    /**
     * A null or empty clause adds nothing; "a=?" then "b=?" gives "(a=?) AND (b=?)".
     */
    public final QueryBuilder where(String clause, String... clauseArgs) {
        if (clause == null || clause.isEmpty()) {
            return this;
        }
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        selection.append('(').append(clause).append(')');
        if (clauseArgs != null) {
            Collections.addAll(args, clauseArgs);
        }
        return this;
    }

    public final String[] getSelectionArgs() {
        return args.toArray(new String[0]);
    }

    public final Cursor query(SupportSQLiteDatabase db, boolean distinct, String[] columns, String orderBy) {
        SupportSQLiteQueryBuilder builder = SupportSQLiteQueryBuilder.builder(table)
                .columns(columns)
                .selection(selection.toString(), getSelectionArgs())
                .groupBy(groupBy)
                .orderBy(orderBy);
        if (distinct) {
            builder.distinct();
        }
        return db.query(builder.create());
    }

    public final int update(SupportSQLiteDatabase db, ContentValues values) {
        return db.update(table, SQLiteDatabase.CONFLICT_NONE, values, selection.toString(), getSelectionArgs());
    }

    public final int delete(SupportSQLiteDatabase db) {
        return db.delete(table, selection.toString(), getSelectionArgs());
    }
}
