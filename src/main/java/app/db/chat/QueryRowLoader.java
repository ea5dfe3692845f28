/*
 * Runs a stored RoomSQLiteQuery against the database of an owner object and turns the cursor into
 * a result. The kind picks both the type the owner is cast to and the mapping. Kind 1 casts the
 * owner to MobileEmployeeDao and returns a list. Every other kind casts it to FormDaoImpl and
 * returns one CodedEntity, or null when there is no row. The cursor is closed in a finally block
 * on both paths. finalize releases the query only for kinds 1 and 2.
 */
package app.db.chat;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.ui3.EmployeeSelectionItem;


import android.database.Cursor;


import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dao.FormDaoImpl;
import app.dao.MobileEmployeeDao;

import app.model3.CodedEntity;

/**
 * kind 1 lists employee selection items, any other value reads one coded entity.
 */
public final class QueryRowLoader implements Callable {
  public final int kind;
  /**
   * Held as Object so one class serves several DAO types. The cast in call must match the kind, or
   * a ClassCastException is thrown.
   */
  public final Object database;
  public final RoomSQLiteQuery statement;

  public QueryRowLoader(Object chatQueryRepository, RoomSQLiteQuery roomSQLiteQuery, int kind) {
    this.kind = kind;
    this.database = chatQueryRepository;
    this.statement = roomSQLiteQuery;
  }

  @Override
  public final Object call() {
    ArrayList<EmployeeSelectionItem> list;

    switch (this.kind) {
      case 1:
        MobileEmployeeDao mobileEmployeeDao = (MobileEmployeeDao) this.database;
        Cursor cursor2 = DBUtil.query(mobileEmployeeDao.database, this.statement, false);
        try {
          // Sized to the row count up front. A query with no rows returns an empty list, never
          // null.
          list = new ArrayList<>(cursor2.getCount());
          while (cursor2.moveToNext()) {
            // Columns are read by position, so the query must select a long followed by two
            // strings, in that order.
            long id = cursor2.getLong(0);
            String string = cursor2.getString(1);
            String string2 = cursor2.getString(2);
            list.add(new EmployeeSelectionItem(id, string, string2));
          }
        } finally {
          cursor2.close();
        }
        return list;
      default:
        FormDaoImpl formDaoImpl = (FormDaoImpl) this.database;
        Cursor cursor3 = DBUtil.query(formDaoImpl.database, this.statement, false);
        Object entity;
        try {
          // Columns are looked up by name, so their order in the query does not matter. If any of
          // the fifteen is missing, the lookup throws before any row is read.
          int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor3, "ID");
          int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor3, "AccountingCode");
          int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor3, "BusinessUnitID");
          int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor3, "Code");
          int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor3, "Description");
          int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor3, "RecentlySelected");
          int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor3, "DateTimeStamp");
          int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor3, "IsActive");
          int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor3, "IsSafety");
          int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor3, "SyncTimestamp");
          int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor3, "Guid");
          int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor3, "MasterGuid");
          int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor3, "startOfPayweek");
          int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor3, "Latitude");
          int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor3, "Longitude");
          // Only the first row is mapped. Any later rows are ignored, and zero rows give null.
          if (cursor3.moveToFirst()) {
            long id = cursor3.getLong(columnIndexOrThrow);
            String accountingCode = cursor3.isNull(columnIndexOrThrow2) ? null : cursor3.getString(columnIndexOrThrow2);
            long businessUnitId = cursor3.getLong(columnIndexOrThrow3);
            String code = cursor3.getString(columnIndexOrThrow4);
            String description = cursor3.isNull(columnIndexOrThrow5) ? null : cursor3.getString(columnIndexOrThrow5);
            // Integer columns become booleans by a nonzero test: 0 becomes false, and 1 or 5
            // become true.
            boolean recentlySelected = cursor3.getInt(columnIndexOrThrow6) != 0;
            // Boxed Long keeps SQL NULL apart from 0. The timestamp columns get this check, but
            // startOfPayweek, Latitude and Longitude do not.
            Long dateTimeStamp = cursor3.isNull(columnIndexOrThrow7) ? null : cursor3.getLong(columnIndexOrThrow7);
            boolean isActive = cursor3.getInt(columnIndexOrThrow8) != 0;
            boolean isSafety = cursor3.getInt(columnIndexOrThrow9) != 0;
            Long syncTimestamp = cursor3.isNull(columnIndexOrThrow10) ? null : cursor3.getLong(columnIndexOrThrow10);
            String guid = cursor3.getString(columnIndexOrThrow11);
            String masterGuid = cursor3.getString(columnIndexOrThrow12);
            entity = new CodedEntity(id, accountingCode, businessUnitId, code, description, recentlySelected, dateTimeStamp, isActive, isSafety, syncTimestamp, guid, masterGuid, cursor3.getLong(columnIndexOrThrow13), cursor3.getFloat(columnIndexOrThrow14), cursor3.getFloat(columnIndexOrThrow15));
          } else {
            entity = null;
          }
        } finally {
          cursor3.close();
        }
        return entity;
    }
  }

  /**
   * For kinds 1 and 2 the query is returned to Room's statement pool and super.finalize is
   * skipped. Any other kind only calls super.finalize.
   */
  @Override
  public void finalize() throws Throwable {
    // Kinds 1 and 2 call e() here.
    switch (this.kind) {
      case 1:
        this.statement.release();
        return;
      case 2:
        this.statement.release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
