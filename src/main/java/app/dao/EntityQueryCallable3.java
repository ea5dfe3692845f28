package app.dao;

import android.database.Cursor;

import app.model3.CodedEntity;
import app.model3.JHARecordedActivity;
import app.model3.CyroLiaAttendanceCode;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Same pattern: kind 0 returns a CodedEntity list through MobileEmployeeDao_Impl, and 1 returns a
 * JHARecordedActivity list through WorkRecordDao_Impl. Any other value returns one
 * CyroLiaAttendanceCode through TimeCardDaoImpl. The owner cast is unchecked.
 */
public final class EntityQueryCallable3 implements Callable {
    // Selects which of the merged DAO queries this callable runs.
    public final int kind;
    public final Object owner;
    public final F3.w_2 statement;

    public EntityQueryCallable3(Object owner, F3.w_2 statement, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final void finalize() throws Throwable {
        // Only kinds 0 and 1 act on the statement here. The other kinds fall to the Object
        // finalizer and handle the statement at the end of call() instead.
        switch (this.kind) {
            case 0:
                this.statement.e();
                return;
            case 1:
                this.statement.e();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                MobileEmployeeDao_Impl mobileEmployeeDao_Impl = (MobileEmployeeDao_Impl) this.owner;
                // Column positions are found by name, so the select list may reorder its columns
                // without breaking the reads.
                Cursor cursor = H3.c_2.d(mobileEmployeeDao_Impl.database, this.statement, false);
                try {
                    int idIndex = H3.a_2.b(cursor, "ID");
                    int accountingCodeIndex = H3.a_2.b(cursor, "AccountingCode");
                    int businessUnitIdIndex = H3.a_2.b(cursor, "BusinessUnitID");
                    int codeIndex = H3.a_2.b(cursor, "Code");
                    int descriptionIndex = H3.a_2.b(cursor, "Description");
                    int recentlySelectedIndex = H3.a_2.b(cursor, "RecentlySelected");
                    int dateTimeStampIndex = H3.a_2.b(cursor, "DateTimeStamp");
                    int isActiveIndex = H3.a_2.b(cursor, "IsActive");
                    int isSafetyIndex = H3.a_2.b(cursor, "IsSafety");
                    int syncTimestampIndex = H3.a_2.b(cursor, "SyncTimestamp");
                    int guidIndex = H3.a_2.b(cursor, "Guid");
                    int masterGuidIndex = H3.a_2.b(cursor, "MasterGuid");
                    int startOfPayweekIndex = H3.a_2.b(cursor, "startOfPayweek");
                    int latitudeIndex = H3.a_2.b(cursor, "Latitude");
                    int longitudeIndex = H3.a_2.b(cursor, "Longitude");
                    // The list is sized to the row count. No rows returns an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                        long businessUnitId = cursor.getLong(businessUnitIdIndex);
                        String code = cursor.getString(codeIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        // isSafety starts false and is set only for a nonzero IsSafety, which
                        // matches the != 0 rule used for the other flags.
                        boolean isSafety = false;
                        boolean recentlySelected = cursor.getInt(recentlySelectedIndex) != 0;
                        Long dateTimeStamp = cursor.isNull(dateTimeStampIndex) ? null : Long.valueOf(cursor.getLong(dateTimeStampIndex));
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        if (cursor.getInt(isSafetyIndex) != 0) {
                            isSafety = true;
                        }
                        Long syncTimestamp = cursor.isNull(syncTimestampIndex) ? null : Long.valueOf(cursor.getLong(syncTimestampIndex));
                        String guid = cursor.getString(guidIndex);
                        String masterGuid = cursor.getString(masterGuidIndex);
                        long startOfPayweek = cursor.getLong(startOfPayweekIndex);
                        // Coordinates are read as float, which keeps about seven significant
                        // digits. For example, 40.7127753 comes back near 40.712776.
                        float latitude = cursor.getFloat(latitudeIndex);
                        float longitude = cursor.getFloat(longitudeIndex);
                        arrayList.add(new CodedEntity(id, accountingCode, businessUnitId, code, description, recentlySelected, dateTimeStamp, isActive, isSafety, syncTimestamp, guid, masterGuid, startOfPayweek, latitude, longitude));
                    }
                    // Returning inside try still runs finally, so the cursor is closed before the
                    // list reaches the caller.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            case 1:
                WorkRecordDao_Impl workRecordDao_Impl = (WorkRecordDao_Impl) this.owner;
                Cursor cursor2 = H3.c_2.d(workRecordDao_Impl.database, this.statement, false);
                try {
                    int idIndex = H3.a_2.b(cursor2, "ID");
                    int guidIndex = H3.a_2.b(cursor2, "guid");
                    int activityTemplateIdIndex = H3.a_2.b(cursor2, "ActivityTemplateId");
                    int jobIdIndex = H3.a_2.b(cursor2, "JobId");
                    int businessUnitIdIndex = H3.a_2.b(cursor2, "BusinessUnitId");
                    int revisionIndex = H3.a_2.b(cursor2, "Revision");
                    int dateIndex = H3.a_2.b(cursor2, "Date");
                    int sentDateIndex = H3.a_2.b(cursor2, "SentDate");
                    int showStepsIndex = H3.a_2.b(cursor2, "ShowSteps");
                    int showHazardsIndex = H3.a_2.b(cursor2, "ShowHazards");
                    int showControlsIndex = H3.a_2.b(cursor2, "ShowControls");
                    int nameIndex = H3.a_2.b(cursor2, "Name");
                    int notesIndex = H3.a_2.b(cursor2, "Notes");
                    int formNameIndex = H3.a_2.b(cursor2, "FormName");
                    int locationNoteIndex = H3.a_2.b(cursor2, "LocationNote");
                    int scopeOfWorkNoteIndex = H3.a_2.b(cursor2, "ScopeOfWorkNote");
                    int supervisorNoteIndex = H3.a_2.b(cursor2, "SupervisorNote");
                    int taskNoteIndex = H3.a_2.b(cursor2, "TaskNote");
                    int formatIndex = H3.a_2.b(cursor2, "Format");
                    int readyToSendIndex = H3.a_2.b(cursor2, "ReadyToSend");
                    int pdfUrlIndex = H3.a_2.b(cursor2, "PdfUrl");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        Long id = cursor2.isNull(idIndex) ? null : Long.valueOf(cursor2.getLong(idIndex));
                        String guid = cursor2.isNull(guidIndex) ? null : cursor2.getString(guidIndex);
                        long activityTemplateId = cursor2.getLong(activityTemplateIdIndex);
                        long jobId = cursor2.getLong(jobIdIndex);
                        long businessUnitId = cursor2.getLong(businessUnitIdIndex);
                        long revision = cursor2.getLong(revisionIndex);
                        long date = cursor2.getLong(dateIndex);
                        long sentDate = cursor2.getLong(sentDateIndex);
                        boolean showSteps = cursor2.getInt(showStepsIndex) != 0;
                        // readyToSend starts true and is cleared only when ReadyToSend is 0, so
                        // any nonzero value means true.
                        boolean readyToSend = true;
                        boolean showHazards = cursor2.getInt(showHazardsIndex) != 0;
                        boolean showControls = cursor2.getInt(showControlsIndex) != 0;
                        // Name through TaskNote are read without null checks, unlike guid and
                        // PdfUrl, which may be NULL.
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
                        arrayList2.add(new JHARecordedActivity(id, guid, activityTemplateId, jobId, businessUnitId, revision, date, sentDate, showSteps, showHazards, showControls, name, notes, formName, locationNote, scopeOfWorkNote, supervisorNote, taskNote, format, readyToSend, cursor2.isNull(pdfUrlIndex) ? null : cursor2.getString(pdfUrlIndex)));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                }
            default:
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = ((TimeCardDaoImpl) this.owner).database;
                F3.w_2 roomSQLiteQuery = this.statement;
                Cursor cursor3 = H3.c_2.d(mobileRoomDatabase_Impl, roomSQLiteQuery, false);
                try {
                    int idIndex = H3.a_2.b(cursor3, "_id");
                    int guidIndex = H3.a_2.b(cursor3, "guid");
                    int businessUnitIdIndex = H3.a_2.b(cursor3, "business_unit_id");
                    int isEmployeeIndex = H3.a_2.b(cursor3, "is_employee");
                    int positionIndex = H3.a_2.b(cursor3, "position");
                    int codeIndex = H3.a_2.b(cursor3, "code");
                    int descriptionIndex = H3.a_2.b(cursor3, "description");
                    int isExcludedIndex = H3.a_2.b(cursor3, "is_excluded");
                    int isActiveIndex = H3.a_2.b(cursor3, "is_active");
                    CyroLiaAttendanceCode aCyroLiaAttendanceCode = null;
                    // Only the first row is read. Extra rows are ignored, and an empty result
                    // returns null.
                    if (cursor3.moveToFirst()) {
                        aCyroLiaAttendanceCode = new CyroLiaAttendanceCode(cursor3.isNull(idIndex) ? null : Long.valueOf(cursor3.getLong(idIndex)), cursor3.getString(guidIndex), cursor3.getLong(businessUnitIdIndex), cursor3.getInt(isEmployeeIndex) != 0, cursor3.getLong(positionIndex), cursor3.getString(codeIndex), cursor3.getString(descriptionIndex), cursor3.getInt(isExcludedIndex) != 0, cursor3.getInt(isActiveIndex) != 0);
                    }
                    return aCyroLiaAttendanceCode;
                } finally {
                    // Both closing steps sit in finally, so they run even when building the row
                    // throws.
                    cursor3.close();
                    roomSQLiteQuery.e();
                }
        }
    }
}
