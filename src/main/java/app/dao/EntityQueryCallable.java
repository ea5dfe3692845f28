/*
 * Wraps one of four Room database operations as a Callable, so a caller can run it on another
 * thread and collect the result from call(). The kind value passed at construction fixes the
 * branch. Kind 0 maps every row of the query to an Equipment list, and kind 1 maps at most the
 * first row to a MeetingType. Kind 2 inserts an Attachment3 array in a transaction through the
 * owner's nearMissOptionInsert adapter. Every other kind reads SignatureQuestionWeekAnswer rows
 * inside a transaction. finalize uses the same kind to decide whether query is a RoomSQLiteQuery
 * that it can release.
 */
package app.dao;

import android.database.Cursor;

import app.model3.Attachment3;
import app.model3.Equipment;
import app.model3.MeetingType;
import app.timecard.SignatureQuestionWeekAnswer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Uses the same kind dispatch as MultiQueryCallable3, and the constructor takes kind, owner, then
 * query. Kinds 0, 1 and 3 expect an androidx.room.RoomSQLiteQuery query and kind 2 an Attachment3 array. Any other kind
 * is treated as the signature-answer read.
 */
public final class EntityQueryCallable implements Callable {
    /**
     * Read by both call() and finalize, which must agree on what query holds for each value;
     * call() sends every value besides 0, 1 and 2 to the signature-answer read.
     */
    public final int kind;
    public final Object query; // the query, or for kind 2 the entities to insert
    public final Object owner; // MobileEmployeeDao, MeetingDaoImpl, WorkRecordDao, or TimeCardDaoImpl

    /**
     * Arguments arrive as kind, owner, query, which is not the order the fields are declared in. A
     * wrong owner type for the kind only shows up as a ClassCastException when call() casts it.
     */
    public EntityQueryCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.query = obj2;
    }

    @Override
    public void finalize() throws Throwable {
        // e() is called only where query holds an androidx.room.RoomSQLiteQuery. Kind 2 holds an array and goes to
        // super.finalize().
        switch (this.kind) {
            // release hands the RoomSQLiteQuery back to Room's shared pool, so the query must not
            // be used again after this runs.
            case 0:
                ((androidx.room.RoomSQLiteQuery) this.query).release();
                return;
            case 1:
                ((androidx.room.RoomSQLiteQuery) this.query).release();
                return;
            case 3:
                ((androidx.room.RoomSQLiteQuery) this.query).release();
                return;
            default:
                super.finalize();
                return;
        }
    }


    /**
     * Runs the database work selected by {@code kind} and returns its result.
     */
    @Override
    public final Object call() {
        List<Equipment> equipmentList;
        WorkRecordDao workRecordDao;
        switch (this.kind) {
            case 0:
                // Kind 0 owner is MobileEmployeeDao; its database field supplies the RoomDatabase
                // the query runs against.
                Cursor cursor = androidx.room.util.DBUtil.query(((MobileEmployeeDao) this.owner).database, (androidx.room.RoomSQLiteQuery) this.query, false);
                try {
                    // Indices are looked up by name once, before the row loop, so the select list
                    // may order columns freely. All thirteen names must be present, or
                    // getColumnIndexOrThrow throws before any row is read.
                    int xid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int xguid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int xmaster_guid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "master_guid");
                    int xbusiness_unit_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                    int xpay_class_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pay_class_id");
                    int xcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int xdescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int xaccounting_code = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accounting_code");
                    int xequipment_grouping = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "equipment_grouping");
                    int xgps_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gps_id");
                    int xis_library = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_library");
                    int xis_fueler = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_fueler");
                    int xis_active = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    // Sized to the row count; a query with no rows returns an empty list, never
                    // null.
                    equipmentList = new ArrayList<Equipment>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        Equipment equipment;
                        Long id_value;

                        // _id is nullable, so a NULL column becomes a null Long rather than a
                        // number.
                        if (cursor.isNull(xid)) {
                            id_value = null;
                        } else {
                            id_value = cursor.getLong(xid);
                        }

                        // Only pay_class_id, description, accounting_code and gps_id are
                        // null-checked. The three is_ flags are stored as integers where any
                        // non-zero value reads as true, e.g. 1 or 2 gives true and 0 gives false.
                        equipment = new Equipment(
                                id_value,
                                cursor.getString(xguid),
                                cursor.getString(xmaster_guid),
                                cursor.getLong(xbusiness_unit_id),
                                cursor.isNull(xpay_class_id) ? null : cursor.getLong(xpay_class_id),
                                cursor.getString(xcode),
                                cursor.isNull(xdescription) ? null : cursor.getString(xdescription),
                                cursor.isNull(xaccounting_code) ? null : cursor.getString(xaccounting_code),
                                cursor.getString(xequipment_grouping),
                                cursor.isNull(xgps_id) ? null : cursor.getString(xgps_id),
                                cursor.getInt(xis_library) != 0,
                                cursor.getInt(xis_fueler) != 0 ,
                                cursor.getInt(xis_active) != 0
                        );

                        equipmentList.add(equipment);
                    }
                    return equipmentList;
                } finally {
                    // Runs after the return value is computed and also when mapping throws, so the
                    // cursor is closed on every path.
                    cursor.close();
                }
            case 1:
                // Kind 1 owner is MeetingDaoImpl, whose database field is named __db.
                Cursor c = androidx.room.util.DBUtil.query(((MeetingDaoImpl)this.owner).__db, (androidx.room.RoomSQLiteQuery)this.query, false);
                try {
                    int xguid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "guid");
                    int xname= androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "name");
                    int xbusiness_unit_id= androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "business_unit_id");
                    int xis_active= androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "is_active");
                    int xis_free= androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "is_free");
                    int xis_training= androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "is_training");

                    MeetingType mt = null;
                    // Only the first row is mapped. With no rows the result is null, and any
                    // further rows are ignored.
                    if (c.moveToFirst()) {
                        mt = new MeetingType(
                                c.getString(xguid),
                                c.getString(xname),
                                c.getLong(xbusiness_unit_id),
                                c.getInt(xis_active) !=0,
                                c.getInt(xis_free) !=0,
                                c.getInt(xis_training) !=0 );
                    }
                    return mt;

                } finally {
                    c.close();
                }
            case 2:
                // Kind 2 writes rather than reads, and query holds the Attachment3 array instead
                // of a RoomSQLiteQuery.
                workRecordDao = (WorkRecordDao)this.owner;
                androidx.room.RoomDatabase roomDatabase = workRecordDao.database;
                // setTransactionSuccessful is reached only if the insert returns. If it throws,
                // endTransaction in the finally ends the transaction unmarked, so every element of
                // the array is rolled back together.
                roomDatabase.beginTransaction();
                try {
                    // insertAndReturnIdsList inserts each array element and returns a list of
                    // their row ids.
                    java.util.List b2 = workRecordDao.nearMissOptionInsert.insertAndReturnIdsList((Attachment3[]) this.query);
                    roomDatabase.setTransactionSuccessful();
                    return b2;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                // Every kind other than 0, 1 and 2 lands here, with TimeCardDaoImpl as owner.
                androidx.room.RoomDatabase newDatabase1 = ((TimeCardDaoImpl) this.owner).database;
                // The read runs inside a transaction that is marked successful only after all rows
                // are mapped; a failure while mapping skips the mark.
                newDatabase1.beginTransaction();
                try {
                    // This assigns the cursor variable declared in case 0. A switch body is one
                    // scope in Java, so renaming or moving that declaration would break this
                    // branch.
                    cursor = androidx.room.util.DBUtil.query(newDatabase1, (androidx.room.RoomSQLiteQuery) this.query, false);
                    try {
                        ArrayList<SignatureQuestionWeekAnswer> arrayList = new ArrayList<
                                SignatureQuestionWeekAnswer>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Columns are read by position 0 to 12, not by name, so the query's
                            // select list must keep this exact order and count. Positions 6, 7 and
                            // 9 to 12 are the ones checked for NULL.
                            long j = cursor.getLong(0);
                            String string = cursor.getString(1);
                            String string2 = cursor.getString(2);
                            // Column 3 is an integer flag where any non-zero value means true.
                            boolean z = cursor.getInt(3) != 0;
                            long j2 = cursor.getLong(4);
                            long j3 = cursor.getLong(5);
                            Long l3 = cursor.isNull(6) ? null : cursor.getLong(6);
                            String string3 = cursor.isNull(7) ? null : cursor.getString(7);
                            long j4 = cursor.getLong(8);
                            String string4 = cursor.isNull(9) ? null : cursor.getString(9);
                            String string5 = cursor.isNull(10) ? null : cursor.getString(10);
                            String string6 = cursor.isNull(11) ? null : cursor.getString(11);
                            String string7 = cursor.isNull(12) ? null : cursor.getString(12);
                            SignatureQuestionWeekAnswer signatureQuestionWeekAnswer = new SignatureQuestionWeekAnswer(j, string, string2, z, j2, j3, l3, string3, j4, string4, string5, string6, string7);
                            arrayList.add(signatureQuestionWeekAnswer);
                        }
                        newDatabase1.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // The inner finally closes the cursor before the outer finally ends the
                        // transaction.
                        cursor.close();
                    }
                } finally {
                    newDatabase1.endTransaction();
                }
        }
    }
}
