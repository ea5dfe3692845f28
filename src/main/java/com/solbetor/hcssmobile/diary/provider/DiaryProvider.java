/*
 * Content provider that serves diary tables from the account's SQLite database, with a router
 * mapping each URI to a table path. Every operation first fetches its collaborators from the Hilt
 * entry point and opens the account's database. It then builds a table-scoped query, adding an ID
 * filter for item URIs, and each write notifies observers of the URI. Bulk inserts run in one
 * transaction and choose their strategy from table emptiness and path.
 */
package com.solbetor.hcssmobile.diary.provider;

import dagger.hilt.EntryPoints;
import android.accounts.Account;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.data.DatabaseManager;
import app.data.QueryBuilder;
import app.diary.contract.DiaryContract;
import app.diary.contract.DiaryPaths;
import app.diary.contract.DiaryProjection;
import app.provider.ColumnMapper;
import app.provider.UriRouter;

import com.solbetor.hcssmobile.provider.ProviderQueries;

public class DiaryProvider extends ContentProvider {
    public UriRouter<DiaryPaths> tableResolver;
    public ColumnMapper<DiaryProjection> projectionMapper;
    public DatabaseManager databaseFactory;
    public Account account;
    public ContentResolver contentResolver;

    @Override
    public final boolean onCreate() {
        return true;
    }

    /**
     * Reads every collaborator from the application-level Hilt entry point. It runs at the start
     * of each operation, so every call repeats the lookup.
     */
    public final void initDependencies() {
        Context appContext = getContext().getApplicationContext();
        DiaryProviderDependencies dependencies = EntryPoints.get(appContext, DiaryProviderDependencies.class);
        tableResolver = dependencies.getTableResolver();
        projectionMapper = dependencies.getProjectionMapper2();
        databaseFactory = dependencies.getDatabaseFactory();
        account = dependencies.getAccount();
        contentResolver = dependencies.getContentResolver2();
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        initDependencies();
        androidx.sqlite.db.SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        DiaryPaths paths = tableResolver.resolve(uri);
        // Inserts with CONFLICT_FAIL. The returned URI has the row id appended, so a URI ending in
        // /entries with id 9 becomes one ending in /entries/9.
        long id = database.insert(paths.table(), SQLiteDatabase.CONFLICT_FAIL, values);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        initDependencies();
        projection = projectionMapper.projectColumns(projection);
        androidx.sqlite.db.SupportSQLiteDatabase database = databaseFactory.getReadableDatabase(account);
        QueryBuilder queryBuilder = createQueryBuilder(uri);
        DiaryPaths paths = tableResolver.resolve(uri);
        // The caller's selection is added to the builder after the table and item filter, and the
        // path's GROUP BY is applied.
        queryBuilder.where(selection, selectionArgs);
        queryBuilder.groupBy = paths.groupBy();
        Cursor cursor = queryBuilder.query(database, true, projection, sortOrder);
        // Registers against the whole authority, so a change notified on any diary URI, not only
        // this one, marks the cursor stale.
        cursor.setNotificationUri(contentResolver, DiaryContract.authorityUri);
        return cursor;
    }

    /**
     * Used by query, update and delete. For an item path the last URI segment must be numeric. A
     * URI ending in 42 adds ID=42, while a non-numeric segment makes ContentUris.parseId throw
     * NumberFormatException.
     */
    public final QueryBuilder createQueryBuilder(Uri uri) {
        QueryBuilder queryBuilder = new QueryBuilder();
        DiaryPaths paths = tableResolver.resolve(uri);
        queryBuilder.table(paths.table());
        if (paths.isItem()) {
            queryBuilder.where("ID=?", String.valueOf(ContentUris.parseId(uri)));
        }
        return queryBuilder;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        initDependencies();
        androidx.sqlite.db.SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        QueryBuilder queryBuilder = createQueryBuilder(uri);
        queryBuilder.where(selection, selectionArgs);
        int result = queryBuilder.delete(database);
        // Observers are notified even when no row matched; update does the same.
        notifyChange(uri);
        return result;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        initDependencies();
        androidx.sqlite.db.SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        QueryBuilder queryBuilder = createQueryBuilder(uri);
        queryBuilder.where(selection, selectionArgs);
        int result = queryBuilder.update(database, values);
        notifyChange(uri);
        return result;
    }

    @Override
    public final int bulkInsert(Uri uri, ContentValues[] values) {
        initDependencies();
        androidx.sqlite.db.SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        DiaryPaths paths = tableResolver.resolve(uri);
        // Emptiness is checked once, before the transaction, and fixes the strategy for the whole
        // batch.
        boolean empty = ProviderQueries.countRows(database, paths.table()) == 0;
        database.beginTransaction();
        try {
            if (empty) {
                for (ContentValues value : values) {
                    // On an empty table every row is inserted with CONFLICT_REPLACE, so rows
                    // colliding on a unique key keep the later values.
                    database.insert(paths.table(), SQLiteDatabase.CONFLICT_REPLACE, value);
                }
            } else {
                // On a populated table, ENTITY_NOTE_INDEX rows that already exist are left
                // unchanged. Every other path goes through upsertValues.
                if (paths == DiaryPaths.ENTITY_NOTE_INDEX) {
                    for (ContentValues value : values) {
                        database.insert(paths.table(), SQLiteDatabase.CONFLICT_IGNORE, value);
                    }
                } else {
                    for (ContentValues value : values) {
                        upsertValues(database, paths.table(), value);
                    }
                }
            }
            // Success is marked only after the loop. An exception from any row, such as
            // upsertValues rejecting a row without a key, therefore rolls back the whole batch in
            // endTransaction.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        notifyChange(uri);
        // Returns the number of rows supplied, not the number inserted, ignored or updated.
        return values.length;
    }

    /**
     * Updates first and inserts only when no row matched. Rows are keyed by _id when present;
     * without _id, only NoteIndex_Phrases may key by GUID, and any other table throws
     * IllegalArgumentException. For example, a phrase row with GUID g and no _id runs an update
     * WHERE GUID=g. If that matches nothing, the row is inserted with CONFLICT_FAIL.
     */
    public static void upsertValues(androidx.sqlite.db.SupportSQLiteDatabase database, String table, ContentValues contentValues) {
        String whereClause;
        String[] whereArgs;
        if (contentValues.containsKey("_id")) {
            whereClause = "_id=?";
            whereArgs = new String[]{String.valueOf(contentValues.getAsLong("_id").longValue())};
        } else if (table.equals("NoteIndex_Phrases")) {
            // special case for note index phrases
            whereClause = "GUID=?";
            whereArgs = new String[] { contentValues.getAsString("GUID") };
        } else {
            throw new IllegalArgumentException("Must specify ID for upsert.");
        }
        int updated = database.update(table, SQLiteDatabase.CONFLICT_IGNORE, contentValues, whereClause, whereArgs);
        if (updated == 0) {
            database.insert(table, SQLiteDatabase.CONFLICT_FAIL, contentValues);
        }
    }

    public final void notifyChange(Uri uri) {
        // Skips notification when query_parameter_omit_notification is set to anything but false
        // or 0, as in ?query_parameter_omit_notification=true. Otherwise it notifies without
        // asking for a network sync.
        if (uri.getBooleanQueryParameter("query_parameter_omit_notification", false)) {
            return;
        }
        contentResolver.notifyChange(uri, null, false);
    }

    /**
     * Lists the bindings that initDependencies reads; the Hilt graph must provide each of them.
     */
    @dagger.hilt.EntryPoint
    public interface DiaryProviderDependencies {
        UriRouter<DiaryPaths> getTableResolver();

        ColumnMapper<DiaryProjection> getProjectionMapper2();

        DatabaseManager getDatabaseFactory();

        Account getAccount();

        ContentResolver getContentResolver2();
    }
}
