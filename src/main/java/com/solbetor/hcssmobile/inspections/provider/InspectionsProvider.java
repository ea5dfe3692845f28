/*
 * Serves inspection data from the account's SQLite database through the ContentProvider API. Each
 * operation first calls initDependencies to fetch its collaborators from a Hilt entry point. It
 * then resolves the URI to an InspectionsUriType, which picks the table and says whether the last
 * path segment is a row id. Writes notify the resolver and ask Room's invalidation tracker to
 * recheck. One insert route builds a whole inspection from a template, with one item row per
 * active form item.
 */
package com.solbetor.hcssmobile.inspections.provider;

import app.injection2.AppPreferences;

import android.accounts.Account;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import app.data.AccountStoreProvider;
import app.data.DatabaseManager;
import app.data.LocalDatabase;
import app.data.QueryBuilder;
import app.provider.ColumnMapper;
import app.provider.UriRouter;

import androidx.sqlite.db.SupportSQLiteDatabase;
import dagger.hilt.EntryPoints;

import com.solbetor.hcssmobile.provider.ProviderQueries;

import org.joda.time.LocalDate;

/**
 * A ContentProvider for inspections, inspection templates and their items
 */
public class InspectionsProvider extends ContentProvider {

    /**
     * Set again by initDependencies at the start of every operation and left null by onCreate, so
     * nothing may read them before that call.
     */
    public DatabaseManager database;
    public AccountStoreProvider jobRepository;
    public Account account;
    public ColumnMapper<AttendanceCodeJobDetailBase> projectionMap;
    public UriRouter<InspectionsUriType> uriMatcher;
    public Context appContext;
    public ContentResolver contentResolver;

    /**
     * Fetching every collaborator here, on each call, is what lets onCreate return true without
     * opening the database.
     */
    public final void initDependencies() {
        this.appContext = getContext().getApplicationContext();
        ProviderDependencies deps = EntryPoints.get(appContext, ProviderDependencies.class);
        this.uriMatcher = deps.getUriMatcher2();
        this.projectionMap = deps.getColumnMapper();
        this.database = deps.getDatabaseManager();
        this.jobRepository = deps.getAccountStoreProvider();
        this.account = deps.getAccount();
        this.contentResolver = deps.getContentResolver();
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        initDependencies();
        SupportSQLiteDatabase db = database.getWritableDatabase(account);

        InspectionsUriType uriType = uriMatcher.resolve(uri);
        // The template route builds a new inspection instead of inserting the caller's values.
        // Outside the scheduled path values is never read, so it may be null.
        if (uriType == InspectionsUriType.INSPECTION_FROM_TEMPLATE) {
            // The template id is the URI's last path segment, e.g. a URI ending in /7 gives formId
            // 7; a non-numeric segment makes parseId throw.
            long formId = ContentUris.parseId(uri);
            AppPreferences prefs = jobRepository.getConfigStore();
            boolean isUpcoming = uri.getBooleanQueryParameter("query_parameter_scheduled_inspection", false);
            long activeJobId = prefs.getCurrentJobFor(getContext());
            ContentValues copied = new ContentValues();
            copied.put("JobId", activeJobId);
            copied.put("OperatorId", LocalDatabase.getCurrentJobId(appContext));
            copied.put("FormId", formId);
            copied.put("Guid", UUID.randomUUID().toString());
            // LocalDate.toString gives today's date as yyyy-MM-dd; the scheduled path replaces it
            // with the caller's Date.
            copied.put("Date", LocalDate.now().toString());
            copied.put("CreationTime", System.currentTimeMillis());
            copied.put("has_started", true);
            //if we made this from a scheduled inspection
            if (isUpcoming) {
                // On the scheduled path values must be non-null. JobId keeps the current job
                // unless the caller supplies one, while Date, IsScheduledForJob and the schedule
                // fields are copied even when they are null.
                if (values.getAsString("JobId") != null) {
                    copied.put("JobId",
                            values.getAsString("JobId"));
                }
                copied.put("IsScheduledForJob",
                        values.getAsBoolean("IsScheduledForJob"));
                copied.put("Date", values.getAsString("Date"));
                copied.put("IsScheduled", true);
                copied.put("schedule_guid", values.getAsString("schedule_guid"));
                copied.put("schedule_scope", values.getAsInteger("schedule_scope"));
                copied.put("has_started", false);

            }
            //insert inspection
            long inspectionId = db.insert("Inspection", SQLiteDatabase.CONFLICT_IGNORE, copied);
            //insert items from form
            QueryBuilder qb = new QueryBuilder();
            // Joins each form item to its category so the template's items can be filtered by form
            // id together with the active flag below.
            qb.table("InspectionFormCategory JOIN InspectionFormItem ON InspectionCategoryId = InspectionFormCategory.ID");

            String whereClauseStatic = "InspectionFormId=?";
            qb.where(whereClauseStatic, String.valueOf(formId));
            String activeWhereClause = "InspectionFormItem.IsActive=1";
            qb.where(activeWhereClause);
            // The only column is InspectionFormItem.ID, which is why the loop reads index 0.
            Cursor cursor = qb.query(db, false, ProjectionColumns.projection, null);

            cursor.moveToPosition(-1);

            // The Inspection row was written before this transaction began, so only the item
            // inserts commit or roll back together. A form with no active items leaves an
            // inspection with no items.
            db.beginTransaction();
            try {
                while (cursor.moveToNext()) {
                    long itemId = cursor.getLong(0);
                    ContentValues insert = new ContentValues();
                    insert.put("InspectionId", inspectionId);
                    insert.put("Guid", UUID.randomUUID().toString());
                    insert.put("InspectionFormItemId", itemId);
                    db.insert("InspectionItem", SQLiteDatabase.CONFLICT_IGNORE, insert);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                cursor.close();
            }
            Uri inspectionUri = InspectionsContract.InspectionUri.uri;
            //return uri for inspection that was just created
            Uri returnUri= ContentUris.withAppendedId(inspectionUri, inspectionId);
            // Notifies the inspections collection rather than the template URI that was called;
            // the false argument asks for no network sync.
            contentResolver.notifyChange(inspectionUri, null, false);
            // Room's lists (in progress, follow-ups) read the writes of this provider, made outside Room: its tracker looks again
            database.getDatabase(account).getInvalidationTracker().refreshVersionsAsync();
            return returnUri;
        } else {
            // Any other route inserts the caller's values as given into the route's table. With
            // CONFLICT_FAIL, a constraint clash aborts the insert instead of replacing a row.
            long rowId = db.insert(uriType.table(), SQLiteDatabase.CONFLICT_FAIL, values);
            contentResolver.notifyChange(uri, null, false);
            database.getDatabase(account).getInvalidationTracker().refreshVersionsAsync();
            return ContentUris.withAppendedId(uri, rowId);
        }
    }

    /**
     * Loads many rows in one of two ways, chosen by whether the route's table is empty. It returns
     * values.length whatever was written, so an empty array returns 0.
     */
    @Override
    public final int bulkInsert(Uri uri, ContentValues[] values) {
        initDependencies();
        SupportSQLiteDatabase db = database.getWritableDatabase(account);
        int count;
        InspectionsUriType uriType = uriMatcher.resolve(uri);
        long tableCount = ProviderQueries.countRows(db, uriType.table());
        // An empty table is filled in one transaction with CONFLICT_REPLACE, so a duplicate key
        // within the batch keeps the later row.
        if (tableCount == 0) {
            db.beginTransaction();
            try {
                for (ContentValues value : values) {
                    db.insert(uriType.table(), SQLiteDatabase.CONFLICT_REPLACE, value);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } else {
            // A non-empty table gets a per-row upsert with no surrounding transaction, so a row
            // that throws leaves the earlier rows written.
            for (ContentValues cv : values) {
                String whereSql;
                String[] whereArgs;
                String table = uriType.table();
                // ID wins over Guid as the match key. A row with neither makes the call throw, and
                // an ID key holding null fails when unboxed.
                if (cv.containsKey("ID")) {
                    whereSql = "ID=?";
                    whereArgs = new String[]{String.valueOf(cv.getAsLong("ID").longValue())};
                } else if (cv.containsKey("Guid")) {
                    whereSql = "Guid=?";
                    whereArgs = new String[]{cv.getAsString("Guid")};
                } else {
                    throw new IllegalArgumentException("must specify ID or Guid for upsert");
                }
                // An ID not yet in the table updates 0 rows, so the same values are then inserted.
                int updated = db.update(table, SQLiteDatabase.CONFLICT_IGNORE, cv, whereSql, whereArgs);
                if (updated == 0) {
                    db.insert(table, SQLiteDatabase.CONFLICT_FAIL, cv);
                }
            }
        }

        count = values.length;
        contentResolver.notifyChange(uri, null, false);
        database.getDatabase(account).getInvalidationTracker().refreshVersionsAsync();
        return count;
    }

    /**
     * Answers reads for every route. The projection is extended and translated, the caller's
     * selection and sort are applied to the route's table, and the cursor watches a URI chosen per
     * route.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        initDependencies();
        InspectionsUriType uriType = uriMatcher.resolve(uri);

        // A null projection fails here, so callers must name their columns.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(projection));

        // The route's group-by and having columns are appended when absent so the query selects
        // them, e.g. projection [a] with group-by column g becomes [a, g].
        if (uriType.groupBy() != null && !list.contains(uriType.groupBy())) {
            list.add(uriType.groupBy());
        }
        if (uriType.having() != null && !list.contains(uriType.having())) {
            list.add(uriType.having());
        }

        String[] languageSwitchedColumns = list.toArray(new String[list.size()]);

        String[] translatedProjection = projectionMap.projectColumns(languageSwitchedColumns);

        SupportSQLiteDatabase db = database.getReadableDatabase(account);

        QueryBuilder qb = buildQuery(uri);
        qb.where(selection, selectionArgs);
        qb.groupBy = uriType.groupBy();

        Cursor cursor = qb.query(db, true, translatedProjection, sortOrder);
        InspectionsUriType resolvedType = uriMatcher.resolve(uri);
        // The item-group, template-count and follow-up routes read data written under other URIs,
        // so their cursors watch those instead. For example, a template insert notifies
        // InspectionUri.uri, which refreshes follow-up cursors.
        Uri notificationUri;
        if (resolvedType == InspectionsUriType.INSPECTION_ITEM_GROUP) {
            notificationUri = InspectionsContract.ItemUris.categoryUri;
        } else if (resolvedType == InspectionsUriType.INSPECTION_TEMPLATE_COUNT) {
            notificationUri = InspectionsContract.TemplateUri.uri;
        } else if (resolvedType == InspectionsUriType.INSPECTION_ITEM_FOLLOWUP) {
            notificationUri = InspectionsContract.InspectionUri.uri;
        } else {
            notificationUri = uri;
        }
        cursor.setNotificationUri(contentResolver, notificationUri);
        return cursor;
    }

    /**
     * Starts a query on the route's table. For single-row routes it adds ID=? from the last
     * segment, e.g. a URI ending /5 filters ID=5. Query, update and delete then add the caller's
     * selection.
     */
    public final QueryBuilder buildQuery(Uri uri) {
        QueryBuilder qb = new QueryBuilder();

        InspectionsUriType uriType = uriMatcher.resolve(uri);
        qb.table(uriType.table());

        if (uriType.isItem()) {
            String idWhere = "ID=?";
            long id = ContentUris.parseId(uri);
            qb.where(idWhere, String.valueOf(id));
        }

        return qb;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        initDependencies();

        SupportSQLiteDatabase db = database.getWritableDatabase(account);
        InspectionsUriType uriType = uriMatcher.resolve(uri);
        // For one inspection item, a new InspectionStatus with no explicit FollowUpStatus also
        // sets FollowUpStatus and stamps ReportedDate. An explicit FollowUpStatus skips both
        // steps.
        if (uriType == InspectionsUriType.INSPECTION_ITEM_ID
                && !values.containsKey("FollowUpStatus")
                && values.containsKey("InspectionStatus")) {
            // Status 2 gives follow-up 1 and any other status gives 0, e.g. 3 gives 0. A null
            // status fails when unboxed, and the caller's ContentValues is changed in place.
            int followUpStatus = values.getAsInteger("InspectionStatus") == 2
                    ? 1
                    : 0;
            values.put("ReportedDate", System.currentTimeMillis());
            values.put("FollowUpStatus", followUpStatus);
        }

        QueryBuilder qb = buildQuery(uri);
        qb.where(selection, selectionArgs);

        int count = qb.update(db, values);

        contentResolver.notifyChange(uri, null, false);
        database.getDatabase(account).getInvalidationTracker().refreshVersionsAsync();
        return count;
    }

    /**
     * Uses the same row and selection filtering as update, then notifies the same way.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        initDependencies();

        SupportSQLiteDatabase db = database.getWritableDatabase(account);

        QueryBuilder qb = buildQuery(uri);
        qb.where(selection, selectionArgs);

        int count = qb.delete(db);

        contentResolver.notifyChange(uri, null, false);
        database.getDatabase(account).getInvalidationTracker().refreshVersionsAsync();
        return count;
    }

    /**
     * Columns for reading a template's items in insert; the loop there relies on the item id being
     * at index 0.
     */
    public interface ProjectionColumns {
        String[] projection = new String[]{
                "InspectionFormItem.ID"
        };
    }

    /**
     * Bindings fetched through EntryPoints in initDependencies.
     */
    public interface ProviderDependencies {
        UriRouter<InspectionsUriType> getUriMatcher2();

        ColumnMapper<AttendanceCodeJobDetailBase> getColumnMapper();

        DatabaseManager getDatabaseManager();

        AccountStoreProvider getAccountStoreProvider();

        Account getAccount();

        ContentResolver getContentResolver();
    }
}
