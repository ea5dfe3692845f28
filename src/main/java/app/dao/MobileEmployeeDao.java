/*
 * Implements EquipmentDao over one Room database with three kinds of methods. Blocking reads
 * acquire a pooled RoomSQLiteQuery, bind arguments, walk a cursor into model objects and then
 * close the cursor and release the query. Live reads hand a bound query to a callable and return a
 * Flow or an RxJava Flowable, which re-runs the query whenever one of the listed tables changes.
 * Suspending one-shot reads go through CoroutinesRoom.execute, and writes run through the three
 * adapters built in the constructor, inside database transactions. Employee, Equipment,
 * CodedEntity, PayClass, CostType and CostCode rows are mapped inline in each method, with column
 * positions looked up by name, so the same mapping is repeated in several methods.
 */
package app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.CancellationSignal;

import app.db.chat.QueryRowLoader;
import app.db.chat.SingleRowQuery;
import app.measurement2.PayAdjustmentQuery1;
import app.model3.CostCode;
import app.model3.CostType;
import app.model3.Employee;
import app.model3.EmployeeJob;
import app.model3.Equipment;
import app.model3.CodedEntity;
import app.model3.PayClass;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for employees, equipment, jobs, cost codes, cost types and pay classes, despite the
 * class name. Every direct query closes its cursor and calls e() on its statement on every exit,
 * including when reading a row throws. Methods that hand a callable to androidx.room.CoroutinesRoom.a, androidx.room.CoroutinesRoom.b or
 * androidx.room.CoroutinesRoom.d build the statement here and leave running it to that call.
 */
public final class MobileEmployeeDao implements EquipmentDao {
    /**
     * The Room database that each query, transaction and adapter here runs against. The
     * constructor builds the three adapters below on this same instance, so the adapters share its
     * connection and its transaction state with the blocking reads.
     */
    public final MobileRoomDatabase_Impl database;
    /**
     * Plain insert adapter for employee rows. updateEquipment is its only caller in this class,
     * and what a key conflict does depends on the conflict rule in EmployeeInsertAdapter's
     * statement, not on anything here.
     */
    public final EmployeeInsertAdapter insertAdapter;
    /**
     * Combines EmployeeInserter and EmployeeUpdater into one Room upsert helper for employee rows.
     * insertEquipmentList is its only caller in this class.
     */
    public final androidx.room.EntityUpsertionAdapter employeeUpsert;
    /**
     * Upsert helper for employee_job rows, whatever its name suggests. Both of its adapters
     * receive this DAO as well as the database. upsertEmployeeJob is its only caller here.
     */
    public final androidx.room.EntityUpsertionAdapter equipmentUpsert;

    /**
     * Creates all three adapters once, when the DAO is built. Each write method then reuses the
     * same adapter instances rather than building new ones per call.
     */
    public MobileEmployeeDao(MobileRoomDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EmployeeInsertAdapter(database);
        this.employeeUpsert = new androidx.room.EntityUpsertionAdapter(new EmployeeInserter(database), new EmployeeUpdater(database));
        this.equipmentUpsert = new androidx.room.EntityUpsertionAdapter(new EmployeeJobInsertAdapter(this, database), new EmployeeJobUpdateAdapter(this, database));
    }

    /**
     * Writes a list of employees as one unit. The outer transaction is marked successful only
     * after the loop finishes, so an exception from any lookup or upsert ends it unmarked and the
     * whole batch rolls back. Each employee also gets its own nested transaction around its
     * upsert.
     */
    @Override // app.dao.EquipmentDao
    public final void insertEquipmentList(ArrayList<Employee> jobs) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            // The loop variable is reassigned below when a stored row matches. The caller's list
            // keeps the original objects, and only the copy is written.
            for (Employee employee : jobs) {
                // Reuse the local id of an employee already stored for the same master guid and business unit
                Employee employeeFindEmployeeByActualLocation = findEmployeeByActualLocation(employee.getBusinessUnitId(), employee.getMasterGuid());
                // The lookup runs inside the outer transaction, so it also sees rows that earlier
                // passes of this loop have written. Suppose the list holds two employees with
                // master guid G in unit 3. The first is written, and the second then finds that
                // new row and takes its _id.
                if (employeeFindEmployeeByActualLocation != null) {
                    // copy keeps every incoming field except the id, which comes from the stored
                    // row. For example, a stored _id of 42 and an incoming id of null give an
                    // object with id 42 plus the incoming guid, code, names, flags and default
                    // equipment.
                    employee = employee.copy(employeeFindEmployeeByActualLocation.getId(), employee.getGuid(), employee.getMasterGuid(), employee.getBusinessUnitId(), employee.getPayClassId(), employee.getCode(), employee.getDescription(), employee.getAccountingCode(), employee.getFirstName(), employee.getLastName(), employee.isForeman(), employee.isLibrary(), employee.isActive(), employee.getDefaultEquipmentId());
                }
                roomDatabase.assertNotSuspendingTransaction();
                // Nested inside the outer transaction. On Android's SQLite, ending a nested
                // transaction without marking it successful makes the enclosing one roll back as
                // well. A failed upsert therefore cannot be committed later by the outer
                // setTransactionSuccessful.
                roomDatabase.beginTransaction();
                try {
                    androidx.room.EntityUpsertionAdapter upsertHelper = this.employeeUpsert;
                    // Insert first; on a uniqueness conflict fall back to an update
                    upsertHelper.upsert(employee);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            // Reached only after every element has been written. An empty list still opens and
            // commits an empty outer transaction.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Turns a library override mode into the text stored for it, which is the constant's own name.
     * getEquip reads the same three strings back. A null mode throws NullPointerException at the
     * switch, because a Java switch on an enum calls ordinal() on its argument.
     */
    public static String libraryModeToString(MobileEmployeeDao dao, EmployeeJob.LibraryOverrideMode mode) {
        switch (mode) {
            case OVERRIDE_LIBRARY:
                return "OVERRIDE_LIBRARY";
            case USE_LIBRARY:
                return "USE_LIBRARY";
            case DO_NOTHING:
                return "DO_NOTHING";
            default:
                // Reached for any LibraryOverrideMode constant other than the three listed. The
                // listed ones map to their exact names; for example, USE_LIBRARY gives
                // "USE_LIBRARY".
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + mode);
        }
    }

    /**
     * Looks up the stored employee for a master guid within one business unit and returns null
     * when none matches. The query has no LIMIT and no ORDER BY, so when several rows match, the
     * first row SQLite yields is mapped and the rest are skipped. insertEquipmentList uses the
     * result's id so that its write goes to the row already stored.
     */
    public final Employee findEmployeeByActualLocation(long businessUnitId, String masterGuid) {
        // acquire takes a pooled query object sized for two bound arguments. release in the
        // finally block returns it to the pool, so the object must not be touched after this
        // method returns.
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE master_guid=? AND business_unit_id=?", 2);
        // No COLLATE clause is given here, unlike getEquipmentByGuid, so the comparison uses the
        // column's own collation.
        roomSQLiteQueryD.bindString(1, masterGuid);
        roomSQLiteQueryD.bindLong(2, businessUnitId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        // Throws when this blocking read is called from a coroutine context that holds a
        // suspending Room transaction but is not running on that transaction's thread.
        roomDatabase.assertNotSuspendingTransaction();
        // Passing false asks DBUtil for the live cursor rather than an in-memory copy. The cursor
        // therefore stays attached to the database until the finally block closes it.
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            // Column positions are resolved by name once, before any row is read. If a column is
            // missing, getColumnIndexOrThrow throws IllegalArgumentException, and the finally
            // block still closes the cursor and releases the query.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "first_name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "last_name");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "id_foreman");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            Employee employeeFindEmployeeByMasterGuidAndBusinessUnit = null;
            // moveToFirst is false for an empty result, so the method returns null. When it is
            // true, only the first row is read.
            if (curD.moveToFirst()) {
                // _id is read as a nullable Long. guid, pay_class_id, accounting_code, first_name,
                // last_name and default_equipment_id are null-checked as well, while master_guid,
                // code and description are read with no isNull check.
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.isNull(columnIndex9) ? null : curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                // The flags are stored as integers, and any nonzero value reads as true. So 1 and
                // 2 both give true, and 0 gives false.
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                Long lValueOf3 = curD.isNull(columnIndex14) ? null : Long.valueOf(curD.getLong(columnIndex14));
                employeeFindEmployeeByMasterGuidAndBusinessUnit = new Employee(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3, lValueOf3);
            }
            return employeeFindEmployeeByMasterGuidAndBusinessUnit;
        } finally {
            // Runs on the return path and on a thrown exception alike. release comes after close
            // so the pooled query goes back to the pool only once its cursor is closed.
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Reads the employee table, whatever the name suggests. It returns the first employee whose
     * code matches, across all business units and whether active or not, or null when none
     * matches. LIMIT 1 with no ORDER BY means that if two units use the same code, the row
     * returned is whichever one SQLite yields first.
     */
    @Override // app.dao.EquipmentDao
    public final Employee findEquipmentByCode(String code) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE code=? LIMIT 1", 1);
        roomSQLiteQueryD.bindString(1, code);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "first_name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "last_name");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "id_foreman");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            Employee empEmployee = null;
            // This mapping matches findEmployeeByActualLocation field for field. A change to the
            // employee columns has to be made in each copy across the class, or the copies will
            // drift apart.
            if (curD.moveToFirst()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.isNull(columnIndex9) ? null : curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                Long lValueOf3 = curD.isNull(columnIndex14) ? null : Long.valueOf(curD.getLong(columnIndex14));
                empEmployee = new Employee(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3, lValueOf3);
            }
            return empEmployee;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Reads one equipment row by local _id, or returns null. A null id is bound as SQL NULL, and
     * "_id = NULL" is never true in SQL, so a null argument returns null without throwing.
     */
    @Override // app.dao.EquipmentDao
    public final Equipment getEquipmentById(Long id) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM equipment WHERE _id=? LIMIT 1", 1);
        // The boxed id takes a separate binding path because bindLong needs a primitive. Unboxing
        // a null id would throw before the query ran.
        if (id == null) {
            roomSQLiteQueryD.bindNull(1);
        } else {
            roomSQLiteQueryD.bindLong(1, id.longValue());
        }
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            // Equipment rows have their own thirteen columns. There are no name or foreman
            // columns, but there are equipment_grouping, gps_id and is_fueler.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "equipment_grouping");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "gps_id");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_fueler");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            Equipment equipment = null;
            if (curD.moveToFirst()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                // Unlike the employee mapping, guid is read here without a null check, as are
                // master_guid, code and equipment_grouping. description, accounting_code, gps_id
                // and pay_class_id are null-checked.
                String string = curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.isNull(columnIndex7) ? null : curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                // is_library, is_fueler and is_active follow the same integer rule: any nonzero
                // stored value reads as true.
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                equipment = new Equipment(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3);
            }
            return equipment;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns the active employee with this code in one business unit, or null. The is_active=1
     * filter skips inactive rows, so a code whose only row is inactive returns null here even
     * though findEquipmentByCode would find it.
     */
    @Override // app.dao.EquipmentDao
    public final Employee getEmployeeByCode(long businessUnitId, String code) {
        // LIMIT 1 returns at most one row. If several active rows share the code and the unit, no
        // ORDER BY decides which one comes back.
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE code=? AND business_unit_id=? AND is_active=1 LIMIT 1", 2);
        roomSQLiteQueryD.bindString(1, code);
        roomSQLiteQueryD.bindLong(2, businessUnitId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "first_name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "last_name");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "id_foreman");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            Employee employeeFindEmployeeByMasterGuidAndBusinessUnit = null;
            if (curD.moveToFirst()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.isNull(columnIndex9) ? null : curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                Long lValueOf3 = curD.isNull(columnIndex14) ? null : Long.valueOf(curD.getLong(columnIndex14));
                employeeFindEmployeeByMasterGuidAndBusinessUnit = new Employee(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3, lValueOf3);
            }
            return employeeFindEmployeeByMasterGuidAndBusinessUnit;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Reads the employee table, not equipment. The first argument is bound to business_unit_id and
     * the second to code. On top of getEmployeeByCode's filters, it requires guid IS NOT NULL. So
     * an active row with code "A7" in unit 3 but no guid returns null here and is found by
     * getEmployeeByCode.
     */
    @Override // app.dao.EquipmentDao
    public final Employee findEquipmentByJobAndGuid(long businessUnitId, String code) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE code=? AND business_unit_id=? AND is_active=1 AND guid IS NOT NULL LIMIT 1", 2);
        roomSQLiteQueryD.bindString(1, code);
        roomSQLiteQueryD.bindLong(2, businessUnitId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "first_name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "last_name");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "id_foreman");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            Employee employeeFindEmployeeByMasterGuidAndBusinessUnit = null;
            if (curD.moveToFirst()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.isNull(columnIndex9) ? null : curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                Long lValueOf3 = curD.isNull(columnIndex14) ? null : Long.valueOf(curD.getLong(columnIndex14));
                employeeFindEmployeeByMasterGuidAndBusinessUnit = new Employee(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3, lValueOf3);
            }
            return employeeFindEmployeeByMasterGuidAndBusinessUnit;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns the JobID column of the CostCode row with this ID, not a count. For cost code 15
     * stored with JobID 7, the result is 7. When there is no such cost code, the result is 0, the
     * same value a stored JobID of 0 would give.
     */
    @Override // app.dao.EquipmentDao
    public final int countEquipmentByJob(long jid) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT JobID FROM CostCode WHERE ID =?", 1);
        roomSQLiteQueryD.bindLong(1, jid);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            // Position 0 is the single selected column, JobID. The variable holds that value, not
            // a column index.
            int columnIndex = curD.moveToFirst() ? curD.getInt(0) : 0;
            // Cleanup is written out on both the normal path and the throwing path instead of in a
            // finally block. The catch rethrows the same Throwable after closing the cursor and
            // releasing the query.
            curD.close();
            roomSQLiteQueryD.release();
            return columnIndex;
        } catch (Throwable th) {
            curD.close();
            roomSQLiteQueryD.release();
            throw th;
        }
    }

    /**
     * Returns a Flow of active employees from every business unit, ordered by code. createFlow
     * runs the callable when the flow is collected and again after each change to the employee
     * table, so the list is emitted again after any insert, update or delete there. The query
     * takes no arguments.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeAllEquipment() {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE is_active=1 ORDER BY code", 0);
        EmployeeListCallable activeEmployeesCallable = new EmployeeListCallable(this, roomSQLiteQueryD, 0);
        // false means the callable is not wrapped in a transaction. The table array lists exactly
        // what triggers a re-run, so a query that also read another table would not refresh when
        // only that other table changed.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"employee"}, activeEmployeesCallable);
    }

    /**
     * Returns a Flow of the library equipment that is active in one business unit, ordered by
     * code. It re-runs when the equipment table changes.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow getEquipments(long businessUnitId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM equipment WHERE is_library = 1 AND is_active = 1 AND business_unit_id = ? ORDER BY code", 1);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        // EntityQueryCallable2 takes the number first and then the DAO and the query, the reverse
        // of the order most callables here use. observeEquipmentForRecord builds one the same way.
        EntityQueryCallable2 employeeLiveQuery = new EntityQueryCallable2(0, this, roomSQLiteQueryD);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"equipment"}, employeeLiveQuery);
    }

    /**
     * The id is bound to business_unit_id, so this returns every equipment row of that unit,
     * active or not and library or not, ordered by code. An empty result gives an empty list,
     * never null.
     */
    @Override // app.dao.EquipmentDao
    public final ArrayList<Equipment> getEquipmentsForJob(long id) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM equipment WHERE business_unit_id = ? ORDER BY code", 1);
        roomSQLiteQueryD.bindLong(1, id);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "equipment_grouping");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "gps_id");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_fueler");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            // The list is pre-sized from getCount, which makes the cursor count its rows before
            // the loop starts. An empty cursor gives a capacity of 0.
            ArrayList<Equipment> arrayList = new ArrayList<>(curD.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one,
            // and the loop ends after the last row.
            while (curD.moveToNext()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.isNull(columnIndex7) ? null : curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                arrayList.add(new Equipment(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3));
            }
            return arrayList;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns active employees linked to a job through employee_job, ordered by code. Because of
     * the IN subquery, an employee linked to the job by two employee_job rows still appears once.
     * Only the employee's is_active is checked; the link's own is_active is not.
     */
    @Override // app.dao.EquipmentDao
    public final ArrayList<Employee> getEmployeesForJob(long jobId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE is_active=1 AND _id IN (SELECT employee_id FROM employee_job WHERE job_id =?)  ORDER BY code", 1);
        roomSQLiteQueryD.bindLong(1, jobId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "first_name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "last_name");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "id_foreman");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            ArrayList<Employee> arrayList = new ArrayList<>(curD.getCount());
            while (curD.moveToNext()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.isNull(columnIndex9) ? null : curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                Long lValueOf3 = curD.isNull(columnIndex14) ? null : Long.valueOf(curD.getLong(columnIndex14));
                arrayList.add(new Employee(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3, lValueOf3));
            }
            return arrayList;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns one employee by local _id, or null, with the same column mapping as
     * findEmployeeByActualLocation. LIMIT 1 and the exact id match return at most one row.
     */
    @Override // app.dao.EquipmentDao
    public final Employee getEmployeeById(long id) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE _id=? LIMIT 1", 1);
        roomSQLiteQueryD.bindLong(1, id);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "first_name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "last_name");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "id_foreman");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            Employee employeeFindEmployeeByMasterGuidAndBusinessUnit = null;
            if (curD.moveToFirst()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.isNull(columnIndex9) ? null : curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                Long lValueOf3 = curD.isNull(columnIndex14) ? null : Long.valueOf(curD.getLong(columnIndex14));
                employeeFindEmployeeByMasterGuidAndBusinessUnit = new Employee(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3, lValueOf3);
            }
            return employeeFindEmployeeByMasterGuidAndBusinessUnit;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Reads CostType, not equipment. It returns the cost type with this code in one business unit,
     * or null. With no LIMIT, only the first matching row is mapped.
     */
    @Override // app.dao.EquipmentDao
    public final CostType findEquipmentByName(long businessUnitId, String code) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CostType WHERE BusinessUnitID = ? AND Code = ?", 2);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        roomSQLiteQueryD.bindString(2, code);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            // The CostType table uses capitalised column names such as ID, BusinessUnitID and
            // Is_Active, unlike the snake_case employee and equipment tables. Each name here must
            // match the table exactly, or the lookup throws.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "ID");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "BusinessUnitID");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Code");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Description");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Is_Active");
            CostType costType = null;
            if (curD.moveToFirst()) {
                // ID and BusinessUnitID are read as plain longs with no null check. Description is
                // the only nullable field, and Is_Active follows the nonzero-is-true rule.
                long j = curD.getLong(columnIndex);
                long j2 = curD.getLong(columnIndex2);
                String string = curD.getString(columnIndex3);
                String string2 = curD.isNull(columnIndex4) ? null : curD.getString(columnIndex4);
                boolean z = curD.getInt(columnIndex5) != 0;
                costType = new CostType(j, j2, string, string2, z);
            }
            return costType;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns a Flow of the distinct non-empty Filter2 values among one job's cost codes, despite
     * the name; it yields values, not a count. A NULL Filter2 is dropped as well as an empty one,
     * because NULL<>'' is not true. Rows are ordered by WorkType, not by the Filter2 values
     * themselves, and inactive cost codes are included. The query re-runs when CostCode changes.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeEquipmentCount(long jobId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT Filter2 FROM CostCode WHERE JobID = ? AND Filter2<>'' ORDER BY WorkType", 1);
        roomSQLiteQueryD.bindLong(1, jobId);
        // observeEquipmentState uses the same MultiQueryCallable4 class for its Filter1 values, so
        // both flows share one row reader class.
        MultiQueryCallable4 dispatchCallable = new MultiQueryCallable4(this, roomSQLiteQueryD, 0);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"CostCode"}, dispatchCallable);
    }

    /**
     * Watches employees by code and business unit, whatever the name suggests, with no is_active
     * or guid filter and no LIMIT. observeEmployee(long, String) forwards here. The query binds
     * code first and the business unit second, the reverse of the parameter order.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeJobEquipmentByGuid(long businessUnitId, String code) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE code=? AND business_unit_id=?", 2);
        roomSQLiteQueryD.bindString(1, code);
        roomSQLiteQueryD.bindLong(2, businessUnitId);
        // The leading 1 is passed to SingleRowQuery as given. observeEmployee(long) builds its
        // SingleRowQuery with the same value.
        SingleRowQuery singleRowQuery = new SingleRowQuery(1, this, roomSQLiteQueryD);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"employee"}, singleRowQuery);
    }

    /**
     * Reads one Job row by Guid into a CodedEntity, or returns null. There is no LIMIT, so if two
     * jobs share a Guid, the first row returned is the one mapped.
     */
    @Override // app.dao.EquipmentDao
    public final CodedEntity findEquipmentRecordByCode(String guid) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Job WHERE Guid=?", 1);
        roomSQLiteQueryD.bindString(1, guid);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            // Fifteen Job columns with mixed naming, including the lower-case startOfPayweek. Each
            // name has to match the table exactly, or getColumnIndexOrThrow throws.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "ID");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "AccountingCode");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "BusinessUnitID");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Code");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Description");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "RecentlySelected");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "DateTimeStamp");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "IsActive");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "IsSafety");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "SyncTimestamp");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Guid");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "MasterGuid");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "startOfPayweek");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Latitude");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Longitude");
            CodedEntity job = null;
            if (curD.moveToFirst()) {
                // The constructor arguments follow the column order above. RecentlySelected,
                // IsActive and IsSafety become booleans by the nonzero rule. DateTimeStamp and
                // SyncTimestamp stay null when NULL, Latitude and Longitude are read as floats,
                // and Guid, MasterGuid, Code and startOfPayweek have no null check.
                job = new CodedEntity(curD.getLong(columnIndex), curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2), curD.getLong(columnIndex3), curD.getString(columnIndex4), curD.isNull(columnIndex5) ? null : curD.getString(columnIndex5), curD.getInt(columnIndex6) != 0, curD.isNull(columnIndex7) ? null : Long.valueOf(curD.getLong(columnIndex7)), curD.getInt(columnIndex8) != 0, curD.getInt(columnIndex9) != 0, curD.isNull(columnIndex10) ? null : Long.valueOf(curD.getLong(columnIndex10)), curD.getString(columnIndex11), curD.getString(columnIndex12), curD.getLong(columnIndex13), curD.getFloat(columnIndex14), curD.getFloat(columnIndex15));
            }
            return job;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Reads a Job by MasterGuid, not by name, or returns null. It is mapped exactly as
     * findEquipmentRecordByCode maps its row, with LIMIT 1.
     */
    @Override // app.dao.EquipmentDao
    public final CodedEntity findEquipmentRecordByName(String name) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Job WHERE MasterGuid=? LIMIT 1", 1);
        // A null argument is bound as SQL NULL, which matches no MasterGuid, so it returns null
        // instead of throwing.
        if (name == null) {
            roomSQLiteQueryD.bindNull(1);
        } else {
            roomSQLiteQueryD.bindString(1, name);
        }
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "ID");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "AccountingCode");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "BusinessUnitID");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Code");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Description");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "RecentlySelected");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "DateTimeStamp");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "IsActive");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "IsSafety");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "SyncTimestamp");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Guid");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "MasterGuid");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "startOfPayweek");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Latitude");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Longitude");
            CodedEntity job = null;
            if (curD.moveToFirst()) {
                job = new CodedEntity(curD.getLong(columnIndex), curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2), curD.getLong(columnIndex3), curD.getString(columnIndex4), curD.isNull(columnIndex5) ? null : curD.getString(columnIndex5), curD.getInt(columnIndex6) != 0, curD.isNull(columnIndex7) ? null : Long.valueOf(curD.getLong(columnIndex7)), curD.getInt(columnIndex8) != 0, curD.getInt(columnIndex9) != 0, curD.isNull(columnIndex10) ? null : Long.valueOf(curD.getLong(columnIndex10)), curD.getString(columnIndex11), curD.getString(columnIndex12), curD.getLong(columnIndex13), curD.getFloat(columnIndex14), curD.getFloat(columnIndex15));
            }
            return job;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns the equipment_grouping text of the equipment linked to one ixnotia_resource row, or
     * null when there is none. Brackets quote the column name in the SQL.
     */
    @Override // app.dao.EquipmentDao
    public final String getEquipmentName(long id) {
        // The WHERE on ixnotia_resource._id keeps only rows where the join found a resource,
        // so the LEFT JOIN behaves like an inner join here. The id is a ixnotia_resource id,
        // not an equipment id.
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT [equipment_grouping] FROM equipment LEFT JOIN ixnotia_resource ON equipment._id=ixnotia_resource.equipment_id WHERE ixnotia_resource._id= ?", 1);
        roomSQLiteQueryD.bindLong(1, id);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            // Position 0 is the only selected column. An empty join result gives null without
            // reading the cursor.
            return curD.moveToFirst() ? curD.getString(0) : null;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    // One employee_job row through the upsert adapter: updated when its id is stored, else
    // inserted; saveEquipmentList calls it for each row.
    @Override // app.dao.EquipmentDao
    public final void upsertEmployeeJob(EmployeeJob entry) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        // The same suspending-transaction guard the blocking reads use, applied before this write
        // opens its transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // The transaction wraps the insert attempt and any fallback update, so the row is written
        // once or not at all. When called while saveEquipmentList's transaction is open, this one
        // nests inside it and commits with it.
        roomDatabase.beginTransaction();
        try {
            this.equipmentUpsert.upsert(entry);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Reads the employee_job link for one employee and one job, or returns null. If several links
     * exist, only the first row is mapped. The stored default_equipment_behavior text is turned
     * back into a LibraryOverrideMode.
     */
    @Override // app.dao.EquipmentDao
    public final EmployeeJob getEquip(long empId, long jobId) {
        EmployeeJob.LibraryOverrideMode libraryOverrideMode;
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee_job WHERE employee_id=? AND job_id=?", 2);
        roomSQLiteQueryD.bindLong(1, empId);
        roomSQLiteQueryD.bindLong(2, jobId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "employee_id");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "job_id");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "use_library_pay_adjustment");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_behavior");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            EmployeeJob employeeJob = null;
            if (curD.moveToFirst()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                long j = curD.getLong(columnIndex2);
                long j2 = curD.getLong(columnIndex3);
                Long lValueOf2 = curD.isNull(columnIndex4) ? null : Long.valueOf(curD.getLong(columnIndex4));
                boolean z = curD.getInt(columnIndex5) != 0;
                boolean z2 = curD.getInt(columnIndex6) != 0;
                // Read without a null check. A NULL value reaches the string switch below, and a
                // Java switch on a null String throws NullPointerException.
                String string = curD.getString(columnIndex7);
                // The stored behavior is the enum constant's name
                switch (string) {
                    // Matching is exact and case-sensitive. "USE_LIBRARY" maps to USE_LIBRARY,
                    // while "use_library" falls through to the default branch.
                    case "OVERRIDE_LIBRARY":
                        libraryOverrideMode = EmployeeJob.LibraryOverrideMode.OVERRIDE_LIBRARY;
                        break;
                    case "DO_NOTHING":
                        libraryOverrideMode = EmployeeJob.LibraryOverrideMode.DO_NOTHING;
                        break;
                    case "USE_LIBRARY":
                        libraryOverrideMode = EmployeeJob.LibraryOverrideMode.USE_LIBRARY;
                        break;
                    default:
                        // Thrown inside the try, so the finally block still closes the cursor and
                        // releases the query before the exception reaches the caller.
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + string);
                }
                // pay_class_id and default_equipment_id keep NULL as null. employee_id and job_id
                // are read as plain longs, and both flags follow the nonzero rule.
                employeeJob = new EmployeeJob(lValueOf, j, j2, lValueOf2, z, z2, libraryOverrideMode, curD.isNull(columnIndex8) ? null : Long.valueOf(curD.getLong(columnIndex8)));
            }
            return employeeJob;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns a Flow of every library employee, active or not, from any business unit, with no
     * ORDER BY. It re-runs on employee changes.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeEquipmentList() {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE is_library=1", 0);
        MeetingRowListCallable meetingRowListCallable = new MeetingRowListCallable(this, roomSQLiteQueryD, 0);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"employee"}, meetingRowListCallable);
    }

    /**
     * Returns a Flow of the active library equipment in one business unit. Unlike getEquipments it
     * has no ORDER BY, so the row order is not fixed.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeEquipmentForJob(long businessUnitId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM equipment WHERE business_unit_id=? AND is_active=1 AND is_library=1", 1);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        EntityListCallable entityListCallable = new EntityListCallable(this, roomSQLiteQueryD, 0);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"equipment"}, entityListCallable);
    }

    /**
     * Only reads, whatever the name suggests: it returns a Flow of the unit's active Job rows.
     * Rows are sorted by Code using Android's LOCALIZED collation, which follows the device locale
     * rather than byte values. The flow re-runs when the Job table changes.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow clearEquipmentForJob(long businessUnitId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Job WHERE BusinessUnitID = ? AND IsActive = 1 ORDER BY Code COLLATE LOCALIZED ASC", 1);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        EntityQueryCallable3 documentQueryCallable = new EntityQueryCallable3(this, roomSQLiteQueryD, 0);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"Job"}, documentQueryCallable);
    }

    /**
     * Returns pay classes, not names: every pay_class row of one business unit, active or not,
     * with no ORDER BY. A unit with no pay classes gives an empty list.
     */
    @Override // app.dao.EquipmentDao
    public final ArrayList<PayClass> getEquipmentNames(long businessUnitId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM pay_class WHERE business_unit_id = ?", 1);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "rate_code");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "alt_code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_rate");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            ArrayList<PayClass> arrayList = new ArrayList<>(curD.getCount());
            while (curD.moveToNext()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                String string3 = curD.getString(columnIndex5);
                String string4 = curD.isNull(columnIndex6) ? null : curD.getString(columnIndex6);
                String string5 = curD.getString(columnIndex7);
                // pay_rate is read as a double. guid, master_guid, rate_code and description are
                // read without null checks, and alt_code is the only nullable text.
                double d = curD.getDouble(columnIndex8);
                boolean z = curD.getInt(columnIndex9) != 0;
                boolean z2 = curD.getInt(columnIndex10) != 0;
                arrayList.add(new PayClass(lValueOf, string, string2, j, string3, string4, string5, d, z, z2));
            }
            return arrayList;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns one pay class by local _id, or null. The row is mapped in a single constructor call,
     * following the same rules as the rows in getEquipmentNames.
     */
    @Override // app.dao.EquipmentDao
    public final PayClass getEquipmentItem(long id) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM pay_class WHERE _id = ?", 1);
        roomSQLiteQueryD.bindLong(1, id);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "rate_code");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "alt_code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_rate");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            PayClass payClass = null;
            if (curD.moveToFirst()) {
                payClass = new PayClass(curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex)), curD.getString(columnIndex2), curD.getString(columnIndex3), curD.getLong(columnIndex4), curD.getString(columnIndex5), curD.isNull(columnIndex6) ? null : curD.getString(columnIndex6), curD.getString(columnIndex7), curD.getDouble(columnIndex8), curD.getInt(columnIndex9) != 0, curD.getInt(columnIndex10) != 0);
            }
            return payClass;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Only reads, whatever the name suggests: it returns a Flow of the unit's active employees,
     * ordered by code with NOCASE. NOCASE folds only ASCII letters, so "ab1" sorts before "AB2",
     * while accented letters still compare by case.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow deleteEquipmentForJob(long businessUnitId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE business_unit_id = ? AND is_active = 1 ORDER BY code COLLATE NOCASE ASC", 1);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        EntityQueryCallable entityQueryCallable = new EntityQueryCallable(0, this, roomSQLiteQueryD);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"employee"}, entityQueryCallable);
    }

    /**
     * Returns a Flow of the distinct non-empty Filter3 values among one job's cost codes, ordered
     * by WorkType and re-read when CostCode changes. It has the same shape as the Filter1 and
     * Filter2 flows, including inactive cost codes.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeEquipmentByJob(long jobId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT Filter3 FROM CostCode WHERE JobID = ? AND Filter3<>'' ORDER BY WorkType", 1);
        roomSQLiteQueryD.bindLong(1, jobId);
        // QueryCallable7 is the same callable class that observeEquipment uses for WorkType
        // values.
        QueryCallable7 payAdjustmentEntityCallable = new QueryCallable7(this, roomSQLiteQueryD, 0);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"CostCode"}, payAdjustmentEntityCallable);
    }

    /**
     * This overload takes a unit and returns a Flow of that unit's fueler equipment, active or
     * not, in ascending code order.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeAllEquipment(long businessUnitId) {
        // is_fueler=1 compares with exactly 1, so a row storing 2 is left out here even though the
        // row mapping would read it as true.
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM equipment WHERE business_unit_id =? AND is_fueler=1 ORDER BY code ASC", 1);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        ListQueryCallable entityQueryCallable1 = new ListQueryCallable(0, this, roomSQLiteQueryD);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"equipment"}, entityQueryCallable1);
    }

    /**
     * Returns the Job row with this ID, or null, mapped like findEquipmentRecordByCode. LIMIT 1
     * and the exact ID match return at most one row.
     */
    @Override // app.dao.EquipmentDao
    public final CodedEntity getCodedEntity(long jobId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Job WHERE ID=? LIMIT 1", 1);
        roomSQLiteQueryD.bindLong(1, jobId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "ID");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "AccountingCode");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "BusinessUnitID");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Code");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Description");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "RecentlySelected");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "DateTimeStamp");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "IsActive");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "IsSafety");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "SyncTimestamp");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Guid");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "MasterGuid");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "startOfPayweek");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Latitude");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Longitude");
            CodedEntity job = null;
            if (curD.moveToFirst()) {
                job = new CodedEntity(curD.getLong(columnIndex), curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2), curD.getLong(columnIndex3), curD.getString(columnIndex4), curD.isNull(columnIndex5) ? null : curD.getString(columnIndex5), curD.getInt(columnIndex6) != 0, curD.isNull(columnIndex7) ? null : Long.valueOf(curD.getLong(columnIndex7)), curD.getInt(columnIndex8) != 0, curD.getInt(columnIndex9) != 0, curD.isNull(columnIndex10) ? null : Long.valueOf(curD.getLong(columnIndex10)), curD.getString(columnIndex11), curD.getString(columnIndex12), curD.getLong(columnIndex13), curD.getFloat(columnIndex14), curD.getFloat(columnIndex15));
            }
            return job;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Only reads, whatever the name suggests. It returns a Flow over just _id, code and
     * description of the unit's active employees, ordered by code with NOCASE. QueryRowLoader
     * receives this narrow three-column row, not full employee rows.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow deleteEquipmentRecord(long businessUnitId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT _id, code, description FROM employee WHERE business_unit_id = ? AND is_active = 1 ORDER BY code COLLATE NOCASE ASC", 1);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        QueryRowLoader queryRowLoader = new QueryRowLoader(this, roomSQLiteQueryD, 1);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"employee"}, queryRowLoader);
    }

    /**
     * Returns the rate_code of one pay class, or null when no row has this _id. Cleanup is written
     * out on both paths, as in countEquipmentByJob.
     */
    @Override // app.dao.EquipmentDao
    public final String getEquipmentLabel(long id) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT rate_code FROM pay_class WHERE _id = ?", 1);
        roomSQLiteQueryD.bindLong(1, id);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            String string = curD.moveToFirst() ? curD.getString(0) : null;
            curD.close();
            roomSQLiteQueryD.release();
            return string;
        } catch (Throwable th) {
            curD.close();
            roomSQLiteQueryD.release();
            throw th;
        }
    }

    /**
     * Returns the pay_class_id of an active employee_job link, not an equipment id. A null result
     * covers two cases: there is no active link, or the link's pay_class_id is NULL. For a link
     * with pay_class_id 5, the result is 5.
     */
    @Override // app.dao.EquipmentDao
    public final Long findEquipmentIdByJob(long employeeId, long jobId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT employee_job.pay_class_id FROM employee_job WHERE employee_job.employee_id= ? AND employee_job.job_id= ? AND employee_job.is_active= 1", 2);
        roomSQLiteQueryD.bindLong(1, employeeId);
        roomSQLiteQueryD.bindLong(2, jobId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            // isNull is checked before getLong so that a NULL column gives null rather than a
            // number.
            return curD.moveToFirst() && !curD.isNull(0) ? Long.valueOf(curD.getLong(0)) : null;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns the employees whose _id is in the list and whose guid is set. An empty list adds no
     * placeholders and gives "IN ()", which SQLite accepts and which matches nothing, so the
     * result is empty. An id repeated in the list still yields its row once. The result has no
     * ORDER BY.
     */
    @Override // app.dao.EquipmentDao
    public final ArrayList<Employee> filterEquipment(List<Long> ids) {
        // Builds an IN list sized to the id list. The same size is passed to androidx.room.util.StringUtil.b and as the
        // argument count, and the loop binds each id at positions 1 through size in list order.
        // For example, ids [7, 9, 12] bind 7 at 1, 9 at 2 and 12 at 3.
        StringBuilder sb = new StringBuilder("SELECT * FROM employee WHERE _id IN (");
        int size = ids.size();
        androidx.room.util.StringUtil.appendPlaceholders(sb, size);
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire(sb.append(") AND guid IS NOT NULL").toString(), size);
        int i = 1;
        for (Long l : ids) {
            // bindLong takes a primitive long, so a null element in the list throws
            // NullPointerException while unboxing, before any query runs.
            roomSQLiteQueryD.bindLong(i, l);
            i++;
        }
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "first_name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "last_name");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "id_foreman");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            ArrayList<Employee> arrayList = new ArrayList<>(curD.getCount());
            while (curD.moveToNext()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.isNull(columnIndex9) ? null : curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                Long lValueOf3 = curD.isNull(columnIndex14) ? null : Long.valueOf(curD.getLong(columnIndex14));
                arrayList.add(new Employee(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3, lValueOf3));
            }
            return arrayList;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Inserts, whatever the name suggests: the employee goes through insertAdapter inside its own
     * transaction. If the insert throws, the transaction ends unmarked and nothing is kept.
     */
    @Override // app.dao.EquipmentDao
    public final void updateEquipment(Employee empEquipment) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // How a duplicate key is handled depends on the conflict rule in
            // EmployeeInsertAdapter's statement, not on this method.
            this.insertAdapter.insert(empEquipment);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns the local _id of the equipment with this master guid, or null. The match has no
     * COLLATE clause, unlike getEquipmentByGuid's NOCASE lookup, so a guid that differs only in
     * letter case may be found there but not here.
     */
    @Override // app.dao.EquipmentDao
    public final Long getEquipmentId(String guidString) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT _id FROM equipment WHERE master_guid = ?", 1);
        roomSQLiteQueryD.bindString(1, guidString);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            // Null is returned both when no row matches and when the matched _id is NULL.
            // Otherwise the value is boxed.
            return curD.moveToFirst() && !curD.isNull(0) ? Long.valueOf(curD.getLong(0)) : null;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns a Flow of the distinct non-empty Filter1 values for one job, ordered by WorkType,
     * with inactive cost codes included. segmentTwoCodes reads the same column through
     * observeSegmentCodes but adds IsActive and is_mse filters and orders by the value itself.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeEquipmentState(long jobId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT Filter1 FROM CostCode WHERE JobID = ? AND Filter1<>'' ORDER BY WorkType", 1);
        roomSQLiteQueryD.bindLong(1, jobId);
        MultiQueryCallable4 payAdjustmentQuery = new MultiQueryCallable4(this, roomSQLiteQueryD, 0);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"CostCode"}, payAdjustmentQuery);
    }

    /**
     * Returns a Flow of the distinct non-empty WorkType values for one job. Because the sort is by
     * WorkType itself, the emitted values come in ascending order of the values returned.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeEquipment(long jobId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT WorkType FROM CostCode WHERE JobID = ? AND WorkType<>'' ORDER BY WorkType", 1);
        roomSQLiteQueryD.bindLong(1, jobId);
        QueryCallable7 callable2 = new QueryCallable7(this, roomSQLiteQueryD, 0);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"CostCode"}, callable2);
    }

    /**
     * Same query and mapping as getEquipmentById, but it takes a primitive id, so there is no NULL
     * binding path.
     */
    @Override // app.dao.EquipmentDao
    public final Equipment getPrimaryEquipment(long id) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM equipment WHERE _id=? LIMIT 1", 1);
        roomSQLiteQueryD.bindLong(1, id);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "equipment_grouping");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "gps_id");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_fueler");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            Equipment equipment = null;
            if (curD.moveToFirst()) {
                // All thirteen fields are read in one constructor call, in column order. The null
                // rules match getEquipmentById, with guid, master_guid, code and
                // equipment_grouping read directly.
                equipment = new Equipment(curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex)), curD.getString(columnIndex2), curD.getString(columnIndex3), curD.getLong(columnIndex4), curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5)), curD.getString(columnIndex6), curD.isNull(columnIndex7) ? null : curD.getString(columnIndex7), curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8), curD.getString(columnIndex9), curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10), curD.getInt(columnIndex11) != 0, curD.getInt(columnIndex12) != 0, curD.getInt(columnIndex13) != 0);
            }
            return equipment;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Runs a read, not an update: the _id, code and description of one employee, as a suspending
     * call through CoroutinesRoom.execute. A null id is bound as SQL NULL and matches nothing.
     */
    @Override // app.dao.EquipmentDao
    public final Object markEquipmentSynced(Long id, kotlin.coroutines.Continuation continuation) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT _id, code, description FROM employee WHERE _id = ?", 1);
        if (id == null) {
            roomSQLiteQueryD.bindNull(1);
        } else {
            roomSQLiteQueryD.bindLong(1, id.longValue());
        }
        // The CancellationSignal lets Room cancel the running query when the calling coroutine is
        // cancelled. The result is delivered through the continuation instead of being returned
        // directly.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PayAdjustmentQuery1(1, this, roomSQLiteQueryD), continuation);
    }

    /**
     * Only reads: every Job's ID and MasterGuid, with no filter, as a suspending call. The bound
     * query is handed to ResultCallable.
     */
    @Override // app.dao.EquipmentDao
    public final Object saveEquipmentBatch(kotlin.coroutines.Continuation continuation) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT ID, MasterGuid FROM Job", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ResultCallable(this, roomSQLiteQueryD, 0), continuation);
    }

    // The cost code with this ID, or null when none has it; the row is mapped as TimeCardDaoImpl
    // maps CostCode rows.
    @Override // app.dao.EquipmentDao
    public final CostCode getCostCode(long id) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CostCode WHERE ID=? LIMIT 1", 1);
        roomSQLiteQueryD.bindLong(1, id);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            // readCostCode is called only after moveToFirst has placed the cursor on a row. An
            // empty result returns null without calling it.
            return curD.moveToFirst() ? TimeCardDaoImpl.readCostCode(curD) : null;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns the cost code with this Guid, or null. A null guid is bound as SQL NULL and matches
     * nothing. Unlike getCostCode, it maps the row inline across fifty-one named columns.
     */
    @Override // app.dao.EquipmentDao
    public final CostCode getCostCodeByGuid(String guid) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CostCode WHERE Guid=? LIMIT 1", 1);
        if (guid == null) {
            roomSQLiteQueryD.bindNull(1);
        } else {
            roomSQLiteQueryD.bindString(1, guid);
        }
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            // Looking up columns by name keeps the mapping independent of the table's column
            // order. Every name listed here must exist, or the lookup throws before any row is
            // read.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "ID");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "BusinessUnitID");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Code");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Description");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "DateTimeStamp");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Budget");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "ToDate");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Units");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "JobID");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalEquipmentCost");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalEquipmentHours");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalLaborCost");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalLaborHours");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalMaterialCost");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalMiscCost1");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalMiscCost2");
            int columnIndex17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalMiscCost3");
            int columnIndex18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalSubcontractorCost");
            int columnIndex19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalSuppliesCost");
            int columnIndex20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "UnitEquipmentCost");
            int columnIndex21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "UnitEquipmentHours");
            int columnIndex22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "UnitLaborCost");
            int columnIndex23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "UnitLaborHours");
            int columnIndex24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "UnitMaterialCost");
            int columnIndex25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "UnitMiscCost1");
            int columnIndex26 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "UnitMiscCost2");
            int columnIndex27 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "UnitMiscCost3");
            int columnIndex28 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "UnitSubcontractorCost");
            int columnIndex29 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "UnitSuppliesCost");
            int columnIndex30 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "IsActive");
            int columnIndex31 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "WorkType");
            int columnIndex32 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Filter1");
            int columnIndex33 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Filter2");
            int columnIndex34 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Filter3");
            int columnIndex35 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Segment1");
            int columnIndex36 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Segment2");
            int columnIndex37 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Segment3");
            int columnIndex38 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Segment4");
            int columnIndex39 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Rework");
            int columnIndex40 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TandM");
            int columnIndex41 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "TotalLaborEquipmentCost");
            int columnIndex42 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "PayItemNumber");
            int columnIndex43 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "SyncTimestamp");
            int columnIndex44 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "EstimateResourceNote");
            int columnIndex45 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "AdvNote");
            int columnIndex46 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "ActivityDescription");
            int columnIndex47 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "BidItemDescription");
            int columnIndex48 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "OtherDescription");
            int columnIndex49 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "PhaseDescription");
            int columnIndex50 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Guid");
            int columnIndex51 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_mse");
            CostCode costCode = null;
            if (curD.moveToFirst()) {
                // ID is read as a plain long. BusinessUnitID, DateTimeStamp and JobID are nullable
                // Longs. Budget, ToDate and every Total and Unit cost or hours column is a
                // nullable Float, and Units is nullable text.
                long j = curD.getLong(columnIndex);
                Long lValueOf = curD.isNull(columnIndex2) ? null : Long.valueOf(curD.getLong(columnIndex2));
                String string = curD.getString(columnIndex3);
                String string2 = curD.getString(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                Float fValueOf = curD.isNull(columnIndex6) ? null : Float.valueOf(curD.getFloat(columnIndex6));
                Float fValueOf2 = curD.isNull(columnIndex7) ? null : Float.valueOf(curD.getFloat(columnIndex7));
                String string3 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                Long lValueOf3 = curD.isNull(columnIndex9) ? null : Long.valueOf(curD.getLong(columnIndex9));
                Float fValueOf3 = curD.isNull(columnIndex10) ? null : Float.valueOf(curD.getFloat(columnIndex10));
                Float fValueOf4 = curD.isNull(columnIndex11) ? null : Float.valueOf(curD.getFloat(columnIndex11));
                Float fValueOf5 = curD.isNull(columnIndex12) ? null : Float.valueOf(curD.getFloat(columnIndex12));
                Float fValueOf6 = curD.isNull(columnIndex13) ? null : Float.valueOf(curD.getFloat(columnIndex13));
                Float fValueOf7 = curD.isNull(columnIndex14) ? null : Float.valueOf(curD.getFloat(columnIndex14));
                Float fValueOf8 = curD.isNull(columnIndex15) ? null : Float.valueOf(curD.getFloat(columnIndex15));
                Float fValueOf9 = curD.isNull(columnIndex16) ? null : Float.valueOf(curD.getFloat(columnIndex16));
                Float fValueOf10 = curD.isNull(columnIndex17) ? null : Float.valueOf(curD.getFloat(columnIndex17));
                Float fValueOf11 = curD.isNull(columnIndex18) ? null : Float.valueOf(curD.getFloat(columnIndex18));
                Float fValueOf12 = curD.isNull(columnIndex19) ? null : Float.valueOf(curD.getFloat(columnIndex19));
                Float fValueOf13 = curD.isNull(columnIndex20) ? null : Float.valueOf(curD.getFloat(columnIndex20));
                Float fValueOf14 = curD.isNull(columnIndex21) ? null : Float.valueOf(curD.getFloat(columnIndex21));
                Float fValueOf15 = curD.isNull(columnIndex22) ? null : Float.valueOf(curD.getFloat(columnIndex22));
                Float fValueOf16 = curD.isNull(columnIndex23) ? null : Float.valueOf(curD.getFloat(columnIndex23));
                Float fValueOf17 = curD.isNull(columnIndex24) ? null : Float.valueOf(curD.getFloat(columnIndex24));
                Float fValueOf18 = curD.isNull(columnIndex25) ? null : Float.valueOf(curD.getFloat(columnIndex25));
                Float fValueOf19 = curD.isNull(columnIndex26) ? null : Float.valueOf(curD.getFloat(columnIndex26));
                Float fValueOf20 = curD.isNull(columnIndex27) ? null : Float.valueOf(curD.getFloat(columnIndex27));
                Float fValueOf21 = curD.isNull(columnIndex28) ? null : Float.valueOf(curD.getFloat(columnIndex28));
                Float fValueOf22 = curD.isNull(columnIndex29) ? null : Float.valueOf(curD.getFloat(columnIndex29));
                // IsActive is kept as a nullable Long here rather than turned into a boolean,
                // unlike is_active in the employee and equipment mappings.
                Long lValueOf4 = curD.isNull(columnIndex30) ? null : Long.valueOf(curD.getLong(columnIndex30));
                String string4 = curD.isNull(columnIndex31) ? null : curD.getString(columnIndex31);
                String string5 = curD.isNull(columnIndex32) ? null : curD.getString(columnIndex32);
                String string6 = curD.isNull(columnIndex33) ? null : curD.getString(columnIndex33);
                String string7 = curD.isNull(columnIndex34) ? null : curD.getString(columnIndex34);
                String string8 = curD.isNull(columnIndex35) ? null : curD.getString(columnIndex35);
                String string9 = curD.isNull(columnIndex36) ? null : curD.getString(columnIndex36);
                String string10 = curD.isNull(columnIndex37) ? null : curD.getString(columnIndex37);
                String string11 = curD.isNull(columnIndex38) ? null : curD.getString(columnIndex38);
                // Rework and TandM are read as plain longs, and TotalLaborEquipmentCost as a plain
                // float, all without null checks. PayItemNumber and the text columns from
                // EstimateResourceNote to Guid are read directly too, while SyncTimestamp is
                // null-checked.
                long j2 = curD.getLong(columnIndex39);
                long j3 = curD.getLong(columnIndex40);
                float f = curD.getFloat(columnIndex41);
                String string12 = curD.getString(columnIndex42);
                Long lValueOf5 = curD.isNull(columnIndex43) ? null : Long.valueOf(curD.getLong(columnIndex43));
                String string13 = curD.getString(columnIndex44);
                String string14 = curD.getString(columnIndex45);
                String string15 = curD.getString(columnIndex46);
                String string16 = curD.getString(columnIndex47);
                String string17 = curD.getString(columnIndex48);
                String string18 = curD.getString(columnIndex49);
                String string19 = curD.getString(columnIndex50);
                // is_mse becomes a boolean by the nonzero rule. observeSegmentCodes selects only
                // cost codes with is_mse = 0.
                boolean z = curD.getInt(columnIndex51) != 0;
                // The fifty-one values reach the constructor in column order. Adding a column
                // means adding a lookup, a read and a constructor argument, each in the same
                // position.
                costCode = new CostCode(j, lValueOf, string, string2, lValueOf2, fValueOf, fValueOf2, string3, lValueOf3, fValueOf3, fValueOf4, fValueOf5, fValueOf6, fValueOf7, fValueOf8, fValueOf9, fValueOf10, fValueOf11, fValueOf12, fValueOf13, fValueOf14, fValueOf15, fValueOf16, fValueOf17, fValueOf18, fValueOf19, fValueOf20, fValueOf21, fValueOf22, lValueOf4, string4, string5, string6, string7, string8, string9, string10, string11, j2, j3, f, string12, lValueOf5, string13, string14, string15, string16, string17, string18, string19, z);
            }
            return costCode;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns a Flow of the active, non-library equipment linked to one job through equipment_job
     * and belonging to one business unit. The join returns an equipment row once per matching
     * link, so two links between the same equipment and job give that equipment twice.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeEquipmentForRecord(long jobId, long businessUnitId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT equipment.* FROM equipment JOIN equipment_job ON equipment._id=equipment_job.equipment_id WHERE equipment.is_active=1 AND equipment.is_library=0 AND equipment_job.job_id=? AND equipment.business_unit_id=?", 2);
        roomSQLiteQueryD.bindLong(1, jobId);
        roomSQLiteQueryD.bindLong(2, businessUnitId);
        EntityQueryCallable2 employeeQueryCallable = new EntityQueryCallable2(0, this, roomSQLiteQueryD);
        // Both tables are watched, so adding or removing an equipment_job link alone re-runs the
        // query, even when no equipment row changes.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"equipment", "equipment_job"}, employeeQueryCallable);
    }

    /**
     * Binds a master guid to a pay_class lookup limited to one row and hands it to
     * CoroutinesRoom.execute as a suspending read. A null guid is bound as SQL NULL and matches
     * nothing.
     */
    @Override // app.dao.EquipmentDao
    public final Object loadEquipmentFromServer(String guid, kotlin.coroutines.Continuation continuation) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM pay_class WHERE master_guid = ? LIMIT 1", 1);
        if (guid == null) {
            roomSQLiteQueryD.bindNull(1);
        } else {
            roomSQLiteQueryD.bindString(1, guid);
        }
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MultiQueryTask(0, this, roomSQLiteQueryD), continuation);
    }

    /**
     * Returns the employee with this master guid, from any business unit, or null. With no LIMIT
     * and no ORDER BY, the first matching row is mapped. getEmployeeByGuid and getRecordExist both
     * return its result.
     */
    @Override // app.dao.EquipmentDao
    public final Employee findEquipmentByKey(String key) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE employee.master_guid =? ", 1);
        if (key == null) {
            roomSQLiteQueryD.bindNull(1);
        } else {
            roomSQLiteQueryD.bindString(1, key);
        }
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "first_name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "last_name");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "id_foreman");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            Employee employee = null;
            if (curD.moveToFirst()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.isNull(columnIndex9) ? null : curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                Long lValueOf3 = curD.isNull(columnIndex14) ? null : Long.valueOf(curD.getLong(columnIndex14));
                employee = new Employee(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3, lValueOf3);
            }
            return employee;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns every employee row of one business unit, including inactive and library ones,
     * ordered by code. A unit with no employees gives an empty list.
     */
    @Override // app.dao.EquipmentDao
    public final ArrayList<Employee> getEmployeesByBusinessUnit(long businessUnitId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE business_unit_id = ? ORDER BY code", 1);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "first_name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "last_name");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "id_foreman");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            ArrayList<Employee> arrayList = new ArrayList<>(curD.getCount());
            while (curD.moveToNext()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.isNull(columnIndex9) ? null : curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                Long lValueOf3 = curD.isNull(columnIndex14) ? null : Long.valueOf(curD.getLong(columnIndex14));
                arrayList.add(new Employee(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3, lValueOf3));
            }
            return arrayList;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Looks up equipment by master guid compared with NOCASE, so "abc-1" finds a row stored as
     * "ABC-1". A null guid is bound as SQL NULL and matches nothing, returning null.
     */
    @Override // app.dao.EquipmentDao
    public final Equipment getEquipmentByGuid(String masterGuid) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM equipment WHERE master_guid=? COLLATE NOCASE LIMIT 1", 1);
        if (masterGuid == null) {
            roomSQLiteQueryD.bindNull(1);
        } else {
            roomSQLiteQueryD.bindString(1, masterGuid);
        }
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "equipment_grouping");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "gps_id");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_fueler");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            Equipment equipment = null;
            if (curD.moveToFirst()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.isNull(columnIndex7) ? null : curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                equipment = new Equipment(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3);
            }
            return equipment;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns every CostType of one business unit, active or not, in no fixed order. Each row is
     * mapped as in findEquipmentByName.
     */
    @Override // app.dao.EquipmentDao
    public final ArrayList<CostType> getCostTypes(long businessUnitId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM CostType WHERE BusinessUnitID = ?", 1);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "ID");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "BusinessUnitID");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Code");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Description");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "Is_Active");
            ArrayList<CostType> arrayList = new ArrayList<>(curD.getCount());
            while (curD.moveToNext()) {
                long j = curD.getLong(columnIndex);
                long j2 = curD.getLong(columnIndex2);
                String string = curD.getString(columnIndex3);
                String string2 = curD.isNull(columnIndex4) ? null : curD.getString(columnIndex4);
                boolean z = curD.getInt(columnIndex5) != 0;
                arrayList.add(new CostType(j, j2, string, string2, z));
            }
            return arrayList;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns the active equipment with this code in one unit whose guid is a non-empty string.
     * guid != '' also drops NULL guids, because NULL != '' is not true. So a row whose guid is ""
     * or NULL returns null here.
     */
    @Override // app.dao.EquipmentDao
    public final Equipment getEquipmentByCode(long businessUnitId, String code) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM equipment WHERE code=? AND business_unit_id=? AND is_active=1 AND guid != '' LIMIT 1", 2);
        roomSQLiteQueryD.bindString(1, code);
        roomSQLiteQueryD.bindLong(2, businessUnitId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "equipment_grouping");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "gps_id");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_fueler");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            Equipment equipment = null;
            if (curD.moveToFirst()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.isNull(columnIndex7) ? null : curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                equipment = new Equipment(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3);
            }
            return equipment;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns the names of modules flagged is_available=1, in no fixed order. Column 0 is
     * module_name, and an empty table gives an empty list.
     */
    @Override // app.dao.EquipmentDao
    public final ArrayList<String> getAvailableModules() {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT module_name FROM available_module WHERE is_available=1", 0);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            ArrayList<String> arrayList = new ArrayList<>(curD.getCount());
            while (curD.moveToNext()) {
                arrayList.add(curD.getString(0));
            }
            return arrayList;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * A suspending read of every employee's _id and master_guid pair, with no filter. The query is
     * handed to DispatchCallable.
     */
    @Override // app.dao.EquipmentDao
    public final Object getEmployeeGuids(kotlin.coroutines.Continuation continuation) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT _id, master_guid FROM employee", 0);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DispatchCallable(0, this, roomSQLiteQueryD), continuation);
    }

    /**
     * Returns a Flow of active BusinessUnit rows ordered by ID. It re-runs when the BusinessUnit
     * table changes.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeBusinessUnits() {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM BusinessUnit WHERE IsActive=1 ORDER BY ID", 0);
        QueryCallable6 businessUnitsCallable = new QueryCallable6(this, roomSQLiteQueryD, 0);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"BusinessUnit"}, businessUnitsCallable);
    }

    /**
     * Runs the interface's default body for the list inside one transaction. Writes that body
     * makes through this DAO nest inside it, so they all commit together at the end, or none are
     * kept if an exception occurs.
     */
    @Override // app.dao.EquipmentDao
    public final void saveEquipmentList(List<EmployeeJob> list) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            // Calling DefaultImpls passes this DAO in, so the default body's calls come back to
            // the methods of this class.
            EquipmentDao.DefaultImpls.saveEquipmentList(this, list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // app.dao.EquipmentDao
    public final String getEquipmentCode(long id) {
        // SQL concatenation with NULL yields NULL. A code of "EX12" with description "Loader"
        // gives "EX12 - Loader", but a NULL description makes the whole value NULL. Returns null
        // when no ixnotia_resource row has this id.
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT code||' - '||description FROM equipment LEFT JOIN ixnotia_resource ON equipment._id=ixnotia_resource.equipment_id WHERE ixnotia_resource._id=?", 1);
        roomSQLiteQueryD.bindLong(1, id);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            return curD.moveToFirst() ? curD.getString(0) : null;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns the active library employees of one unit, ordered by code, as a list.
     * observeEquipmentList is a live view of library employees without the unit and active
     * filters.
     */
    @Override // app.dao.EquipmentDao
    public final ArrayList<Employee> getLibraryEmployees(long businessUnitId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE business_unit_id=? AND is_active=1 AND is_library=1 ORDER BY code", 1);
        roomSQLiteQueryD.bindLong(1, businessUnitId);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor curD = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQueryD, false);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "guid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "master_guid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "business_unit_id");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "pay_class_id");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "code");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "description");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "accounting_code");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "first_name");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "last_name");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "id_foreman");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_library");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "is_active");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(curD, "default_equipment_id");
            ArrayList<Employee> arrayList = new ArrayList<>(curD.getCount());
            while (curD.moveToNext()) {
                Long lValueOf = curD.isNull(columnIndex) ? null : Long.valueOf(curD.getLong(columnIndex));
                String string = curD.isNull(columnIndex2) ? null : curD.getString(columnIndex2);
                String string2 = curD.getString(columnIndex3);
                long j = curD.getLong(columnIndex4);
                Long lValueOf2 = curD.isNull(columnIndex5) ? null : Long.valueOf(curD.getLong(columnIndex5));
                String string3 = curD.getString(columnIndex6);
                String string4 = curD.getString(columnIndex7);
                String string5 = curD.isNull(columnIndex8) ? null : curD.getString(columnIndex8);
                String string6 = curD.isNull(columnIndex9) ? null : curD.getString(columnIndex9);
                String string7 = curD.isNull(columnIndex10) ? null : curD.getString(columnIndex10);
                boolean z = curD.getInt(columnIndex11) != 0;
                boolean z2 = curD.getInt(columnIndex12) != 0;
                boolean z3 = curD.getInt(columnIndex13) != 0;
                Long lValueOf3 = curD.isNull(columnIndex14) ? null : Long.valueOf(curD.getLong(columnIndex14));
                arrayList.add(new Employee(lValueOf, string, string2, j, lValueOf2, string3, string4, string5, string6, string7, z, z2, z3, lValueOf3));
            }
            return arrayList;
        } finally {
            curD.close();
            roomSQLiteQueryD.release();
        }
    }

    /**
     * Returns a Flow of the employees linked to a job through employee_job, active or not, in no
     * fixed order. A null jobId is bound as SQL NULL, so the subquery finds no link and the query
     * matches no rows.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeEmployeesForJob(Long jobId) {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE _id IN (SELECT employee_id FROM employee_job WHERE job_id =?)", 1);
        if (jobId == null) {
            roomSQLiteQueryD.bindNull(1);
        } else {
            roomSQLiteQueryD.bindLong(1, jobId.longValue());
        }
        RecordQueryCallable recordQueryCallable = new RecordQueryCallable(this, roomSQLiteQueryD, 0);
        // Both tables are watched, so adding or removing an employee_job link re-runs the query
        // even when the employee table is unchanged.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"employee", "employee_job"}, recordQueryCallable);
    }

    /**
     * LIMIT 1 and the exact _id match return at most one row per run. The callable is built with
     * the same arguments as in observeJobEquipmentByGuid.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeEmployee(long id) {
        // One employee by local _id, read again whenever the employee table changes.
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE _id=? LIMIT 1", 1);
        roomSQLiteQueryD.bindLong(1, id);
        SingleRowQuery singleRowQuery = new SingleRowQuery(1, this, roomSQLiteQueryD);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"employee"}, singleRowQuery);
    }

    /**
     * Forwards to observeJobEquipmentByGuid, so accountId is bound to business_unit_id and
     * employeeCode to code. No active filter and no LIMIT apply.
     */
    @Override // app.dao.EquipmentDao
    public final kotlinx.coroutines.flow.Flow observeEmployee(long accountId, String employeeCode) {
        return observeJobEquipmentByGuid(accountId, employeeCode);
    }

    // The employee by master guid, as findEquipmentByKey reads it.
    @Override // app.dao.EquipmentDao
    public final Employee getEmployeeByGuid(String guid) {
        return findEquipmentByKey(guid);
    }

    /**
     * Reads the employee table by master guid through findEquipmentByKey, which is the same lookup
     * getEmployeeByGuid performs.
     */
    @Override // app.dao.EquipmentDao
    public final Employee getRecordExist(String jobGuid) {
        return findEquipmentByKey(jobGuid);
    }

    // The active employee with this code in the business unit, as findEquipmentByJobAndGuid
    // reads it.
    @Override // app.dao.EquipmentDao
    public final Employee getEmployeeByJobAndGuid(long jobId, String guid) {
        // jobId is used as the business_unit_id binding, and guid as the code binding.
        return findEquipmentByJobAndGuid(jobId, guid);
    }

    // The distinct non-empty values of one CostCode column among the job's active cost codes,
    // re-read when CostCode changes. The column name is one of the four fixed below.
    private io.reactivex.rxjava3.core.Flowable<List<String>> observeSegmentCodes(final String column, final long jobId) {
        // Only jobId is bound; the column name is spliced into the SQL text. Rows must be active
        // with is_mse = 0, and NULL or empty values are excluded. For example, WorkType values
        // "B", "A", "", NULL and "A" across active rows give ["A", "B"].
        final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT " + column + " FROM CostCode WHERE JobID = ? AND IsActive = 1 AND is_mse = 0 AND " + column + " IS NOT NULL AND " + column + " != '' ORDER BY " + column + " ASC", 1);
        query.bindLong(1, jobId);
        // The query is acquired and bound once, outside the lambda, and the lambda runs it again
        // each time CostCode changes. The Flowable emits the fresh list on each run.
        return androidx.room.rxjava3.RxRoom.createFlowable(this.database, false, new String[]{"CostCode"}, () -> {
            final android.database.Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false);
            try {
                // Pre-sized from getCount. An empty result produces an empty list, which is still
                // emitted as a value.
                final List<String> codes = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    codes.add(cursor.getString(0));
                }
                return codes;
            } finally {
                cursor.close();
            }
        });
    }

    /**
     * The first segment is the job's distinct active WorkType values. The four segment methods
     * differ only in the column they pass.
     */
    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<String>> segmentOneCodes(final long jobId) {
        return observeSegmentCodes("WorkType", jobId);
    }

    /**
     * The second segment reads Filter1 with the active and is_mse filters. observeEquipmentState
     * reads Filter1 without those filters.
     */
    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<String>> segmentTwoCodes(final long jobId) {
        return observeSegmentCodes("Filter1", jobId);
    }

    /**
     * The third segment reads Filter2, filtered and sorted by value. observeEquipmentCount reads
     * the same column but orders by WorkType.
     */
    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<String>> segmentThreeCodes(final long jobId) {
        return observeSegmentCodes("Filter2", jobId);
    }

    /**
     * The fourth segment reads Filter3, filtered and sorted by value. observeEquipmentByJob reads
     * the same column with neither the IsActive nor the is_mse filter.
     */
    @Override
    public final io.reactivex.rxjava3.core.Flowable<List<String>> segmentFourCodes(final long jobId) {
        return observeSegmentCodes("Filter3", jobId);
    }

    /**
     * Returns a Flowable of employees whose id_foreman is exactly 1, from any unit and active or
     * not, ordered by code. The SQL compares with 1, so a stored 2 is left out even though the row
     * mapping elsewhere reads nonzero as true.
     */
    @Override // app.dao.EquipmentDao
    public final io.reactivex.rxjava3.core.Flowable<List<Employee>> observeForemen() {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE id_foreman=1 ORDER BY code", 0);
        // The same RecordQueryCallable class serves observeEmployeesForJob and
        // observeTimeCardForemen.
        RecordQueryCallable recordQueryCallable = new RecordQueryCallable(this, roomSQLiteQueryD, 0);
        return androidx.room.rxjava3.RxRoom.<List<Employee>>createFlowable(this.database, false, new String[]{"employee"}, recordQueryCallable);
    }

    /**
     * Returns foremen whose code appears as a foreman_code in the ixnotia table, ordered by code.
     * A NULL foreman_code matches no code, and a code listed twice still gives its employee once.
     */
    @Override // app.dao.EquipmentDao
    public final io.reactivex.rxjava3.core.Flowable<List<Employee>> observeTimeCardForemen() {
        androidx.room.RoomSQLiteQuery roomSQLiteQueryD = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM employee WHERE id_foreman=1 AND code IN (SELECT foreman_code FROM ixnotia) ORDER BY code", 0);
        RecordQueryCallable recordQueryCallable = new RecordQueryCallable(this, roomSQLiteQueryD, 0);
        // Both employee and ixnotia are watched, so a new ixnotia row naming a foreman's code
        // re-runs the query without any employee change.
        return androidx.room.rxjava3.RxRoom.<List<Employee>>createFlowable(this.database, false, new String[]{"employee", "ixnotia"}, recordQueryCallable);
    }
}
