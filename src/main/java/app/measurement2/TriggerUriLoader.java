/*
 * Prunes stored trigger URIs for the request's app, then returns all remaining trigger URIs for
 * that app ordered by rowid. Pruning uses paired source and timestamp arrays taken from a Bundle.
 * All of this runs only when TRIGGER_URIS_ENABLED is on for the app and the app id is non-null;
 * otherwise an empty list comes back. Database errors are logged rather than thrown: a failed
 * prune skips that pair, and a failed query returns an empty list.
 */
package app.measurement2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;

import common.Checks;

import com.google.android.gms.internal.measurement.I5_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TriggerUriLoader implements Callable {
    public final EventRequest request;
    public final Bundle uriBundle;
    public final MeasurementContext context;

    public TriggerUriLoader(MeasurementContext measurementContext, EventRequest eventRequest, Bundle bundle) {
        this.request = eventRequest;
        this.uriBundle = bundle;
        this.context = measurementContext;
    }

    @Override
    public final Object call() {
        MeasurementManager2 measurementManager;
        EventRequest eventRequest;
        BaseBundle baseBundle;
        int[] intArray;
        long[] longArray;
        // The manager is started and the worker thread checked before any database access below.
        this.context.manager.ensureStarted();
        measurementManager = this.context.manager;
        measurementManager.getScheduler().checkOnWorkerThread();
        I5_2.a();
        eventRequest = this.request;
        if (measurementManager.getFlags().isEnabled(eventRequest.appId, Flags.TRIGGER_URIS_ENABLED)) {
            String str2 = eventRequest.appId;
            if (str2 != null) {
                baseBundle = this.uriBundle;
                if (baseBundle != null) {
                    // uriSources and uriTimestamps are parallel arrays in which entry i pairs a
                    // source with a cutoff time. A missing Bundle or sources array skips pruning
                    // silently, while a missing timestamps array or a length mismatch is logged as
                    // an error. In every one of these cases the query below still runs.
                    intArray = baseBundle.getIntArray("uriSources");
                    longArray = baseBundle.getLongArray("uriTimestamps");
                    if (intArray != null) {
                        if (longArray != null && longArray.length == intArray.length) {
                            int index = 0;
                            while (index < intArray.length) {
                                DatabaseHelper databaseHelper = measurementManager.database;
                                MeasurementManager2.validate(databaseHelper);
                                int source = intArray[index];
                                long timestampMillis = longArray[index];
                                // The database checks are repeated for each pair before its
                                // delete.
                                Checks.checkNotEmpty(str2);
                                databaseHelper.ensureOpen();
                                databaseHelper.checkWritable();
                                try {
                                    SQLiteDatabase sQLiteDatabase = databaseHelper.getWritableDatabase();
                                    String[] strArr = new String[3];
                                    strArr[0] = str2;
                                    strArr[1] = String.valueOf(source);
                                    strArr[2] = String.valueOf(timestampMillis);
                                    // Deletes this app's rows for the given source whose
                                    // timestamp_millis is at or below the cutoff. For example,
                                    // source 1 with cutoff 5000 removes source-1 rows stamped 5000
                                    // or earlier and keeps those stamped 5001, and rows of other
                                    // sources stay.
                                    int deleted = sQLiteDatabase.delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", strArr);
                                    Logger logger = databaseHelper.getLogger();
                                    logger.info.log("Pruned " + deleted + " trigger URIs. appId, source, timestamp", str2, source, timestampMillis);
                                } catch (SQLiteException e) {
                                    Logger logger2 = databaseHelper.getLogger();
                                    logger2.error.log("Error pruning trigger URIs. appId", Logger.hashId(str2), e);
                                }
                                index++;
                            }
                        } else {
                            measurementManager.getLogger().error.log("Uri sources and timestamps do not match");
                        }
                    }
                }
                DatabaseHelper databaseHelper2 = measurementManager.database;
                MeasurementManager2.validate(databaseHelper2);
                Checks.checkNotEmpty(str2);
                databaseHelper2.ensureOpen();
                databaseHelper2.checkWritable();
                ArrayList arrayList = new ArrayList();
                Cursor cursor2 = null;
                try {
                    try {
                        // Columns are read by index, with 0 the URI, 1 the timestamp and 2 the
                        // source, matching the TriggerUri constructor's argument order.
                        cursor2 = databaseHelper2.getWritableDatabase().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{str2}, null, null, "rowid", null);
                        // With no rows, the empty mutable list is returned.
                        if (!cursor2.moveToFirst()) {
                            return arrayList;
                        }
                        do {
                            String string = cursor2.getString(0);
                            // A null trigger_uri becomes an empty string, so every returned
                            // TriggerUri holds a non-null string.
                            if (string == null) {
                                string = "";
                            }
                            arrayList.add(new TriggerUri(string, cursor2.getLong(1), cursor2.getInt(2)));
                        } while (cursor2.moveToNext());
                        return arrayList;
                    } catch (SQLiteException e) {
                        databaseHelper2.getLogger().error.log("Error querying trigger uris. appId", Logger.hashId(str2), e);
                        // On a query error the result is Collections.emptyList(), which is
                        // immutable, unlike the ArrayList returned on the other paths.
                        List emptyList = Collections.emptyList();
                        return emptyList;
                    }
                } finally {
                    // The cursor is closed on every exit from the try, including the early
                    // returns.
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                }
            }
        }
        // Reached when the flag is off or the app id is null, in which case nothing is pruned or
        // queried.
        return new ArrayList();
    }
}
