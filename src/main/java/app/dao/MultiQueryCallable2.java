/*
 * Bundles three Room tasks behind one Callable chosen by an integer kind: a DiaryStore write and
 * two list reads from MaintenanceRequestDaoImpl and MeetingDaoImpl. The owner supplies the
 * database, and the argument supplies either the entity or the prepared query. Each branch of
 * call() either commits a transaction or turns every cursor row into a model object. Queries are
 * released only in finalize, so a query stays bound across calls while the instance lives.
 */
package app.dao;

import android.database.Cursor;
import app.model3.MaintenanceRequestPhoto;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import meeting.ListedEmployee;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of three tasks by kind: 0 updates a NoteIndexEntry's row in DiaryStore's database, 1 reads
 * MaintenanceRequestPhoto rows, any other value reads ListedEmployee rows. owner and argument must
 * match kind or the casts throw.
 */
public final class MultiQueryCallable2 implements Callable {
    // Selects which of the merged tasks call() runs
    public final int kind;
    /**
     * The DAO or store whose __db the chosen branch uses; its required type depends on kind.
     */
    public final Object owner;
    /**
     * Either the NoteIndexEntry to update or the RoomSQLiteQuery to run.
     */
    public final Object argument;

    public MultiQueryCallable2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public void finalize() throws Throwable {
        // Only kinds 1 and 2 carry a RoomSQLiteQuery argument; kind 0 carries a NoteIndexEntry and goes to
        // super.finalize().
        switch (this.kind) {
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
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
                DiaryStore diaryStore = (DiaryStore) this.owner;
                RoomDatabase database1 = diaryStore.__db;
                // endTransaction in finally rolls the update back if handle throws before
                // setTransactionSuccessful is reached.
                database1.beginTransaction();
                try {
                    new NoteIndexUpdateAdapter(database1, 0).handle((NoteIndexEntry) this.argument);
                    database1.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database1.endTransaction();
                }
            case 1:
                // Column indexes are looked up by name once, before iterating, so a missing column
                // throws before any row is read.
                Cursor photoCursor = DBUtil.query(((MaintenanceRequestDaoImpl) this.owner).__db, (RoomSQLiteQuery) this.argument, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(photoCursor, "_id");
                    int maintenanceIdIndex = CursorUtil.getColumnIndexOrThrow(photoCursor, "maintenance_id");
                    int photoUriIndex = CursorUtil.getColumnIndexOrThrow(photoCursor, "photo_uri");
                    int photoUploadUrlIndex = CursorUtil.getColumnIndexOrThrow(photoCursor, "photo_upload_url");
                    int syncTimeStampIndex = CursorUtil.getColumnIndexOrThrow(photoCursor, "sync_time_stamp");
                    // Sized to the row count; an empty result returns an empty list, not null.
                    ArrayList arrayList = new ArrayList(photoCursor.getCount());
                    while (photoCursor.moveToNext()) {
                        // _id, photo_upload_url and sync_time_stamp may be NULL and then map to
                        // null, while maintenance_id and photo_uri are read without a null check.
                        Long id = photoCursor.isNull(idIndex) ? null : Long.valueOf(photoCursor.getLong(idIndex));
                        long maintenanceId = photoCursor.getLong(maintenanceIdIndex);
                        String photoUri = photoCursor.getString(photoUriIndex);
                        String photoUploadUrl = !photoCursor.isNull(photoUploadUrlIndex) ? photoCursor.getString(photoUploadUrlIndex) : null;
                        Long syncTimeStamp = !photoCursor.isNull(syncTimeStampIndex) ? Long.valueOf(photoCursor.getLong(syncTimeStampIndex)) : null;
                        arrayList.add(new MaintenanceRequestPhoto(id, maintenanceId, photoUri, photoUploadUrl, syncTimeStamp));
                    }
                    return arrayList;
                } finally {
                    photoCursor.close();
                }
            default:
                // Unlike kind 1, this branch reads columns by position, so the query must select
                // exactly these eight columns in this order.
                Cursor employeeCursor = DBUtil.query(((MeetingDaoImpl) this.owner).__db, (RoomSQLiteQuery) this.argument, false);
                try {
                    ArrayList arrayList2 = new ArrayList(employeeCursor.getCount());
                    while (employeeCursor.moveToNext()) {
                        long id = employeeCursor.getLong(0);
                        // Columns 1 and 2 become booleans by a nonzero test: a stored 1 or 5 gives
                        // true, and 0 gives false.
                        boolean firstFlag = employeeCursor.getInt(1) != 0;
                        boolean secondFlag = employeeCursor.getInt(2) != 0;
                        String optionalText = employeeCursor.isNull(3) ? null : employeeCursor.getString(3);
                        long otherId = employeeCursor.getLong(4);
                        String firstText = employeeCursor.getString(5);
                        String secondText = employeeCursor.getString(6);
                        String thirdText = employeeCursor.getString(7);
                        arrayList2.add(new ListedEmployee(id, firstFlag, secondFlag, optionalText, otherId, firstText, secondText, thirdText));
                    }
                    return arrayList2;
                } finally {
                    // Closed in finally so the cursor is freed even when reading a row throws.
                    employeeCursor.close();
                }
        }
    }
}
