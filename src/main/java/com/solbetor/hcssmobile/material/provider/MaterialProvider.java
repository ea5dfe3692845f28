/*
 * Serves material entry, cost code material, template and vendor rows through Android's
 * ContentProvider API, backed by a per-account SQLite database. Each operation first pulls its
 * collaborators from a Hilt entry point and resolves the URI to a MaterialUri route that names the
 * table. It then builds the row filter with buildQuery and finally notifies observers of the URI,
 * unless the caller opts out. Writes to MaterialEntry also keep last_edit_time_stamp current, and
 * non-sync updates bump revision and reset ready_to_send.
 */
package com.solbetor.hcssmobile.material.provider;

import dagger.hilt.EntryPoints;

import androidx.sqlite.db.SupportSQLiteDatabase;
import android.accounts.Account;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.solbetor.hcssmobile.provider.ProviderQueries;

import app.data.DatabaseManager;
import app.data.QueryBuilder;

import app.provider.ColumnMapper;
import app.provider.UriRouter;

import routing.MaterialProjection;
import routing.MaterialUri;

import java.util.ArrayList;

public class MaterialProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Nothing is set up here; every operation calls initDependencies itself instead.
        return true;
    }

    /**
     * Lookup surface for initDependencies; each method supplies one of the fields below.
     */
    public interface MaterialProviderEntryPoint {
        ColumnMapper<MaterialProjection> columnMapper();
        UriRouter<MaterialUri> uriRouter();
        DatabaseManager databaseManager();
        ContentResolver contentResolver();
        Account account();
    }

    /**
     * These are null until initDependencies runs, so buildQuery and notifyUriChanged only work
     * after an operation has called it.
     */
    public ColumnMapper<MaterialProjection> projectionMap;
    public UriRouter<MaterialUri> uriMatcher;
    public DatabaseManager databaseFactory;
    public ContentResolver contentResolver;
    public Account account;

    /**
     * Fetches all five collaborators again on every call, so each public operation can start with
     * it. The account is passed to every database open that follows.
     */
    public final void initDependencies() {
        MaterialProviderEntryPoint entryPoint = EntryPoints.get(
                getContext().getApplicationContext(), MaterialProviderEntryPoint.class);

        projectionMap = entryPoint.columnMapper();
        uriMatcher = entryPoint.uriRouter();
        databaseFactory = entryPoint.databaseManager();
        contentResolver = entryPoint.contentResolver();
        account = entryPoint.account();
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        initDependencies();
        SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        MaterialUri uriRoot = uriMatcher.resolve(uri);
        boolean isEmpty = ProviderQueries.countRows(database, uriRoot.table()) == 0;

        database.beginTransaction();
        try {
            // An empty table is filled with plain inserts; otherwise each row is upserted.
            if (isEmpty) {
                for (ContentValues v : values) {
                    if (uriRoot.table().equals("MaterialEntry")) {
                        v.put("last_edit_time_stamp", System.currentTimeMillis());
                    }
                    // Only this empty-table path stamps MaterialEntry rows. CONFLICT_REPLACE lets
                    // a later row with the same key in one batch overwrite an earlier one.
                    database.insert(uriRoot.table(), SQLiteDatabase.CONFLICT_REPLACE, v);
                }
            } else {
                for (ContentValues v : values) {
                    upsert(database, uriRoot.table(), v);
                }
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        // Sent only after the transaction has ended, so observers that re-query see the committed
        // rows.
        notifyUriChanged(uri);
        return values.length;
    }

    /**
     * Updates the row identified by a key, and inserts the whole set of values only when no row
     * matched. The key is _id when present; otherwise it is the table's natural key. For example,
     * Vendor values with guid "abc" give guid=? with ["abc"]. Any other table, MaterialEntry among
     * them, must supply _id or the call throws. Inside bulkInsert, that exception rolls back the
     * whole batch.
     */
    public static void upsert(SupportSQLiteDatabase database, String table, ContentValues contentValues) {
        String whereString;
        String[] whereArgs;
        if (contentValues.containsKey("_id")) {
            long recordId = contentValues.getAsLong("_id");
            whereArgs = new String[] { String.valueOf(recordId) };
            whereString = "_id=?";
        } else if (table.equals("CostCodeMaterials")) {
            whereArgs = new String[] {
                contentValues.getAsString("costCode"),
                contentValues.getAsString("code"),
                contentValues.getAsString("job"),
                contentValues.getAsString("businessUnit") };
            whereString = "costCode=? AND code=? AND job=? AND businessUnit=?";
        } else if (table.equals("MaterialTemplate")) {
            whereArgs = new String[]{
                contentValues.getAsString("material_code"),
                contentValues.getAsString("job_id")
            };
            whereString = "material_code=? AND job_id=?";
        } else if (table.equals("Vendor")) {
            whereArgs = new String[] { contentValues.getAsString("guid") };
            whereString = "guid=?";
        } else {
            throw new IllegalArgumentException("Must specify ID for upsert.");
        }

        // CONFLICT_IGNORE skips rows whose update would break a constraint, while the insert below
        // uses CONFLICT_FAIL.
        int updated = database.update(table, SQLiteDatabase.CONFLICT_IGNORE, contentValues, whereString, whereArgs);
        if (updated == 0) {
            database.insert(table, SQLiteDatabase.CONFLICT_FAIL, contentValues);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        initDependencies();
        SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        QueryBuilder builder = buildQuery(uri);
        builder.where(selection, selectionArgs);
        int returnValue = builder.delete(database);
        notifyUriChanged(uri);
        return returnValue;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        initDependencies();
        SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);

        MaterialUri uriRoot = uriMatcher.resolve(uri);
        // A null values object skips stamping and reaches the insert unchanged.
        if (values != null) {
            if (uriRoot.table().equals("MaterialEntry")) {
                values.put("last_edit_time_stamp", System.currentTimeMillis());
            }
        }
        long itemId = database.insert(uriRoot.table(), SQLiteDatabase.CONFLICT_FAIL, values);
        notifyUriChanged(uri);
        // The new row id is appended to the request URI, so an id of 12 turns path into path/12.
        return ContentUris.withAppendedId(uri, itemId);
    }

    @Override
    public Cursor query(Uri uri,  String[] tempProjection, String selection, String[] selectionArgs, String sortOrder) {
        initDependencies();
        String[] projection = projectionMap.projectColumns(tempProjection);
        SupportSQLiteDatabase database = databaseFactory.getReadableDatabase(account);

        QueryBuilder builder = buildQuery(uri);
        MaterialUri uriRoot = uriMatcher.resolve(uri);
        builder.where(selection, selectionArgs);
        builder.groupBy = uriRoot.groupBy();
        Cursor cursor = builder.query(database, true, projection, sortOrder);

        // Registering on BASE_URI rather than on the request URI means a change notified for any
        // URI under the authority invalidates this cursor.
        cursor.setNotificationUri(contentResolver, MaterialContract.BASE_URI);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        initDependencies();
        SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        boolean madeChanges = false;
        ArrayList<String> exempt = new ArrayList<>();

        boolean specificId = uriMatcher.resolve(uri).isItem();

        if (specificId) {
            // If the new values match what is currently stored, nothing needs to change.
            Cursor cursor = query(uri,null,null,null,null);

            // If the row does not exist, madeChanges stays false, so the method returns 0 without
            // writing.
            if (cursor.moveToFirst()) {
                // The loop stops at the first column that differs; columns absent from values are
                // not compared.
                for (int i = 0; i < cursor.getColumnCount() && !madeChanges; i++) {
                    if (values.containsKey(cursor.getColumnName(i)) && !exempt.contains(cursor.getColumnName(i))) {
                        Object value = values.get(cursor.getColumnName(i));
                        String cursorValue = cursor.getString(i);

                        // Values are compared as text with case ignored, so an Integer 5 matches a
                        // stored "5" and "Open" matches "open"; either counts as unchanged.
                        if ((value == null && cursorValue == null) ||
                                ((value != null) && (value.toString().equalsIgnoreCase(cursorValue)))) {
                            madeChanges = false;
                        } else {
                            madeChanges = true;
                        }
                    }
                }
            }

            cursor.close();
        } else {
            madeChanges = true;
        }

        if (madeChanges) {
            // Values that carry last_sync_time_stamp count as sync writes, which skip the
            // revision, edit-time and ready_to_send bookkeeping.
            if (values != null && !values.containsKey("last_sync_time_stamp")) {
                if (uriMatcher.resolve(uri).table().equals("MaterialEntry")) {
                    // Bumps revision only for rows whose sync time is newer than their edit time:
                    // sync 200 with edit 100 gains one revision, while sync 100 with edit 200 is
                    // left alone. This runs before the main update sets last_edit_time_stamp, so
                    // it compares against the stored edit time.
                    String queryText = "UPDATE MaterialEntry SET revision = revision + 1 WHERE last_sync_time_stamp > last_edit_time_stamp";

                    if (selection == null || selection.isEmpty()) {
                    } else {
                        queryText += " AND " + selection;
                    }

                    if (selection == null || selection.isEmpty()) {
                        // Without a selection, an item URI limits the bump to its own _id, while a
                        // collection URI bumps every qualifying row.
                        if (uriMatcher.resolve(uri).isItem()) {
                            long itemId = ContentUris.parseId(uri);
                            queryText = queryText + " AND _id=?";
                            database.execSQL(queryText, new String[] { String.valueOf(itemId) });
                        } else {
                            database.execSQL(queryText);
                        }
                    } else {
                        if (selectionArgs != null && selectionArgs.length > 0) {
                            database.execSQL(queryText, selectionArgs);
                        } else {
                            database.execSQL(queryText);
                        }
                    }

                    // A caller-supplied edit time or ready_to_send is kept; otherwise the edit is
                    // stamped with the current time and marked 0 for ready_to_send.
                    if (!values.containsKey("last_edit_time_stamp")) {
                        long now = System.currentTimeMillis();
                        values.put("last_edit_time_stamp", now);
                    }

                    if (!values.containsKey("ready_to_send")) {
                        values.put("ready_to_send", 0);
                    }
                }
            }

            QueryBuilder builder = buildQuery(uri);
            builder.where(selection, selectionArgs);
            // Applies the values through the route's _id filter plus the caller's selection.
            int returnValue = builder.update(database, values);
            notifyUriChanged(uri);
            return returnValue;  //rows updated.
        } else {
            return 0;
        }
    }

    public final void notifyUriChanged(Uri uri) {
        // Callers can suppress the change notification with this query parameter.
        if (uri.getBooleanQueryParameter("query_parameter_omit_notification", false)) {
            return;
        }

        // Passing false for syncToNetwork means the notification does not request a network sync.
        contentResolver.notifyChange(uri, null, false);
    }

    /**
     * Starts a builder on the route's table and, for item routes, filters by the id that
     * ContentUris.parseId reads from the URI's last segment; parseId throws NumberFormatException
     * if that segment is not a number.
     */
    public final QueryBuilder buildQuery(Uri uri) {
        QueryBuilder builder = new QueryBuilder();
        MaterialUri uriRoot = uriMatcher.resolve(uri);
        builder.table(uriRoot.table());

        // This route qualifies the column as MaterialEntry._id, while every other item route uses
        // a bare _id.
        if (uriRoot == MaterialUri.MATERIAL_ENTRY_ALL_ENTRIES_ID) {
            builder.where("MaterialEntry._id=?", String.valueOf(ContentUris.parseId(uri)));
        } else if (uriRoot.isItem()) {
            builder.where("_id=?", String.valueOf(ContentUris.parseId(uri)));
        }

        return builder;
    }
}
