/*
 * Runs one of three Room operations as a Callable, chosen by kind. Kind 0 inserts an
 * AddDiaryNoteIndex through DiaryStore in a transaction and returns Unit. Kind 1 maps every row of
 * a meeting-attendee query to a MeetingAttendee. Any other kind collects the first column of each
 * row of a time-card query as Longs. Kind 1 closes only its cursor in call() and leaves its query
 * to finalize, while the last kind releases its query itself.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import app.model3.MeetingAttendee;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListCallable implements Callable {
    // Selects which operation call() performs
    public final int kind;
    /**
     * A DiaryStore for kind 0, a MeetingDaoImpl for kind 1, a TimeCardDaoImpl otherwise.
     */
    public final Object dao;
    /**
     * An AddDiaryNoteIndex for kind 0, a RoomSQLiteQuery for the other kinds.
     */
    public final Object argument;

    public ListCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.dao = obj;
        this.argument = obj2;
    }

    // Kind 1 does not release its query after the call, so it is released here
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Kind 0 holds an AddDiaryNoteIndex, not a RoomSQLiteQuery. The default kind calls e() in call()'s
        // finally, so only kind 1 is handled here.
        switch (this.kind) {
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                DiaryStore diaryStore = (DiaryStore) this.dao;
                RoomDatabase roomDatabase = diaryStore.__db;
                roomDatabase.beginTransaction();
                try {
                    // l() is in finally so it runs even if insert() throws. q() is reached only on
                    // success.
                    diaryStore.__insertAdapterOfEntityNoteIndex.insert((AddDiaryNoteIndex) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                MeetingDaoImpl meetingDaoImpl = (MeetingDaoImpl) this.dao;
                Cursor cursor = DBUtil.query(meetingDaoImpl.__db, (RoomSQLiteQuery) this.argument, false);
                try {
                    // All eight column indexes are resolved by name before the loop, so a query
                    // missing any of them throws before the list is built.
                    int id2 = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int id3 = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int id4 = CursorUtil.getColumnIndexOrThrow(cursor, "meeting_id");
                    int id5 = CursorUtil.getColumnIndexOrThrow(cursor, "attended");
                    int id6 = CursorUtil.getColumnIndexOrThrow(cursor, "on_site");
                    int id7 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int id8 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int id9 = CursorUtil.getColumnIndexOrThrow(cursor, "signature_uri");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL _id stays null instead of becoming 0.
                        Long attendeeId = cursor.isNull(id2) ? null : Long.valueOf(cursor.getLong(id2));
                        String string2 = cursor.getString(id3);
                        long j = cursor.getLong(id4);
                        boolean z4 = cursor.getInt(id5) != 0;
                        boolean z5 = cursor.getInt(id6) != 0;
                        String string3 = cursor.getString(id7);
                        // note and signature_uri may be NULL and are passed on as null.
                        String string = cursor.isNull(id8) ? null : cursor.getString(id8);
                        // The constructor takes meeting_id first, then _id, guid, name, note,
                        // signature_uri, attended and on_site, which is not the column order.
                        arrayList.add(new MeetingAttendee(j, attendeeId, string2, string3, string, cursor.isNull(id9) ? null : cursor.getString(id9), z4, z5));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            default:
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = ((TimeCardDaoImpl) this.dao).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor2 = DBUtil.query(mobileRoomDatabase_Impl, roomSQLiteQuery, false);
                try {
                    // Only column 0 is read, as a long, so the query must select the wanted value
                    // first; rows holding 5 and 9 give [5, 9], and no rows give an empty list.
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        arrayList2.add(Long.valueOf(cursor2.getLong(0)));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                    // Runs after the cursor is closed, even when reading fails, and returns the
                    // query to Room's pool.
                    roomSQLiteQuery.release();
                }
        }
    }
}
