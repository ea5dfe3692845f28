/*
 * Runs one of four read queries and turns the cursor rows into a list; the kind chosen at
 * construction decides both the DAO that supplies the database and the row type. Kind 0 returns
 * the first column of each row as strings, kind 1 builds MeetingPhoto objects and kind 2 builds
 * JHARecordedActivity objects. Any other kind builds ResetOrRemovedResource objects by column
 * position. Each branch closes its cursor in a finally block, and releasing the query is split by
 * kind between call() and finalize().
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.JHARecordedActivity;
import app.model3.MeetingPhoto;
import app.timecard.ResetOrRemovedResource;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MultiQueryCallable4 implements Callable {
    /**
     * Selects the branch in both call() and finalize(); kind 3 and above fall into call()'s
     * default branch.
     */
    public final int kind;

    /**
     * The DAO the query runs against. Its type must match the kind, because each branch casts it;
     * for example, kind 1 needs a MeetingDaoImpl or the cast throws ClassCastException.
     */
    public final Object source;

    /**
     * A query that already holds its SQL and bound arguments; this class only runs it and releases
     * it.
     */
    public final RoomSQLiteQuery statement;

    public MultiQueryCallable4(Object obj, RoomSQLiteQuery roomSQLiteQuery, int i)
    {
        kind = i;
        source = obj;
        statement = roomSQLiteQuery;
    }

    @Override    // Callable
    public final Object call() {
        switch (kind) {

            case 0: {
                // Only column 0 is read, and each row adds one string, so a three-row result
                // yields a three-element list.
                Cursor cursor = DBUtil.query(((MobileEmployeeDao) source).database, statement, false);
                ArrayList arraylist;
                try {
                    // Presizing to getCount() only reserves capacity; an empty result yields an
                    // empty list, never null.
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
                ArrayList arraylist;
                try {
                    // Columns are found by name, so the query's column order does not matter, but
                    // a missing column throws IllegalArgumentException before any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int meetingIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "meeting_id");
                    int photoUriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri");
                    int photoUploadUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "photo_upload_url");
                    int syncTimeStampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sync_time_stamp");
                    arraylist = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // _id, photo_upload_url and sync_time_stamp keep NULL as null; meeting_id
                        // and photo_uri are read without a NULL check.
                        Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                        long meetingId = cursor.getLong(meetingIdColumn);
                        String photoUri = cursor.getString(photoUriColumn);
                        String photoUploadUrl = cursor.isNull(photoUploadUrlColumn) ? null : cursor.getString(photoUploadUrlColumn);
                        Long syncTimeStamp = null;
                        if (!cursor.isNull(syncTimeStampColumn)) {
                            syncTimeStamp = cursor.getLong(syncTimeStampColumn);
                        }
                        // Each row becomes one MeetingPhoto in cursor order, so the list keeps
                        // whatever ordering the query produced.
                        MeetingPhoto meetingPhoto = new MeetingPhoto(id, meetingId, photoUri, photoUploadUrl, syncTimeStamp);
                        arraylist.add(meetingPhoto);
                    }
                } finally {
                    cursor.close();
                }
                return arraylist;
            }


            case 2: {
                MobileRoomDatabase_Impl roomDatabase = ((WorkRecordDao) source).database;
                RoomSQLiteQuery roomSQLiteQuery = statement;
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);

                ArrayList arraylist;
                try {
                    // The same name lookup covers all 21 columns of the activity row, and each of
                    // them must be present in the result.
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
                    arraylist = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        // Only ID, guid and PdfUrl are null-checked; the other columns are read
                        // directly as longs, ints or strings.
                        Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                        String guid = cursor.isNull(guidColumn) ? null : cursor.getString(guidColumn);
                        long activityTemplateId = cursor.getLong(activityTemplateIdColumn);
                        long jobId = cursor.getLong(jobIdColumn);
                        long businessUnitId = cursor.getLong(businessUnitIdColumn);
                        long revision = cursor.getLong(revisionColumn);
                        long date = cursor.getLong(dateColumn);
                        long sentDate = cursor.getLong(sentDateColumn);
                        // Integer flag columns become booleans: 0 is false and any other value,
                        // such as 1 or 2, is true.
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

                        boolean readyToSend;
                        if (cursor.getInt(readyToSendColumn) != 0) {
                            readyToSend = true;
                        } else {
                            readyToSend = false;
                        }

                        String pdfUrl = null;
                        if (!cursor.isNull(pdfUrlColumn)) {
                            pdfUrl = cursor.getString(pdfUrlColumn);
                        }

                        // Arguments are passed in the constructor's positional order. Swapping two
                        // of the same type, such as jobId and businessUnitId, would still compile
                        // but would mix up the fields.
                        JHARecordedActivity jhaRecordedActivity = new JHARecordedActivity(id,
                                guid,
                                activityTemplateId,
                                jobId,
                                businessUnitId,
                                revision,
                                date,
                                sentDate,
                                showSteps,
                                showHazards,
                                showControls,
                                name,
                                notes,
                                formName,
                                locationNote,
                                scopeOfWorkNote,
                                supervisorNote,
                                taskNote,
                                format,
                                readyToSend,
                                pdfUrl);

                        arraylist.add(jhaRecordedActivity);
                    }
                } finally{
                    cursor.close();
                    // Releasing here returns the query to Room's shared pool, so a kind 2 instance
                    // should be run only once.
                    roomSQLiteQuery.release();
                }

                return arraylist;
            }

            default: {
                TimeCardDaoImpl timeCardDao = (TimeCardDaoImpl) source;
                Cursor cursor = DBUtil.query(timeCardDao.database, statement, false);
                ArrayList arraylist;

                try {
                    // Columns are read by position 0 to 10, so the query must select them in
                    // exactly the order the ResetOrRemovedResource constructor expects.
                    arraylist = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        long id;
                        String s1, s2, s3, s4, s5, s6, s7;
                        boolean flag = false;

                        // Column 0 is a non-null long id, and columns 1 to 6, 8 and 9 are nullable
                        // strings.
                        id = cursor.getLong(0);
                        s1 = cursor.isNull(1) ? null : cursor.getString(1);
                        s2 = cursor.isNull(2) ? null : cursor.getString(2);
                        s3 = cursor.isNull(3) ? null : cursor.getString(3);
                        s4 = cursor.isNull(4) ? null : cursor.getString(4);
                        s5 = cursor.isNull(5) ? null : cursor.getString(5);
                        s6 = cursor.isNull(6) ? null : cursor.getString(6);
                        // Column 7 becomes a plain boolean, and any non-zero value is true.
                        if (cursor.getInt(7) != 0) {
                            flag = true;
                        }

                        s7 = cursor.isNull(8) ? null : cursor.getString(8);
                        String s8 = cursor.isNull(9) ? null : cursor.getString(9);

                        // Column 10 has three states: NULL stays null, 0 becomes FALSE and any
                        // other value, such as 1, becomes TRUE.
                        Integer rawFlag = cursor.isNull(10) ? null : cursor.getInt(10);
                        Boolean nullableFlag = null;

                        if (rawFlag != null) {
                            nullableFlag = rawFlag != 0;
                        }

                        // s1 to s8 fill the constructor's string slots in column order, with the
                        // column 7 flag placed between s6 and s7.
                        ResetOrRemovedResource resetOrRemovedResource = new ResetOrRemovedResource(id, s1, s2, s3, s4, s5, s6, flag, s7, s8, nullableFlag);
                        arraylist.add(resetOrRemovedResource);
                    }
                    // Returning inside try still runs the finally, so the cursor closes after the
                    // list is built.
                    return arraylist;
                } finally {
                    cursor.close();
                }

            }
        }
    }

    // Kind 2 releases its query right after reading; the others release it here.
    @Override
    public void finalize() throws Throwable {
        // The garbage collector decides when this runs, so these queries stay out of Room's pool
        // until the callable is collected. call() handles kind 3 in its default branch.
        switch(this.kind) {
            case 0: {
                this.statement.release();
                return;
            }

            case 1: {
                this.statement.release();
                return;
            }

            case 3: {
                this.statement.release();
                return;
            }

            default: {
                // Kinds not listed above, kind 2 included, fall through to the superclass
                // finalize.
                super.finalize();
                return;
            }
        }
    }
}
