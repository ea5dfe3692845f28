/*
 * Runs one prepared Room query on a DAO's database and maps each result row into a list; kind
 * picks both the DAO type and the row mapping. Kind 0 collects strings, 1 builds
 * MeetingEmployeeJoin rows, 2 builds JHARecordedActivity rows by column name, and any other value
 * builds CyroLiaCostCode rows. Each branch closes its cursor before returning. The query itself is
 * not released in call; finalize releases it.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model3.JHARecordedActivity;
import app.timecard.CyroLiaCostCode;
import meeting.MeetingEmployeeJoin;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CursorListCallable implements Callable {
    /**
     * Selects both the cast applied to source and the row mapping; source must be the DAO type
     * that matches it, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object source;
    /**
     * The bound query: every branch of call runs it, and finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public CursorListCallable(Object obj, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.source = obj;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // Only the first column is read, as a string, so the query must put a text value
                // at position 0; an empty result gives an empty list.
                Cursor query = DBUtil.query(((MobileEmployeeDao) source).database, statement, false);
                try {
                    // getCount sizes the list to the row count up front, so 12 rows give a
                    // capacity of 12 and the list never has to grow.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.getString(0));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even if reading a row throws; the
                    // statement stays open until finalize.
                    query.close();
                }
            case 1:
                Cursor query2 = DBUtil.query(((MeetingDaoImpl) source).__db, statement, false);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Columns are read by position: 0 as a long, 1 and 2 as strings. Columns 3
                        // and 4 are checked with isNull, so a NULL there reaches the constructor
                        // as null.
                        arrayList2.add(new MeetingEmployeeJoin(query2.getLong(0), query2.getString(1), query2.getString(2), query2.isNull(3) ? null : Long.valueOf(query2.getLong(3)), query2.isNull(4) ? null : query2.getString(4)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
            case 2:
                Cursor query3 = DBUtil.query(((WorkRecordDao) source).database, statement, false);
                try {
                    // This branch looks columns up by name, so their order in the SELECT does not
                    // matter. Each of the 21 names must be present, or getColumnIndexOrThrow
                    // throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query3, "ID");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query3, "guid");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query3, "ActivityTemplateId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query3, "JobId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query3, "BusinessUnitId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query3, "Revision");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query3, "Date");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query3, "SentDate");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query3, "ShowSteps");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query3, "ShowHazards");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "ShowControls");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "Name");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query3, "Notes");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "FormName");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "LocationNote");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query3, "ScopeOfWorkNote");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query3, "SupervisorNote");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query3, "TaskNote");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query3, "Format");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query3, "ReadyToSend");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query3, "PdfUrl");
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        // ID, guid and PdfUrl are the only columns checked for NULL. ShowSteps,
                        // ShowHazards, ShowControls and ReadyToSend are stored as integers, and
                        // any nonzero value becomes true, so 2 reads as true and 0 as false.
                        arrayList3.add(new JHARecordedActivity(query3.isNull(columnIndexOrThrow) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow)), query3.isNull(columnIndexOrThrow2) ? null : query3.getString(columnIndexOrThrow2), query3.getLong(columnIndexOrThrow3), query3.getLong(columnIndexOrThrow4), query3.getLong(columnIndexOrThrow5), query3.getLong(columnIndexOrThrow6), query3.getLong(columnIndexOrThrow7), query3.getLong(columnIndexOrThrow8), query3.getInt(columnIndexOrThrow9) != 0, query3.getInt(columnIndexOrThrow10) != 0, query3.getInt(columnIndexOrThrow11) != 0, query3.getString(columnIndexOrThrow12), query3.getString(columnIndexOrThrow13), query3.getString(columnIndexOrThrow14), query3.getString(columnIndexOrThrow15), query3.getString(columnIndexOrThrow16), query3.getString(columnIndexOrThrow17), query3.getString(columnIndexOrThrow18), query3.getLong(columnIndexOrThrow19), query3.getInt(columnIndexOrThrow20) != 0, query3.isNull(columnIndexOrThrow21) ? null : query3.getString(columnIndexOrThrow21)));
                    }
                    return arrayList3;
                } finally {
                    query3.close();
                }
            default:
                // Every kind other than 0, 1 and 2 lands here, so source must then be a
                // TimeCardDaoImpl.
                Cursor query4 = DBUtil.query(((TimeCardDaoImpl) source).database, statement, false);
                try {
                    ArrayList arrayList4 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        // Fourteen columns are read by position, so the SELECT order must match
                        // the CyroLiaCostCode constructor.
                        arrayList4.add(new CyroLiaCostCode(query4.getLong(0), query4.getString(1), query4.getString(2), query4.getInt(3), query4.getInt(4), query4.getInt(5), query4.getString(6), query4.getString(7), query4.getString(8), query4.getString(9), query4.getString(10), query4.getString(11), query4.getString(12), query4.getString(13)));
                    }
                    return arrayList4;
                } finally {
                    query4.close();
                }
        }
    }

    // Releases the query once this callable is garbage collected.
    @Override
    public final void finalize() {
        // Every kind releases the same statement, so the branch taken does not change the outcome.
        switch (kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
