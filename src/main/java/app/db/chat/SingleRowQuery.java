/*
 * Reads at most one Employee row. It casts the owner to MobileEmployeeDao and the input to
 * RoomSQLiteQuery, runs the query, maps the first row by column name, and returns null when there
 * are no rows. The cursor is closed in a finally block. finalize releases the input query only
 * when kind is 1.
 */
package app.db.chat;

import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

import app.dao.MobileEmployeeDao;

import app.model3.Employee;

/**
 * Callable for CoroutineRoom: reads one employee row (the chat library's channel-query insert, its
 * kind 0, is taken out).
 */
public final class SingleRowQuery implements Callable {
  public final int kind;
  public final Object owner;
  /**
   * Typed Object. call always casts it to RoomSQLiteQuery, and finalize does so only for kind 1.
   */
  public final Object input;

  public SingleRowQuery(int kind, Object owner, Object input) {
    this.kind = kind;
    this.owner = owner;
    this.input = input;
  }

  @Override
  public final Object call() {
    // The switch has only a default label, so every kind follows this same path.
    switch (kind) {
      default:
        MobileEmployeeDao employeeDao = (MobileEmployeeDao) this.owner;
        Cursor cursor = DBUtil.query(employeeDao.database, (RoomSQLiteQuery) this.input, false);
        Object employee;
        try {
          // All fourteen columns are resolved by name first. A missing column throws before the
          // row is read.
          int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
          int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
          int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "master_guid");
          int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
          int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "pay_class_id");
          int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "code");
          int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
          int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "accounting_code");
          int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
          int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
          int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "id_foreman");
          int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "is_library");
          int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
          int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "default_equipment_id");
          if (cursor.moveToFirst()) {
            // The key is read as a nullable Long, so a NULL _id gives null rather than 0.
            Long extractedPrimaryKey = cursor.isNull(columnIndexOrThrow) ? null : cursor.getLong(columnIndexOrThrow);
            String guid = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
            // master_guid, code and description are read without an isNull check, unlike the
            // nullable columns around them.
            String masterGuid = cursor.getString(columnIndexOrThrow3);
            long businessUnitId = cursor.getLong(columnIndexOrThrow4);
            Long payClassId = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getLong(columnIndexOrThrow5);
            String code = cursor.getString(columnIndexOrThrow6);
            String description = cursor.getString(columnIndexOrThrow7);
            String accountingCode = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
            String firstName = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
            String lastName = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
            // Flag columns use a nonzero test: 0 becomes false, and 1 or any other nonzero value
            // becomes true.
            boolean isForeman = cursor.getInt(columnIndexOrThrow11) != 0;
            boolean isLibrary = cursor.getInt(columnIndexOrThrow12) != 0;
            boolean isActive = cursor.getInt(columnIndexOrThrow13) != 0;
            Long defaultEquipmentId = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getLong(columnIndexOrThrow14);
            employee = new Employee(extractedPrimaryKey, guid, masterGuid, businessUnitId, payClassId, code, description, accountingCode, firstName, lastName, isForeman, isLibrary, isActive, defaultEquipmentId);
          } else {
            employee = null;
          }
        } finally {
          cursor.close();
        }
        return employee;
    }
  }

  @Override
  public void finalize() throws Throwable {
    switch (this.kind) {
      case 1:
        ((RoomSQLiteQuery) this.input).release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
