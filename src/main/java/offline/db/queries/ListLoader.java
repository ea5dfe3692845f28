/*
 * Runs a prepared Room query on the database of the DAO passed as owner and maps every result row
 * into a new list, using the row mapping that kind selects. Each call() opens its own cursor and
 * closes it in a finally block. call() never releases the query, so it stays usable across
 * repeated calls until finalize() releases it for kinds 1 and 2 when the loader is collected.
 */
package offline.db.queries;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import app.dao.IncidentDaoImpl;
import app.dao.JobDataSourceImpl;
import app.model3.CodedEntity;
import app.ui3.JobSelectionItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Same kind-switch shape as RowLoader, but each query kind returns a list. Kind 1 builds
 * JobSelectionItems, and any other kind builds CodedEntity rows.
 */
public final class ListLoader implements Callable {
    /**
     * Read by both call() and finalize(): 1 selects the positional three-column mapping, and any
     * other value reaches the named-column branch.
     */
    public final int kind;
    /**
     * Cast to IncidentDaoImpl for kind 1 and to JobDataSourceImpl otherwise, so a mismatched owner
     * throws ClassCastException inside call().
     */
    public final Object owner;
    /**
     * The RoomSQLiteQuery to execute; call() only reads it, and its release is left to finalize().
     */
    public final Object argument;

    /**
     * Stores the values unchecked, so a wrong kind, owner or argument only shows when call() or
     * finalize() casts them.
     */
    public ListLoader(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Returns a list that is empty, never null, when the query yields no rows.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 1:
                {
                    // Columns are read by position, so the SELECT must return id, code and
                    // description in exactly that order; nothing checks the column names.
                    Cursor cursor = DBUtil.query(((IncidentDaoImpl) owner).__db, (RoomSQLiteQuery) this.argument, false);
                    ArrayList list;
                    try {
                        // Sizing the list with getCount() up front means adding the rows never has
                        // to grow it.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            String code = cursor.getString(1);
                            String description = cursor.getString(2);
                            list.add(new JobSelectionItem(id, code, description));
                        }
                    } finally {
                        // Closing in finally frees the cursor even if a getter or constructor
                        // throws partway through the rows.
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    Cursor cursor = DBUtil.query(((JobDataSourceImpl) owner).database, (RoomSQLiteQuery) this.argument, false);
                    ArrayList list;
                    try {
                        // All fifteen indexes are looked up by name once, before the loop, and
                        // getColumnIndexOrThrow throws IllegalArgumentException if any of these
                        // columns is absent from the result.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                        int accountingCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AccountingCode");
                        int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BusinessUnitID");
                        int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Code");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Description");
                        int recentlySelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RecentlySelected");
                        int dateTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DateTimeStamp");
                        int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
                        int isSafetyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsSafety");
                        int syncTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SyncTimestamp");
                        int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
                        int masterGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MasterGuid");
                        int startOfPayweekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startOfPayweek");
                        int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
                        int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            // isNull is checked first so a SQL NULL becomes a Java null rather
                            // than whatever the getter would yield; columns read without this
                            // check get no such mapping.
                            String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                            long businessUnitId = cursor.getLong(businessUnitIdIndex);
                            String code = cursor.getString(codeIndex);
                            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                            // Booleans are stored as integers, so any nonzero value is true: 1 or
                            // 5 give true, 0 gives false.
                            boolean recentlySelected = cursor.getInt(recentlySelectedIndex) != 0;
                            Long dateTimeStamp = cursor.isNull(dateTimeStampIndex) ? null : Long.valueOf(cursor.getLong(dateTimeStampIndex));
                            boolean isActive = cursor.getInt(isActiveIndex) != 0;
                            boolean isSafety = cursor.getInt(isSafetyIndex) != 0;
                            Long syncTimestamp = cursor.isNull(syncTimestampIndex) ? null : Long.valueOf(cursor.getLong(syncTimestampIndex));
                            String guid = cursor.getString(guidIndex);
                            String masterGuid = cursor.getString(masterGuidIndex);
                            long startOfPayweek = cursor.getLong(startOfPayweekIndex);
                            float latitude = cursor.getFloat(latitudeIndex);
                            float longitude = cursor.getFloat(longitudeIndex);
                            list.add(new CodedEntity(id, accountingCode, businessUnitId, code, description, recentlySelected,
                                    dateTimeStamp, isActive, isSafety, syncTimestamp, guid, masterGuid, startOfPayweek,
                                    latitude, longitude));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
        }
    }

    // Queries not released at the end of call() are released when this loader is collected.
    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            // The positional branch in call() never releases its query, so it is released here.
            case 1:
                ((RoomSQLiteQuery) argument).release();
                return;
            // Kind 2 runs the named-column branch in call(), which also leaves its query open.
            case 2:
                ((RoomSQLiteQuery) argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
