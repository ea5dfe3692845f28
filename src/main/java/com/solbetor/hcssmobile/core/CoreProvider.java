/*
 * Serves the core tables, such as employees, equipment, pay classes, their job links, job reviews
 * and cost codes, through the ContentProvider API over a per-account SQLite database. Query,
 * insert, bulkInsert, update and delete each first call initDependencies, which loads the router,
 * column mapper, database manager, account and resolver from the Hilt entry point into the fields
 * the rest of the class reads. Each URI resolves to a CoreRoute, whose table, item flag and
 * group-by drive buildQueryBuilder and the writes. Writes end with notifyUriChange, and query
 * cursors watch the root content URI.
 */
package com.solbetor.hcssmobile.core;

import dagger.hilt.EntryPoints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solbetor.hcssmobile.provider.ProviderQueries;

import app.data.DatabaseManager;
import app.data.QueryBuilder;
import app.provider.ColumnMapper;
import routing.ColumnName;
import app.provider.UriRouter;

import android.accounts.Account;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * {@link ContentProvider} implementation for the core data, such as
 * employees, equipment, pay classes, job reviews and cost codes.
 */
public class CoreProvider extends ContentProvider {

  /**
   * These fields stay null until the first initDependencies call, and every later call overwrites
   * them; notifyUriChange and the data methods depend on them.
   */
  public DatabaseManager databaseFactory;

  public ColumnMapper<ColumnName> queryHelper;

  public UriRouter<CoreRoute> componentProvider;

  public Account account;

  public ContentResolver contentResolver;

  /**
   * Getters looked up with EntryPoints.get on the application context. CoreComponent extends this
   * interface, and each getter fills one field of this provider.
   */
  public interface CoreProviderComponent {
    ContentResolver getContentResolver2();

    UriRouter<CoreRoute> getComponentProvider();

    ColumnMapper<ColumnName> getQueryHelper();

    DatabaseManager getDatabaseFactory();

    Account getAccount();
  }


  @Override
  public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
    initDependencies();

    SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
    // The route's table decides the write path. For pay_class, employee and equipment,
    // hasNoRowsForBusinessUnits is asked about the incoming batch; any other table takes the
    // plain-insert path only when countRows reports it empty.
    CoreRoute route = componentProvider.resolve(uri);
    // Plain inserts when no matching rows are stored yet, upserts otherwise
    boolean clear = route.table().equals("pay_class")
        ? ProviderQueries.hasNoRowsForBusinessUnits(database, route.table(), values)
        : route.table().equals("employee")
            ? ProviderQueries.hasNoRowsForBusinessUnits(database, route.table(), values)
            : route.table().equals("equipment")
                ? ProviderQueries.hasNoRowsForBusinessUnits(database, route.table(), values)
                : ProviderQueries.countRows(database, route.table()) == 0;
    // setTransactionSuccessful runs only after every row was written without throwing; endTransaction runs on every path, including
    // failure.
    database.beginTransaction();
    try {
      if (clear) {
        for (ContentValues value : values) {
          // Each row is inserted directly with conflict code 5, without the per-row key lookup
          // that upsertRow does.
          database.insert(route.table(), 5, value);
        }
      } else {
        for (ContentValues value : values) {
          // Each row is matched on its key columns and updated, or inserted if nothing matched. A
          // row with no usable key throws IllegalArgumentException, and since
          // setTransactionSuccessful is never reached, the whole batch rolls back.
          upsertRow(database, route.table(), value);
        }
      }

      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    // One notification per batch, after endTransaction; an empty array still notifies and returns 0.
    notifyUriChange(uri);
    // Reports the number of rows supplied, not the number actually inserted or updated.
    return values.length;
  }

  /**
   * Updates the row matched by the key columns of the table, inserting it
   * when no row was updated.
   */
  public static void upsertRow(
      SupportSQLiteDatabase database, String table, ContentValues values) {
    // Keys are chosen in order: an _id column, then an ID column, then a per-table natural key.
    // The first match wins, so a row carrying _id is matched on _id even in a table that has a
    // natural key.
    String selection;
    String[] selectionArgs;
    if (values.containsKey("_id")) {
      selection = "_id=?";
      selectionArgs = new String[] { String.valueOf(values.getAsLong("_id").longValue()) };
    } else if (values.containsKey("ID")) {
      selection = "ID=?";
      selectionArgs = new String[] { String.valueOf(values.getAsLong("ID").longValue()) };
    } else if (table.equals("CostCode")) {
      selection = "Guid=?";
      selectionArgs = new String[] { values.getAsString("Guid") };
    } else if (table.equals("JobReview")) {
      selection = "item=? AND job_id=?";
      selectionArgs =
          new String[] {
              values.getAsString("item"), values.getAsString("job_id")
          };
    } else if (table.equals("pay_class")) {
      selection = "guid=?";
      selectionArgs = new String[] { values.getAsString("guid") };
    } else if (table.equals("employee")) {
      // For values {master_guid: "g1", business_unit_id: 7}, the update runs master_guid=? AND
      // business_unit_id=? bound to ["g1", "7"].
      selection = "master_guid=? AND business_unit_id=?";
      selectionArgs =
          new String[] {
              values.getAsString("master_guid"),
              String.valueOf(values.getAsLong("business_unit_id").longValue())
          };
    } else if (table.equals("equipment")) {
      selection = "master_guid=? AND business_unit_id=?";
      selectionArgs =
          new String[] {
              values.getAsString("master_guid"),
              String.valueOf(values.getAsLong("business_unit_id").longValue())
          };
    } else if (table.equals("pay_class_job")) {
      // Both key columns must be present: getAsLong yields null for an absent key, and unboxing
      // that null throws NullPointerException. The same holds for every long key read in this
      // method.
      long payClassId = values.getAsLong("pay_class_id");
      long jobId = values.getAsLong("job_id");

      selection = "pay_class_id=? AND job_id=?";
      selectionArgs = new String[] { String.valueOf(payClassId), String.valueOf(jobId) };
    } else if (table.equals("employee_job")) {
      long employeeId = values.getAsLong("employee_id");
      long jobId = values.getAsLong("job_id");

      selection = "employee_id=? AND job_id=?";
      selectionArgs = new String[] { String.valueOf(employeeId), String.valueOf(jobId) };
    } else if (table.equals("equipment_job")) {
      long equipmentId = values.getAsLong("equipment_id");
      long jobId = values.getAsLong("job_id");

      selection = "equipment_id=? AND job_id=?";
      selectionArgs = new String[] { String.valueOf(equipmentId), String.valueOf(jobId) };
    } else {
      // A table not listed above can be upserted only when the row carries _id or ID.
      throw new IllegalArgumentException("Must specify ID for upsert.");
    }

    // Updates first and inserts only when zero rows matched, so an existing row keeps its primary
    // key; both calls use the same values.
    int update_count = database.update(table, 4, values, selection, selectionArgs);
    if (update_count == 0) {
      database.insert(table, 3, values);
    }
  }

  public final void notifyUriChange(@NonNull Uri uri) {
    // Uri.getBooleanQueryParameter treats any present value other than "false" or "0" as true. So
    // ?query_parameter_omit_notification=1 skips the notification, while =false or no parameter at
    // all sends it.
    if (uri.getBooleanQueryParameter("query_parameter_omit_notification", false)) {
      return;
    }
    // Observers of this exact URI are notified, with syncToNetwork set to false.
    contentResolver.notifyChange(uri, null, false);
  }

  @Override
  public int delete(
      @NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
    initDependencies();
    SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
    // The route's id filter, if any, is set on the builder before the caller's selection is
    // applied.
    QueryBuilder queryBuilder = buildQueryBuilder(uri);
    queryBuilder.where(selection, selectionArgs);
    int count = queryBuilder.delete(database);
    // Notifies even when no row was deleted.
    notifyUriChange(uri);
    return count;
  }

  @Override
  @Nullable
  public String getType(@NonNull Uri uri) {
    // No MIME type is reported for any URI.
    return null;
  }

  @Nullable
  @Override
  public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
    initDependencies();
    SupportSQLiteDatabase databaseWrapper = databaseFactory.getWritableDatabase(account);
    CoreRoute route = componentProvider.resolve(uri);
    // The values go straight into the route's table with conflict code 3; no upsert or change
    // check happens here.
    long id = databaseWrapper.insert(route.table(), 3, values);
    notifyUriChange(uri);
    return ContentUris.withAppendedId(uri, id);
  }

  @Override
  public boolean onCreate() {
    // Dependencies are not loaded here; each data method loads them on demand through
    // initDependencies.
    return true;
  }

  public final void initDependencies() {
    // Fetches the component from the application context on every call and replaces all five
    // fields.
    Context context = getContext().getApplicationContext();
    CoreProviderComponent component =
        EntryPoints.get(context, CoreProviderComponent.class);

    this.componentProvider = component.getComponentProvider();
    this.queryHelper = component.getQueryHelper();
    this.databaseFactory = component.getDatabaseFactory();
    this.account = component.getAccount();
    this.contentResolver = component.getContentResolver2();
  }

  @Nullable
  @Override
  public Cursor query(
      @NonNull Uri uri,
      @Nullable String[] projection,
      @Nullable String selection,
      @Nullable String[] selectionArgs,
      @Nullable String sortOrder) {
    initDependencies();
    // The caller's projection goes through the column mapper before the query runs.
    String[] columns = this.queryHelper.projectColumns(projection);
    // Reads use the readable database of the same account that the writes use.
    SupportSQLiteDatabase database = databaseFactory.getReadableDatabase(account);
    QueryBuilder builder = buildQueryBuilder(uri);
    CoreRoute route = componentProvider.resolve(uri);
    builder.where(selection, selectionArgs);
    // Grouping comes from the route, never from the caller.
    builder.groupBy = route.groupBy();
    Cursor cursor = builder.query(database, true, columns, sortOrder);
    // The cursor watches the root URI and its descendants, so a change notified on any core URI
    // reaches it, not only one on this URI.
    cursor.setNotificationUri(
        contentResolver,
        CoreContract.CONTENT_URI);
    return cursor;
  }

  public final QueryBuilder buildQueryBuilder(Uri uri) {
    QueryBuilder builder = new QueryBuilder();
    CoreRoute route = componentProvider.resolve(uri);
    builder.table(route.table());
    // Employee, equipment and pay-class item routes filter on the lowercase _id column, and every
    // other item route filters on ID. ContentUris.parseId reads the last path segment: a URI
    // ending in /42 binds "42", and a non-numeric segment throws NumberFormatException.
    if (route == CoreRoute.EMPLOYEE_ID) {
      builder.where("_id=?", String.valueOf(ContentUris.parseId(uri)));
    } else if (route == CoreRoute.EQUIPMENT_ID) {
      builder.where("_id=?", String.valueOf(ContentUris.parseId(uri)));
    } else if (route == CoreRoute.PAY_CLASS_ID) {
      builder.where("_id=?", String.valueOf(ContentUris.parseId(uri)));
    } else if (route.isItem()) {
      builder.where("ID=?", String.valueOf(ContentUris.parseId(uri)));
    }
    return builder;
  }

  @Override
  public int update(
      @NonNull Uri uri,
      @Nullable ContentValues values,
      @Nullable String selection,
      @Nullable String[] selectionArgs) {

    initDependencies();

    SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);

    boolean valuesChanged = false;
    // Columns left out of the change check
    ArrayList<String> ignored = new ArrayList<>();

    // Retrieves the table entry to a cursor
    Cursor cursor = query(uri, null, null, null, null);
    // Only the first row the URI selects is compared, and the caller's selection plays no part in
    // this lookup. If no row is found, nothing is written and 0 is returned.
    if (cursor.moveToFirst()) {
      // The loop stops at the first differing column, since later columns cannot change the
      // outcome.
      for (int x = 0; x < cursor.getColumnCount() && !valuesChanged; x++) {
        if (values.containsKey(cursor.getColumnName(x))) {
          if (!ignored.contains(cursor.getColumnName(x))) {
            Object newValue = values.get(cursor.getColumnName(x));
            String oldValue = cursor.getString(x);
            // Values are compared as text, ignoring case: a stored "ABC" against a new "abc", or a
            // stored "5" against a Long 5, counts as unchanged. Null equals only null.
            if ((newValue == null && oldValue == null)
                || (newValue != null
                    && newValue.toString().equalsIgnoreCase(oldValue))) {
              valuesChanged = false;
            } else {
              valuesChanged = true;
            }
          }
        }
      }
    }
    cursor.close();

    // Only a real difference reaches the database, so an identical update neither writes nor
    // notifies observers.
    if (valuesChanged) {
      QueryBuilder queryBuilder = buildQueryBuilder(uri);
      queryBuilder.where(selection, selectionArgs);

      int rowsAffected = queryBuilder.update(database, values);
      notifyUriChange(uri);
      return rowsAffected;
    }
    
    // Zero means either that nothing changed or that no current row was found.
    return 0;
  }
}
