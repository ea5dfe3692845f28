/*
 * Runs one of two Room operations as a Callable, chosen by kind at construction. Kind 0 inserts an
 * AnswerLink array through the form DAO's section adapter in one transaction and returns Unit. Any
 * other kind runs a prepared query against the inspection DAO's database and maps every row to an
 * InspectionForm. The dao and argument fields are untyped, so each kind must be built with the
 * matching DAO and argument, or the casts in call() throw ClassCastException.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import app.model3.AnswerLink;
import app.model3.InspectionForm;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InspectionTypeListCallable implements Callable {
    // Selects which operation call() performs
    public final int kind;
    /**
     * A FormDaoImpl for kind 0, an InspectionDao for any other kind.
     */
    public final Object dao;
    /**
     * An AnswerLink[] for kind 0, a RoomSQLiteQuery for any other kind.
     */
    public final Object argument;

    public InspectionTypeListCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.dao = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                FormDaoImpl formDaoImpl = (FormDaoImpl) this.dao;
                RoomDatabase roomDatabase = formDaoImpl.database;
                // The whole array goes in one transaction: if insert throws partway,
                // setTransactionSuccessful is skipped and endTransaction in finally leaves none of
                // the rows committed.
                roomDatabase.beginTransaction();
                try {
                    formDaoImpl.formSectionAdapter.insert((AnswerLink[]) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = ((InspectionDao) this.dao).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(mobileRoomDatabase_Impl, roomSQLiteQuery, false);
                try {
                    // Each column index is looked up by name once, before the loop; if the query
                    // leaves out any of these thirteen columns, getColumnIndexOrThrow throws
                    // before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "Version");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "InspectionType");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "RecentlySelected");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "BusinessUnitId");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "IsFree");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "SortOrder");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "IsFavorite");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "LastUsed");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "IsEquipmentType");
                    // The list is sized to the row count; a query with no rows returns an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j10 = cursor.getLong(columnIndexOrThrow);
                        String string4 = cursor.getString(columnIndexOrThrow2);
                        long j11 = cursor.getLong(columnIndexOrThrow3);
                        String string5 = cursor.getString(columnIndexOrThrow4);
                        long j12 = cursor.getLong(columnIndexOrThrow5);
                        String string6 = cursor.getString(columnIndexOrThrow6);
                        long j13 = cursor.getLong(columnIndexOrThrow7);
                        // Integer flag columns become booleans by comparing with 0, so any nonzero
                        // value, for example 2, reads as true.
                        boolean z8 = cursor.getInt(columnIndexOrThrow8) != 0;
                        boolean z9 = cursor.getInt(columnIndexOrThrow9) != 0;
                        long j14 = cursor.getLong(columnIndexOrThrow10);
                        boolean z10 = cursor.getInt(columnIndexOrThrow11) != 0;
                        long j15 = cursor.getLong(columnIndexOrThrow12);
                        boolean z11 = cursor.getInt(columnIndexOrThrow13) != 0;
                        // Constructor arguments follow the column order from ID through
                        // IsEquipmentType.
                        arrayList.add(new InspectionForm(j10, string4, j11, string5, j12, string6, j13, z8, z9, j14, z10, j15, z11));
                    }
                    return arrayList;
                } finally {
                    // Closing and releasing sit in finally so they happen even if a row fails to
                    // map; after release the query goes back to Room's pool and must not be used
                    // again.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
