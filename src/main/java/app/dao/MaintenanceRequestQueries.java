/*
 * Runs the RoomSQLiteQuery held in argument against the database of the PhotoDao_Impl held in
 * owner, and maps each result row to an app.model3.Photo, returning them as an ArrayList. Column
 * positions are resolved by name once per call. The cursor is closed in a finally block even when
 * reading a row throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.Photo;


import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Kind 0 reads Photo rows through PhotoDao_Impl. owner and argument are cast according to kind.
 */
public final class MaintenanceRequestQueries implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public MaintenanceRequestQueries(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // This is the only branch, so kind has no effect on call, and an owner that is not a
            // PhotoDao_Impl throws ClassCastException.
            default: {
                Cursor cursor = DBUtil.query(((PhotoDao_Impl) this.owner).__db, (RoomSQLiteQuery) this.argument, false);
                ArrayList list;
                try {
                    // Each lookup throws if the query does not return that column, so the query
                    // must select all ten names.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int lastSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time_stamp");
                    int lastEditIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_edit_time_stamp");
                    int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                    int contentUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_uri");
                    int annotationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_uri_annotations");
                    int storageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storage_url");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    // An empty result gives an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // notes starts as null for each row and is replaced only when the column
                        // is non-NULL.
                        String notes = null;
                        // _id may be NULL and becomes a null Long, while job_id and both time
                        // stamps are read as primitives.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        long jobId = cursor.getLong(jobIdIndex);
                        String date = cursor.getString(dateIndex);
                        long lastSync = cursor.getLong(lastSyncIndex);
                        long lastEdit = cursor.getLong(lastEditIndex);
                        Integer readyValue;
                        // ready_to_send has three possible values: NULL gives a null Boolean, 0
                        // gives false, and any other integer, for example 2, gives true.
                        if (cursor.isNull(readyToSendIndex)) {
                            readyValue = null;
                        } else {
                            readyValue = cursor.getInt(readyToSendIndex);
                        }
                        Boolean readyToSend = readyValue == null ? null : Boolean.valueOf(readyValue.intValue() != 0);
                        String contentUri = cursor.getString(contentUriIndex);
                        String annotations = cursor.isNull(annotationsIndex) ? null : cursor.getString(annotationsIndex);
                        String storageUrl = cursor.isNull(storageUrlIndex) ? null : cursor.getString(storageUrlIndex);
                        if (!cursor.isNull(notesIndex)) {
                            notes = cursor.getString(notesIndex);
                        }
                        // The constructor arguments follow the column order resolved above.
                        list.add(new Photo(id, jobId, date, lastSync, lastEdit, readyToSend, contentUri, annotations, storageUrl, notes));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kinds other than 0 defer to Object's finalize and release nothing.
        switch (this.kind) {
            case 0:
                // The query is released only once this callable is collected.
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
