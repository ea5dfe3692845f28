/*
 * Runs a prepared query against the database of an owner DAO and returns all rows as an ArrayList,
 * with the row mapping chosen by kind. The owner must match the kind: kind 0 casts it to
 * MobileEmployeeDao and any other value casts it to StringListDao, so a mismatch fails with
 * ClassCastException. call() closes its cursor but does not release the query; the query is
 * released only in finalize.
 */
package app.dao;

import android.database.Cursor;

import app.model3.Employee;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListQuery implements Callable {
  public final int kind;

  /**
   * The fields assigned here are declared at the end of the class; owner stays typed as Object and
   * is cast only inside call().
   */
  public ListQuery(final Object owner, final androidx.room.RoomSQLiteQuery query, final int kind) {
    this.kind = kind;
    this.owner = owner;
    this.query = query;
  }

  // kind 0 reads employees, any other kind reads the first column as strings
    @Override
  public Object call() {
    switch (kind) {
      case 0: {
        final androidx.room.RoomDatabase database = ((MobileEmployeeDao) owner).database;
        final Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
        try {
          // The employee key column is named _id, not id; getColumnIndexOrThrow fails if the
          // result omits any of these fourteen columns.
          final int id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
          final int guid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "guid");
          final int master_guid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "master_guid");
          final int business_unit_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
          final int pay_class_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pay_class_id");
          final int code = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "code");
          final int description = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
          final int accounting_code = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accounting_code");
          final int first_name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
          final int last_name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
          final int id_foreman = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id_foreman");
          final int is_library = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_library");
          final int is_active = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
          final int default_equipment_id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "default_equipment_id");
          // Sized by getCount; with zero rows the loop never runs and an empty list, not null, is
          // returned.
          final ArrayList<Employee> arrayList = new ArrayList<Employee>(cursor.getCount());
          while (cursor.moveToNext()) {
            final boolean idIsNull = cursor.isNull(id);
            Long defaultEquipmentId = null;
            Long rowId;
            if (idIsNull) {
              rowId = null;
            } else {
              rowId = cursor.getLong(id);
            }
            String guidValue;
            if (cursor.isNull(guid)) {
              guidValue = null;
            } else {
              guidValue = cursor.getString(guid);
            }
            // master_guid, business_unit_id, code and description are read with no isNull check,
            // so each takes whatever the cursor returns for that column.
            final String masterGuid = cursor.getString(master_guid);
            final long businessUnitId = cursor.getLong(business_unit_id);
            Long payClassId;
            if (cursor.isNull(pay_class_id)) {
              payClassId = null;
            } else {
              payClassId = cursor.getLong(pay_class_id);
            }
            final String codeValue = cursor.getString(code);
            final String descriptionValue = cursor.getString(description);
            String accountingCode;
            if (cursor.isNull(accounting_code)) {
              accountingCode = null;
            } else {
              accountingCode = cursor.getString(accounting_code);
            }
            String firstName;
            if (cursor.isNull(first_name)) {
              firstName = null;
            } else {
              firstName = cursor.getString(first_name);
            }
            String lastName;
            if (cursor.isNull(last_name)) {
              lastName = null;
            } else {
              lastName = cursor.getString(last_name);
            }
            // All three flags are true for any non-zero value; the differing if-styles all come
            // down to value != 0.
            final int foremanFlag = cursor.getInt(id_foreman);
            boolean isForeman;
            if (foremanFlag != 0) {
              isForeman = true;
            } else {
              isForeman = false;
            }
            final int libraryFlag = cursor.getInt(is_library);
            boolean isLibrary = false;
            if (libraryFlag != 0) {
              isLibrary = true;
            }
            final boolean isActive = cursor.getInt(is_active) != 0;
            // defaultEquipmentId starts null for each row and is set only when the column is not
            // NULL.
            if (!cursor.isNull(default_equipment_id)) {
              defaultEquipmentId = cursor.getLong(default_equipment_id);
            }
            // Arguments are positional and must stay in the order of the Employee constructor.
            arrayList.add(new Employee(rowId, guidValue, masterGuid, businessUnitId, payClassId, codeValue, descriptionValue, accountingCode, firstName, lastName, isForeman, isLibrary, isActive, defaultEquipmentId));
          }
          return arrayList;
        } finally {
          cursor.close();
        }
      }
      default: {
        final androidx.room.RoomDatabase database = ((StringListDao) owner).database;
        final Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
        try {
          // Zero rows give an empty list; a NULL in column 0 is kept as a null element, so the
          // list can hold nulls.
          final ArrayList<String> list = new ArrayList<String>(cursor.getCount());
          while (cursor.moveToNext()) {
            String value;
            // Column 0 is read by position, so only the first selected column counts, whatever its
            // name.
            if (cursor.isNull(0)) {
              value = null;
            } else {
              value = cursor.getString(0);
            }
            list.add(value);
          }
          return list;
        } finally {
          cursor.close();
        }
      }
    }
  }

    @Override
  public void finalize() {
    // Both branches release the query the same way; because call() never releases it, the query
    // stays usable across repeated call() invocations until this runs.
    switch (kind) {
      case 0: {
        query.release();
        break;
      }
      default: {
        query.release();
          break;
      }
    }
  }

  /**
   * The DAO whose database field call() reads; its runtime type has to fit kind.
   */
  public final Object owner;

  public final androidx.room.RoomSQLiteQuery query;
}
