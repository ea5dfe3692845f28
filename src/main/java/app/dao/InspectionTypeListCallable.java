package app.dao;

import android.database.Cursor;

import F3.s_2;
import F3.w_2;
import H3.a_2;
import H3.c_2;
import Ki.H_2;

import app.model3.AnswerLink;
import app.model3.InspectionForm;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one DAO operation chosen by kind. Kind 0 takes an AnswerLink array, and any other value
 * runs the InspectionForm list query.
 */
public final class InspectionTypeListCallable implements Callable {
    // Selects which operation call() performs
    public final int kind;
    public final Object dao;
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
                s_2 roomDatabase = formDaoImpl.database;
                roomDatabase.c();
                try {
                    // The whole array goes through one g() call between c() and q(). If g()
                    // throws, q() is skipped and l() still runs.
                    formDaoImpl.formSectionAdapter.g((AnswerLink[]) this.argument);
                    roomDatabase.q();
                    return H_2.a;
                } finally {
                    roomDatabase.l();
                }
            default:
                // Every kind other than 0 lands here and casts dao to InspectionDao.
                MobileRoomDatabase_Impl mobileRoomDatabase_Impl = ((InspectionDao) this.dao).database;
                w_2 roomSQLiteQuery = (w_2) this.argument;
                Cursor cursor = c_2.d(mobileRoomDatabase_Impl, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow = a_2.b(cursor, "ID");
                    int columnIndexOrThrow2 = a_2.b(cursor, "Name");
                    int columnIndexOrThrow3 = a_2.b(cursor, "Version");
                    int columnIndexOrThrow4 = a_2.b(cursor, "InspectionType");
                    int columnIndexOrThrow5 = a_2.b(cursor, "RecentlySelected");
                    int columnIndexOrThrow6 = a_2.b(cursor, "Guid");
                    int columnIndexOrThrow7 = a_2.b(cursor, "BusinessUnitId");
                    int columnIndexOrThrow8 = a_2.b(cursor, "IsActive");
                    int columnIndexOrThrow9 = a_2.b(cursor, "IsFree");
                    int columnIndexOrThrow10 = a_2.b(cursor, "SortOrder");
                    int columnIndexOrThrow11 = a_2.b(cursor, "IsFavorite");
                    int columnIndexOrThrow12 = a_2.b(cursor, "LastUsed");
                    int columnIndexOrThrow13 = a_2.b(cursor, "IsEquipmentType");
                    // The capacity comes from the row count. An empty result returns an empty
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
                        // IsActive, IsFree, IsFavorite and IsEquipmentType are stored as integers,
                        // and any nonzero value reads as true.
                        boolean z8 = cursor.getInt(columnIndexOrThrow8) != 0;
                        boolean z9 = cursor.getInt(columnIndexOrThrow9) != 0;
                        long j14 = cursor.getLong(columnIndexOrThrow10);
                        boolean z10 = cursor.getInt(columnIndexOrThrow11) != 0;
                        long j15 = cursor.getLong(columnIndexOrThrow12);
                        boolean z11 = cursor.getInt(columnIndexOrThrow13) != 0;
                        // Constructor arguments follow the column lookup order exactly, 13 in all.
                        // No column is null-checked.
                        arrayList.add(new InspectionForm(j10, string4, j11, string5, j12, string6, j13, z8, z9, j14, z10, j15, z11));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // e() runs in the same finally as close(), so it happens even if a row read
                    // throws.
                    roomSQLiteQuery.e();
                }
        }
    }
}
