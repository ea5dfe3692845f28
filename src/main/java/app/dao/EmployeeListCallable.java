/*
 * Turns a prepared Room query into a list of mapped rows on whatever thread runs call(). call()
 * casts dao to the DAO type for kind and opens a cursor on that DAO's database. It then builds one
 * object per row and closes the cursor in a finally block, even when mapping throws. The
 * RoomSQLiteQuery is not released after call() but only in finalize, so the statement stays held
 * for as long as the callable is reachable.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.model3.Employee;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import transaction.SendableTransaction;

/**
 * Runs a prepared query and maps every row. Kind 0 yields Employee objects from
 * MobileEmployeeDao, and any other kind yields SendableTransaction objects from
 * TransmissionDaoImpl. dao must be of the matching type, or the cast throws ClassCastException.
 */
public final class EmployeeListCallable implements Callable<Object> {
    /**
     * Chooses both the DAO cast and the row layout in call(). Any value other than 0 takes the
     * transmission path.
     */
    public final int kind;
    /**
     * Only the database field of this object is read, through a cast that depends on kind.
     */
    public final Object dao;
    /**
     * Holds the SQL text and its bound arguments. It is released back to Room in finalize, not at
     * the end of each call.
     */
    public final RoomSQLiteQuery statement;

    public EmployeeListCallable(Object obj, RoomSQLiteQuery roomSQLiteQuery, int i) {
        super();
        this.kind = i;
        this.dao = obj;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        switch (this.kind) {
            case 0:
                Cursor query = DBUtil.query(((MobileEmployeeDao) this.dao).database, this.statement, false);
                try {
                    // Columns are looked up by name, so the SELECT may list them in any order. A
                    // missing column makes getColumnIndexOrThrow throw before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "_id");
                    int guidIndex = CursorUtil.getColumnIndexOrThrow(query, "guid");
                    int masterGuidIndex = CursorUtil.getColumnIndexOrThrow(query, "master_guid");
                    int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(query, "business_unit_id");
                    int payClassIdIndex = CursorUtil.getColumnIndexOrThrow(query, "pay_class_id");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(query, "code");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int accountingCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "accounting_code");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(query, "first_name");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(query, "last_name");
                    int foremanIndex = CursorUtil.getColumnIndexOrThrow(query, "id_foreman");
                    int libraryIndex = CursorUtil.getColumnIndexOrThrow(query, "is_library");
                    int activeIndex = CursorUtil.getColumnIndexOrThrow(query, "is_active");
                    int defaultEquipmentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "default_equipment_id");
                    // getCount sizes the list up front. An empty result gives an empty list, never
                    // null.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Nullable columns are checked with isNull before reading. master_guid,
                        // business_unit_id, code and description are read without that check.
                        Long id = query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex));
                        String guid = query.isNull(guidIndex) ? null : query.getString(guidIndex);
                        String masterGuid = query.getString(masterGuidIndex);
                        long businessUnitId = query.getLong(businessUnitIdIndex);
                        Long payClassId = query.isNull(payClassIdIndex) ? null : Long.valueOf(query.getLong(payClassIdIndex));
                        String code = query.getString(codeIndex);
                        String description = query.getString(descriptionIndex);
                        String accountingCode = query.isNull(accountingCodeIndex) ? null : query.getString(accountingCodeIndex);
                        String firstName = query.isNull(firstNameIndex) ? null : query.getString(firstNameIndex);
                        String lastName = query.isNull(lastNameIndex) ? null : query.getString(lastNameIndex);
                        // Booleans come back as integers. Any non-zero value, such as 1 or 2,
                        // reads as true, and only 0 reads as false.
                        boolean isForeman = query.getInt(foremanIndex) != 0;
                        boolean isLibrary = query.getInt(libraryIndex) != 0;
                        boolean isActive = query.getInt(activeIndex) != 0;
                        Long defaultEquipmentId = query.isNull(defaultEquipmentIdIndex) ? null : Long.valueOf(query.getLong(defaultEquipmentIdIndex));
                        arrayList.add(new Employee(id, guid, masterGuid, businessUnitId, payClassId, code, description, accountingCode, firstName, lastName, isForeman, isLibrary, isActive, defaultEquipmentId));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a getter or the Employee
                    // constructor throws partway through the loop.
                    query.close();
                }
                return arrayList;
            default:
                // This path reads columns by position, 0 to 6, rather than by name, so the query's
                // SELECT list must keep exactly that order.
                Cursor transmissionCursor = DBUtil.query(((TransmissionDaoImpl) this.dao).database, this.statement, false);
                try {
                    arrayList = new ArrayList(transmissionCursor.getCount());
                    while (transmissionCursor.moveToNext()) {
                        // Only positions 3 and 6 are null-checked. A NULL at 6 yields a null
                        // Integer, while a stored 0 yields Integer 0.
                        SendableTransaction sendableTransaction = new SendableTransaction(transmissionCursor.getLong(0), transmissionCursor.getInt(1), transmissionCursor.getLong(2), transmissionCursor.isNull(3) ? null : transmissionCursor.getString(3), transmissionCursor.getString(4), transmissionCursor.getString(5), transmissionCursor.isNull(6) ? null : Integer.valueOf(transmissionCursor.getInt(6)));
                        arrayList.add(sendableTransaction);
                    }
                } finally {
                    transmissionCursor.close();
                }
        }
        // Reached only from the default branch, because kind 0 returns inside its own case.
        return arrayList;
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
