/*
 * Runs one prepared Room query through a DAO's database and maps the cursor rows into model
 * objects. call() switches on kind and casts owner to the DAO type for that branch. It then opens
 * a cursor with DBUtil.query and resolves every needed column index by name once. After that it
 * reads rows into new model instances and closes the cursor in a finally block. The list branches
 * leave the statement open and release it in finalize, while the single-row branch releases it
 * itself. So the owner's class and the statement's selected columns must both match the chosen
 * kind.
 */
package app.dao;

import android.database.Cursor;

import app.model3.CodedEntity;
import app.model3.JHARecordedActivity;
import app.model3.CyroLiaAttendanceCode;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Same pattern: kind 0 returns a CodedEntity list through MobileEmployeeDao, and 1 returns a
 * JHARecordedActivity list through WorkRecordDao. Any other value returns one
 * CyroLiaAttendanceCode through TimeCardDaoImpl. The owner cast is unchecked.
 */
public final class EntityQueryCallable3 implements Callable {
    // Selects which of the merged DAO queries this callable runs.
    public final int kind;
    /**
     * DAO whose database the query runs against. call() casts it to MobileEmployeeDao,
     * WorkRecordDao or TimeCardDaoImpl by kind, so a mismatched owner fails with
     * ClassCastException when the callable runs.
     */
    public final Object owner;
    /**
     * Prepared query whose result must contain every column name looked up in the matching branch
     * of call(), otherwise getColumnIndexOrThrow throws before any row is mapped.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Stores the values unchanged. Nothing is checked until call() casts the owner and resolves
     * the columns.
     */
    public EntityQueryCallable3(Object owner, androidx.room.RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.statement = statement;
    }

    /**
     * Kinds 0 and 1 release the statement only here, because their call() branches never release
     * it, so the same callable can run call() more than once. The other kind releases its
     * statement at the end of call() and only defers to Object.finalize here.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        // Each branch returns from inside its try block, so no case falls through to the next.
        switch (this.kind) {
            case 0:
                MobileEmployeeDao mobileEmployeeDao_Impl = (MobileEmployeeDao) this.owner;
                // The cursor is closed in the matching finally whether mapping succeeds or throws.
                Cursor cursor = androidx.room.util.DBUtil.query(mobileEmployeeDao_Impl.database, this.statement, false);
                try {
                    // Indexes are resolved once, before the loop. A column missing from the query
                    // result throws IllegalArgumentException here, not partway through the rows.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                    int accountingCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "AccountingCode");
                    int businessUnitIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "BusinessUnitID");
                    int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Code");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Description");
                    int recentlySelectedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "RecentlySelected");
                    int dateTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "DateTimeStamp");
                    int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
                    int isSafetyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsSafety");
                    int syncTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "SyncTimestamp");
                    int guidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
                    int masterGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "MasterGuid");
                    int startOfPayweekIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startOfPayweek");
                    int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
                    int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
                    // The list is presized to the row count, and an empty result gives an empty
                    // list rather than null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // Only columns wrapped in an isNull check can come back as null; the rest
                        // are read directly with the primitive getters.
                        String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                        long businessUnitId = cursor.getLong(businessUnitIdIndex);
                        String code = cursor.getString(codeIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        // isSafety starts false and becomes true only when the stored integer is
                        // nonzero. A stored 0 stays false, and 1 or 2 give true, the same outcome
                        // as the direct != 0 tests used for the other flags.
                        boolean isSafety = false;
                        boolean recentlySelected = cursor.getInt(recentlySelectedIndex) != 0;
                        // Nullable timestamps are boxed, so a NULL column reaches CodedEntity as
                        // null.
                        Long dateTimeStamp = cursor.isNull(dateTimeStampIndex) ? null : Long.valueOf(cursor.getLong(dateTimeStampIndex));
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        if (cursor.getInt(isSafetyIndex) != 0) {
                            isSafety = true;
                        }
                        Long syncTimestamp = cursor.isNull(syncTimestampIndex) ? null : Long.valueOf(cursor.getLong(syncTimestampIndex));
                        String guid = cursor.getString(guidIndex);
                        String masterGuid = cursor.getString(masterGuidIndex);
                        long startOfPayweek = cursor.getLong(startOfPayweekIndex);
                        // Coordinates are read as float, the precision CodedEntity receives.
                        float latitude = cursor.getFloat(latitudeIndex);
                        float longitude = cursor.getFloat(longitudeIndex);
                        // Arguments follow the order in which the columns were resolved. A change
                        // to CodedEntity's constructor must keep this order, because several
                        // neighbouring parameters share a type and a swap would still compile.
                        arrayList.add(new CodedEntity(id, accountingCode, businessUnitId, code, description, recentlySelected, dateTimeStamp, isActive, isSafety, syncTimestamp, guid, masterGuid, startOfPayweek, latitude, longitude));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            case 1:
                // The kind 1 query runs through the WorkRecordDao's database and builds one
                // JHARecordedActivity per row.
                WorkRecordDao workRecordDao_Impl = (WorkRecordDao) this.owner;
                Cursor cursor2 = androidx.room.util.DBUtil.query(workRecordDao_Impl.database, this.statement, false);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "ID");
                    int guidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "guid");
                    int activityTemplateIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "ActivityTemplateId");
                    int jobIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "JobId");
                    int businessUnitIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "BusinessUnitId");
                    int revisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "Revision");
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "Date");
                    int sentDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "SentDate");
                    int showStepsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "ShowSteps");
                    int showHazardsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "ShowHazards");
                    int showControlsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "ShowControls");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "Name");
                    int notesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "Notes");
                    int formNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "FormName");
                    int locationNoteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "LocationNote");
                    int scopeOfWorkNoteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "ScopeOfWorkNote");
                    int supervisorNoteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "SupervisorNote");
                    int taskNoteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "TaskNote");
                    int formatIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "Format");
                    int readyToSendIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "ReadyToSend");
                    int pdfUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor2, "PdfUrl");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        // Only id, guid and PdfUrl are null-checked in this branch; every other
                        // column is read straight into a primitive or String.
                        Long id = cursor2.isNull(idIndex) ? null : Long.valueOf(cursor2.getLong(idIndex));
                        String guid = cursor2.isNull(guidIndex) ? null : cursor2.getString(guidIndex);
                        long activityTemplateId = cursor2.getLong(activityTemplateIdIndex);
                        long jobId = cursor2.getLong(jobIdIndex);
                        long businessUnitId = cursor2.getLong(businessUnitIdIndex);
                        long revision = cursor2.getLong(revisionIndex);
                        long date = cursor2.getLong(dateIndex);
                        long sentDate = cursor2.getLong(sentDateIndex);
                        boolean showSteps = cursor2.getInt(showStepsIndex) != 0;
                        // readyToSend starts true and is cleared only when the stored integer is
                        // exactly 0. A stored 0 gives false, and 1 or 5 give true.
                        boolean readyToSend = true;
                        boolean showHazards = cursor2.getInt(showHazardsIndex) != 0;
                        boolean showControls = cursor2.getInt(showControlsIndex) != 0;
                        String name = cursor2.getString(nameIndex);
                        String notes = cursor2.getString(notesIndex);
                        String formName = cursor2.getString(formNameIndex);
                        String locationNote = cursor2.getString(locationNoteIndex);
                        String scopeOfWorkNote = cursor2.getString(scopeOfWorkNoteIndex);
                        String supervisorNote = cursor2.getString(supervisorNoteIndex);
                        String taskNote = cursor2.getString(taskNoteIndex);
                        long format = cursor2.getLong(formatIndex);
                        if (cursor2.getInt(readyToSendIndex) == 0) {
                            readyToSend = false;
                        }
                        // PdfUrl is read inline as the last argument, and a NULL column becomes a
                        // null String.
                        arrayList2.add(new JHARecordedActivity(id, guid, activityTemplateId, jobId, businessUnitId, revision, date, sentDate, showSteps, showHazards, showControls, name, notes, formName, locationNote, scopeOfWorkNote, supervisorNote, taskNote, format, readyToSend, cursor2.isNull(pdfUrlIndex) ? null : cursor2.getString(pdfUrlIndex)));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                }
            default:
                // The default kind reads through TimeCardDaoImpl's database and keeps the query in
                // a local so the finally block can release it.
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = ((TimeCardDaoImpl) this.owner).database;
                androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor cursor3 = androidx.room.util.DBUtil.query(mobileRoomDatabase_Impl, roomSQLiteQuery, false);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "_id");
                    int guidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "guid");
                    int businessUnitIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "business_unit_id");
                    int isEmployeeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "is_employee");
                    int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "position");
                    int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "code");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "description");
                    int isExcludedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "is_excluded");
                    int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "is_active");
                    // Only the first row is mapped. An empty result returns null, and any extra
                    // rows are ignored.
                    CyroLiaAttendanceCode aCyroLiaAttendanceCode = null;
                    if (cursor3.moveToFirst()) {
                        // The boolean columns use != 0, so a stored 0 gives false and 1 gives true
                        // for is_employee, is_excluded and is_active.
                        aCyroLiaAttendanceCode = new CyroLiaAttendanceCode(cursor3.isNull(idIndex) ? null : Long.valueOf(cursor3.getLong(idIndex)), cursor3.getString(guidIndex), cursor3.getLong(businessUnitIdIndex), cursor3.getInt(isEmployeeIndex) != 0, cursor3.getLong(positionIndex), cursor3.getString(codeIndex), cursor3.getString(descriptionIndex), cursor3.getInt(isExcludedIndex) != 0, cursor3.getInt(isActiveIndex) != 0);
                    }
                    return aCyroLiaAttendanceCode;
                } finally {
                    cursor3.close();
                    // The statement is released after the cursor is closed, so this kind's
                    // callable must not call() again on the same statement. For this reason
                    // finalize leaves it alone.
                    roomSQLiteQuery.release();
                }
        }
    }
}
