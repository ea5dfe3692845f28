/*
 * Runs one of four read queries against the DAO given at construction; the kind picks both the
 * database source and the result shape. Kind 0 returns a list of first-column strings, kind 1
 * returns a single MeetingEmployee or null, and kind 2 returns a list of JHARecordedActivity
 * objects. Any other kind returns ResetOrRemovedResource objects read by column position. Each
 * branch closes its cursor in finally, and the query itself is released only in finalize(), for
 * every kind.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.JHARecordedActivity;
import app.model3.MeetingEmployee;
import app.timecard.ResetOrRemovedResource;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable7 implements Callable {
    /**
     * Selects the branch in call(); finalize() releases the query whatever its value.
     */
    public final int kind;

    /**
     * The DAO the query runs against. Each branch casts it to the type its kind needs, so a
     * mismatch throws ClassCastException.
     */
    public final Object source;

    /**
     * A query whose arguments are already bound; call() never releases it and leaves that to
     * finalize().
     */
    public final RoomSQLiteQuery statement;

    public QueryCallable7(Object source, RoomSQLiteQuery roomSQLiteQuery, int i)
    {
        kind = i;
        this.source = source;
        statement = roomSQLiteQuery;
    }

    @Override    // Callable
    public final Object call() {
        switch (kind) {

            case 0: {
                // Only column 0 is read, and a result with no rows yields an empty list, never
                // null.
                Cursor cursor = DBUtil.query(((MobileEmployeeDao) source).database, statement, false);
                ArrayList arraylist;
                try {
                    arraylist = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arraylist.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                return arraylist;
            }

            case 1: {
                Cursor cursor = DBUtil.query(((MeetingDaoImpl) source).__db, statement, false);
                try {

                    // Columns are found by name, so a missing one throws IllegalArgumentException
                    // even when the result has no rows.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int employeeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "employee_id");
                    int meetingIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "meeting_id");
                    int attendedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attended");
                    int onSiteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "on_site");
                    int signatureUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "signature_uri");
                    MeetingEmployee meetingEmployee = null;
                    // Only the first row is used: an empty result returns null, and with three
                    // matching rows the later two are ignored.
                    if (cursor.moveToFirst()) {
                        // _id and signature_uri keep NULL as null, while attended and on_site
                        // become true for any non-zero value.
                        meetingEmployee = new MeetingEmployee(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)), cursor.getLong(employeeIdColumn), cursor.getLong(meetingIdColumn), cursor.getInt(attendedColumn) != 0, cursor.getInt(onSiteColumn) != 0, cursor.isNull(signatureUriColumn) ? null : cursor.getString(signatureUriColumn));
                    }
                    // Returning inside try still runs the finally, so the cursor closes after the
                    // employee is built.
                    return meetingEmployee;
                } finally {
                    cursor.close();
                }

            }


            case 2: {
                Cursor cursor = DBUtil.query(((WorkRecordDao) source).database, statement, false);

                ArrayList arraylist;
                try {
                    // All 21 columns are looked up by name before any reading starts, so the
                    // result's column order does not matter.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                    int guidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int activityTemplateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ActivityTemplateId");
                    int jobIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "JobId");
                    int businessUnitIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "BusinessUnitId");
                    int revisionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Revision");
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Date");
                    int sentDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "SentDate");
                    int showStepsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ShowSteps");
                    int showHazardsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ShowHazards");
                    int showControlsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ShowControls");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                    int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Notes");
                    int formNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "FormName");
                    int locationNoteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "LocationNote");
                    int scopeOfWorkNoteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ScopeOfWorkNote");
                    int supervisorNoteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "SupervisorNote");
                    int taskNoteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "TaskNote");
                    int formatColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Format");
                    int readyToSendColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ReadyToSend");
                    int pdfUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "PdfUrl");
                    // The list is presized to the row count and gets one activity per row, in
                    // cursor order.
                    arraylist = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long id;

                        // Only ID, guid and PdfUrl are null-checked; every other column is read
                        // directly as a long, int or string.
                        if (cursor.isNull(idColumn)) {
                            id = null;
                        } else {
                            id = cursor.getLong(idColumn);
                        }

                        String guid;
                        if(cursor.isNull(guidColumn)) {
                            guid = null;
                        } else {
                            guid = cursor.getString(guidColumn);
                        }

                        long activityTemplateId = cursor.getLong(activityTemplateIdColumn);
                        long jobId = cursor.getLong(jobIdColumn);
                        long businessUnitId = cursor.getLong(businessUnitIdColumn);
                        long revision = cursor.getLong(revisionColumn);
                        long date = cursor.getLong(dateColumn);
                        long sentDate = cursor.getLong(sentDateColumn);

                        // Flags become booleans by comparison with 0: a stored 1 gives true and a
                        // stored 0 gives false.
                        boolean showSteps = cursor.getInt(showStepsColumn) != 0;
                        boolean showHazards = cursor.getInt(showHazardsColumn) != 0;
                        boolean showControls = cursor.getInt(showControlsColumn) != 0;

                        String name = cursor.getString(nameColumn);
                        String notes = cursor.getString(notesColumn);
                        String formName = cursor.getString(formNameColumn);
                        String locationNote = cursor.getString(locationNoteColumn);
                        String scopeOfWorkNote = cursor.getString(scopeOfWorkNoteColumn);
                        String supervisorNote = cursor.getString(supervisorNoteColumn);
                        String taskNote = cursor.getString(taskNoteColumn);
                        long format = cursor.getLong(formatColumn);

                        // readyToSend starts as false and turns true only for a non-zero
                        // ReadyToSend value.
                        boolean readyToSend = false;
                        if(cursor.getInt(readyToSendColumn) != 0) {
                            readyToSend = true;
                        }

                        String pdfUrl = null;

                        if (!cursor.isNull(pdfUrlColumn)) {
                            pdfUrl = cursor.getString(pdfUrlColumn);
                        }

                        // Arguments follow the constructor's positional order, so same-typed
                        // neighbours such as jobId and businessUnitId must not be swapped.
                        JHARecordedActivity jhaRecordedActivity = new JHARecordedActivity(id, guid, activityTemplateId, jobId, businessUnitId, revision, date, sentDate, showSteps, showHazards, showControls, name, notes, formName, locationNote, scopeOfWorkNote, supervisorNote, taskNote, format, readyToSend, pdfUrl);
                        arraylist.add(jhaRecordedActivity);
                    }
                } finally {
                    // Unlike MultiQueryCallable4, this branch does not release the query here;
                    // finalize() handles that.
                    cursor.close();
                }
                return arraylist;
            }
            default: {
                TimeCardDaoImpl timeCardDao = (TimeCardDaoImpl) source;
                Cursor cursor = DBUtil.query(timeCardDao.database, statement, false);
                ArrayList arraylist;
                try {
                    // Columns are read by position 0 to 10, so the query's select list must follow
                    // the ResetOrRemovedResource constructor order.
                    arraylist = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        long id;
                        String s1, s2, s3, s4, s5, s6, s7;
                        boolean flag = false;

                        id = cursor.getLong(0);
                        s1 = cursor.isNull(1) ? null : cursor.getString(1);
                        s2 = cursor.isNull(2) ? null : cursor.getString(2);
                        s3 = cursor.isNull(3) ? null : cursor.getString(3);
                        s4 = cursor.isNull(4) ? null : cursor.getString(4);
                        s5 = cursor.isNull(5) ? null : cursor.getString(5);
                        s6 = cursor.isNull(6) ? null : cursor.getString(6);
                        // Column 7 is a plain boolean, true for any non-zero value.
                        if (cursor.getInt(7) != 0) {
                            flag = true;
                        }

                        s7 = cursor.isNull(8) ? null : cursor.getString(8);
                        // s7 and s8 come from columns 8 and 9, after the flag in column 7, which
                        // is the order in which the constructor receives them.
                        String s8 = cursor.isNull(9) ? null : cursor.getString(9);

                        // Column 10 keeps three states: NULL gives null, 0 gives FALSE and any
                        // other value, such as 1, gives TRUE.
                        Integer rawFlag = cursor.isNull(10) ? null : cursor.getInt(10);
                        Boolean nullableFlag = null;

                        if (rawFlag != null) {
                            nullableFlag = rawFlag != 0;
                        }

                        ResetOrRemovedResource resetOrRemovedResource = new ResetOrRemovedResource(id, s1, s2, s3, s4, s5, s6, flag, s7, s8, nullableFlag);
                        arraylist.add(resetOrRemovedResource);
                    }
                } finally {
                    cursor.close();
                }
                // An empty result yields an empty list, not null.
                return arraylist;
            }
        }
    }

    @Override
    public final void finalize() {
        // The garbage collector decides when this runs, so the pooled query stays held until the
        // callable is collected; all four cases release it the same way.
        switch(kind) {
            case 0: {
                statement.release();
                return;
            }

            case 1: {
                statement.release();
                return;
            }

            case 2: {
                statement.release();
                return;
            }

            default: {
                statement.release();
                return;
            }
        }
    }
}
