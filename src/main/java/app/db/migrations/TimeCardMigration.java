package app.db.migrations;

import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import androidx.room.migration.Migration;
import injection.DependencyInjector;
import androidx.sqlite.db.SupportSQLiteDatabase;
import account.AccountUtils;
import app.injection2.AppPreferences;
import app.db.CollectionFormatter;
import cursor.ColumnCopier;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TimeCardMigration extends Migration {
   /**
    * Used only at the end of migrate, to reach the injected preference stores once the schema work
    * is finished.
    */
   public final Context context;

   public TimeCardMigration(Context context) {
      // Registers this object with Room as the migration from database version 60 to version 61.
      super(60, 61);
      this.context = context;
   }

   // Reads every row of the table as string values so it can be reinserted after the table is recreated.
   public static ArrayList queryAllRows(SupportSQLiteDatabase db, String table) {
      ArrayList rows = new ArrayList();
      SupportSQLiteQueryBuilder query = SupportSQLiteQueryBuilder.builder(table);
      query.columns(new String[]{"*"});
      Cursor cursor = QueryCursors.queryAt(query, db, -1);

      // An empty table gives an empty list, and the caller then recreates the table with no rows.
      while(cursor.moveToNext()) {
         ContentValues values = new ContentValues();

         for(String column : cursor.getColumnNames()) {
            // Every column, numeric or not, is read as text and a SQL NULL stays null. On
            // reinsertion SQLite's INTEGER and REAL column affinity turns numeric text back into
            // numbers, and ContentValues.getAsLong parses the text when migrate needs an id.
            values.put(column, cursor.getString(cursor.getColumnIndex(column)));
         }

         rows.add(values);
      }

      // The cursor is closed before the caller drops the table it reads from.
      cursor.close();
      return rows;
   }

   // Rewrites a foreign key column to the new ids wherever the old id has a replacement.
   public static void remapForeignKeys(SupportSQLiteDatabase db, String table, String idColumn, String foreignKeyColumn, LongSparseArray<Long> newIds) {
      SupportSQLiteQueryBuilder query = SupportSQLiteQueryBuilder.builder(table);
      // Column order matters: index 0 of the cursor is the row id and index 1 is the foreign key,
      // as read below.
      query.columns(new String[]{idColumn, foreignKeyColumn});
      Cursor cursor = QueryCursors.queryAt(query, db, -1);
      // Updates are collected by row id and applied only after the cursor is closed, so no row is
      // rewritten while the query over the same table is still open.
      LongSparseArray updates = new LongSparseArray();

      while(cursor.moveToNext()) {
         long rowId = cursor.getLong(0);
         Long newId = (Long)newIds.get(cursor.getLong(1));
         // A foreign key with no entry in newIds already points at a library row, or at something
         // not remapped, so its row is left unchanged.
         if(newId != null) {
            ContentValues values = new ContentValues();
            values.put(foreignKeyColumn, newId);
            updates.put(rowId, values);
         }
      }

      cursor.close();

      for(int i = 0; i < updates.size(); ++i) {
         long rowId = updates.keyAt(i);
         ContentValues values = (ContentValues)updates.get(rowId);
         // For example, with newIds {12 → 3} a row with ID 7 and UserID 12 becomes UserID 3
         // through an update whose WHERE clause is ID=? bound to "7".
         db.update(table, 5, values, idColumn + "=?", new String[]{String.valueOf(rowId)});
      }

   }

   // Splits PayClass, Employee and Equipment into library tables and per-job tables, then points dependent rows at the library ids.
   @Override
   public final void migrate(SupportSQLiteDatabase db) {
      // Enforcement is switched off so old tables can be dropped and recreated while other tables
      // still reference them, and rows can be reinserted in any order; it is switched back on
      // after the last remap.
      db.execSQL("PRAGMA foreign_keys = OFF");
      HashMap payClassIdsByRateCode = new HashMap();
      SupportSQLiteQueryBuilder libraryPayClassQuery = SupportSQLiteQueryBuilder.builder("PayClass");
      libraryPayClassQuery.columns(new String[]{"ID", "Guid", "MasterGuid", "BusinessUnitID", "RateCode", "AltCode", "Description", "BaseRate", "IsActive"});
      // Library pay classes are the rows with JobID 0 or less; rows with a positive JobID are read
      // later as job copies.
      libraryPayClassQuery.selection("JobID<=0", null);
      Cursor libraryPayClassCursor = db.query(libraryPayClassQuery.create());
      ArrayList libraryPayClasses = new ArrayList();
      HashMap payClassIdsByGuid = new HashMap();
      // Positions the cursor before the first row so the first moveToNext lands on row 0.
      libraryPayClassCursor.moveToPosition(-1);

      while(libraryPayClassCursor.moveToNext()) {
         long id = libraryPayClassCursor.getLong(0);
         String guid = libraryPayClassCursor.getString(1);
         String rateCode = libraryPayClassCursor.getString(4);
         ContentValues values = new ContentValues();
         // The old ID is kept as _id, so references that already point at library rows stay valid.
         // Only ids of job copies need remapping later.
         values.put("_id", id);
         values.put("guid", guid);
         values.put("master_guid", libraryPayClassCursor.getString(2));
         values.put("business_unit_id", Long.valueOf(libraryPayClassCursor.getLong(3)));
         values.put("rate_code", rateCode);
         // In this query column 5 is AltCode and column 6 is Description; the helper gets both
         // indices and its return value is stored as description.
         values.put("description", ColumnCopier.copyColumn(libraryPayClassCursor, 5, values, "alt_code", 6));
         values.put("pay_rate", Double.valueOf(libraryPayClassCursor.getDouble(7)));
         // Every row selected by JobID<=0 is written as a library row.
         values.put("is_library", Boolean.TRUE);
         values.put("is_active", Integer.valueOf(libraryPayClassCursor.getInt(8)));
         libraryPayClasses.add(values);
         payClassIdsByGuid.put(guid, Long.valueOf(id));
         // Equipment refers to its pay class by rate code text, so this map serves the equipment
         // stage. If two library rows share a rate code, the one read last wins.
         payClassIdsByRateCode.put(rateCode, Long.valueOf(id));
      }

      libraryPayClassCursor.close();
      LongSparseArray jobPayClassIds = new LongSparseArray();
      SupportSQLiteQueryBuilder jobPayClassQuery = SupportSQLiteQueryBuilder.builder("PayClass");
      jobPayClassQuery.columns(new String[]{"ID", "Guid", "JobID", "Description", "BaseRate", "IsActive"});
      jobPayClassQuery.selection("JobID>0", null);
      Cursor jobPayClassCursor = db.query(jobPayClassQuery.create());
      ArrayList jobPayClasses = new ArrayList();
      jobPayClassCursor.moveToPosition(-1);

      while(jobPayClassCursor.moveToNext()) {
         ContentValues values = new ContentValues();
         String guid = jobPayClassCursor.getString(1);
         // Job copies share their library row's Guid, which is the only link used to pair them.
         Long libraryId = (Long)payClassIdsByGuid.get(guid);
         // A job row whose Guid matches no library row is dropped and gets no map entry, so later
         // references to its old id are left as they are.
         if(libraryId != null) {
            long oldId = jobPayClassCursor.getLong(0);
            // For example, library pay class ID 3 with Guid G and a job row ID 12 with the same
            // Guid give jobPayClassIds {12 → 3}, and the new pay_class_job row refers to pay class
            // 3.
            jobPayClassIds.put(oldId, libraryId);
            // The library id is stored under pay_class_id, and the helper is handed column 2
            // (JobID); its return value becomes job_id.
            long jobId = ContentValuesHelper.putAndGetLong(values, "pay_class_id", libraryId, jobPayClassCursor, 2);
            values.put("job_id", jobId);
            values.put("description", jobPayClassCursor.getString(3));
            values.put("pay_rate", Double.valueOf(jobPayClassCursor.getDouble(4)));
            values.put("is_active", Integer.valueOf(jobPayClassCursor.getInt(5)));
            jobPayClasses.add(values);
         }
      }

      jobPayClassCursor.close();
      // All PayClass rows have already been copied into memory, so the old table can be dropped
      // before the new tables are created.
      db.execSQL("DROP TABLE PayClass");
      db.execSQL("CREATE TABLE pay_class (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, master_guid TEXT NOT NULL, business_unit_id INTEGER NOT NULL, rate_code TEXT NOT NULL, alt_code TEXT, description TEXT NOT NULL, pay_rate REAL NOT NULL, is_library INTEGER NOT NULL, is_active INTEGER NOT NULL, FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_pay_class_business_unit_id ON pay_class(business_unit_id)");
      db.execSQL("CREATE TABLE pay_class_job (_id INTEGER PRIMARY KEY AUTOINCREMENT, pay_class_id INTEGER NOT NULL, job_id INTEGER NOT NULL, description TEXT NOT NULL, pay_rate REAL NOT NULL, is_active INTEGER NOT NULL, FOREIGN KEY(pay_class_id) REFERENCES pay_class(_id) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE ON UPDATE CASCADE)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_pay_class_job_pay_class_id ON pay_class_job(pay_class_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_pay_class_job_job_id ON pay_class_job(job_id)");
      // Both lists are inserted in one transaction. The insert's conflict argument 5 is
      // SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes with an existing key replaces that
      // row instead of failing.
      db.beginTransaction();
      Iterator payClassIterator = libraryPayClasses.iterator();

      while(payClassIterator.hasNext()) {
         ContentValues values = (ContentValues)payClassIterator.next();
         db.insert("pay_class", 5, values);
      }

      payClassIterator = jobPayClasses.iterator();

      while(payClassIterator.hasNext()) {
         ContentValues values = (ContentValues)payClassIterator.next();
         db.insert("pay_class_job", 5, values);
      }

      db.setTransactionSuccessful();
      db.endTransaction();
      // Filled while job employees are matched below, then read by every later stage that stores
      // an employee id.
      LongSparseArray employeeIds = new LongSparseArray();
      SupportSQLiteQueryBuilder libraryEmployeeQuery = SupportSQLiteQueryBuilder.builder("Employee");
      libraryEmployeeQuery.columns(new String[]{"ID", "Guid", "MasterGuid", "BusinessUnitID", "PayClassID", "Code", "Description", "AccountingCode", "FirstName", "LastName", "isForeman", "isLibrary", "IsActive"});
      // For integer JobIDs, JobID<1 selects the same rows as the JobID<=0 used for pay classes.
      libraryEmployeeQuery.selection("JobID<1", null);
      Cursor libraryEmployeeCursor = db.query(libraryEmployeeQuery.create());
      ArrayList libraryEmployees = new ArrayList();
      HashMap employeeIdsByGuid = new HashMap();
      libraryEmployeeCursor.moveToPosition(-1);

      while(libraryEmployeeCursor.moveToNext()) {
         ContentValues values = new ContentValues();
         long id = libraryEmployeeCursor.getLong(0);
         String guid = libraryEmployeeCursor.getString(1);
         employeeIdsByGuid.put(guid, Long.valueOf(id));
         values.put("_id", id);
         values.put("guid", guid);
         values.put("master_guid", libraryEmployeeCursor.getString(2));
         // Column 3 (BusinessUnitID) is stored as business_unit_id and the helper is handed column
         // 4 (PayClassID); its return value becomes pay_class_id. This id is not passed through
         // jobPayClassIds.
         long payClassId = ContentValuesHelper.putAndGetLong(values, "business_unit_id", Long.valueOf(libraryEmployeeCursor.getLong(3)), libraryEmployeeCursor, 4);
         values.put("pay_class_id", payClassId);
         // Column 5 is Code and column 6 is Description.
         values.put("description", ColumnCopier.copyColumn(libraryEmployeeCursor, 5, values, "code", 6));
         // Column 7 is AccountingCode and column 8 is FirstName.
         values.put("first_name", ColumnCopier.copyColumn(libraryEmployeeCursor, 7, values, "accounting_code", 8));
         values.put("last_name", libraryEmployeeCursor.getString(9));
         // The old isForeman value goes into the column the new table names id_foreman.
         values.put("id_foreman", Integer.valueOf(libraryEmployeeCursor.getInt(10)));
         // Unlike pay classes and equipment, is_library is copied from the old isLibrary column
         // rather than forced to true.
         values.put("is_library", Integer.valueOf(libraryEmployeeCursor.getInt(11)));
         values.put("is_active", Integer.valueOf(libraryEmployeeCursor.getInt(12)));
         libraryEmployees.add(values);
         employeeIdsByGuid.put(guid, Long.valueOf(id));
      }

      libraryEmployeeCursor.close();
      SupportSQLiteQueryBuilder jobEmployeeQuery = SupportSQLiteQueryBuilder.builder("Employee");
      jobEmployeeQuery.columns(new String[]{"ID", "Guid", "JobID", "PayClassID", "IsActive"});
      jobEmployeeQuery.selection("JobID>0", null);
      Cursor jobEmployeeCursor = db.query(jobEmployeeQuery.create());
      ArrayList jobEmployees = new ArrayList();
      jobEmployeeCursor.moveToPosition(-1);

      while(jobEmployeeCursor.moveToNext()) {
         ContentValues values = new ContentValues();
         String guid = jobEmployeeCursor.getString(1);
         // Same Guid pairing as pay classes; unmatched job employees are dropped.
         if(employeeIdsByGuid.containsKey(guid)) {
            Long libraryId = (Long)employeeIdsByGuid.get(guid);
            long oldId = jobEmployeeCursor.getLong(0);
            employeeIds.put(oldId, libraryId);
            long jobId = ContentValuesHelper.putAndGetLong(values, "employee_id", libraryId, jobEmployeeCursor, 2);
            values.put("job_id", jobId);
            long payClassId = jobEmployeeCursor.getLong(3);
            // For example, a job employee whose PayClassID is 12 gets pay_class_id 3 via {12 → 3}.
            // A PayClassID with no entry, such as one that already names a library pay class, is
            // kept unchanged.
            Long libraryPayClassId = (Long)jobPayClassIds.get(payClassId);
            if(libraryPayClassId != null) {
               values.put("pay_class_id", libraryPayClassId);
            } else {
               values.put("pay_class_id", payClassId);
            }

            values.put("is_active", Integer.valueOf(jobEmployeeCursor.getInt(4)));
            jobEmployees.add(values);
         }
      }

      jobEmployeeCursor.close();
      db.execSQL("DROP TABLE Employee");
      db.execSQL("CREATE TABLE employee (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, master_guid TEXT NOT NULL, business_unit_id INTEGER NOT NULL, pay_class_id INTEGER NOT NULL, code TEXT NOT NULL, description TEXT NOT NULL, accounting_code TEXT, first_name TEXT, last_name TEXT, id_foreman INTEGER NOT NULL, is_library INTEGER NOT NULL, is_active INTEGER NOT NULL, FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(pay_class_id) REFERENCES pay_class(_id) ON DELETE CASCADE ON UPDATE CASCADE)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_employee_business_unit_id ON employee(business_unit_id)");
      // The statements handed to CollectionFormatter.execute are the employee pay_class_id index,
      // the employee_job table and two of its indexes; the third employee_job index follows on the
      // next line.
      CollectionFormatter.execute(db, "CREATE INDEX IF NOT EXISTS index_employee_pay_class_id ON employee(pay_class_id)", "CREATE TABLE employee_job (_id INTEGER PRIMARY KEY AUTOINCREMENT, employee_id INTEGER NOT NULL, job_id INTEGER NOT NULL, pay_class_id INTEGER NOT NULL, is_active INTEGER NOT NULL, FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(pay_class_id) REFERENCES pay_class(_id) ON DELETE CASCADE ON UPDATE CASCADE)", "CREATE INDEX IF NOT EXISTS index_employee_job_employee_id ON employee_job(employee_id)", "CREATE INDEX IF NOT EXISTS index_employee_job_job_id ON employee_job(job_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_employee_job_pay_class_id ON employee_job(pay_class_id)");
      db.beginTransaction();
      Iterator employeeIterator = libraryEmployees.iterator();

      while(employeeIterator.hasNext()) {
         ContentValues values = (ContentValues)employeeIterator.next();
         db.insert("employee", 5, values);
      }

      employeeIterator = jobEmployees.iterator();

      while(employeeIterator.hasNext()) {
         ContentValues values = (ContentValues)employeeIterator.next();
         db.insert("employee_job", 5, values);
      }

      db.setTransactionSuccessful();
      db.endTransaction();
      // Filled while job equipment is matched below and used for the resource table and the
      // Inspection remap.
      LongSparseArray equipmentIds = new LongSparseArray();
      SupportSQLiteQueryBuilder libraryEquipmentQuery = SupportSQLiteQueryBuilder.builder("Equipment");
      // Group is bracketed because GROUP is an SQL keyword and cannot be a bare column name.
      libraryEquipmentQuery.columns(new String[]{"ID", "Guid", "MasterGuid", "BusinessUnitID", "PayClass", "Code", "Description", "AccountingCode", "[Group]", "gpsID", "IsActive"});
      libraryEquipmentQuery.selection("JobID<1", null);
      Cursor libraryEquipmentCursor = db.query(libraryEquipmentQuery.create());
      ArrayList libraryEquipment = new ArrayList();
      HashMap equipmentIdsByGuid = new HashMap();
      libraryEquipmentCursor.moveToPosition(-1);

      while(libraryEquipmentCursor.moveToNext()) {
         ContentValues values = new ContentValues();
         long id = libraryEquipmentCursor.getLong(0);
         String guid = libraryEquipmentCursor.getString(1);
         equipmentIdsByGuid.put(guid, Long.valueOf(id));
         values.put("_id", id);
         values.put("guid", guid);
         values.put("master_guid", libraryEquipmentCursor.getString(2));
         values.put("business_unit_id", Long.valueOf(libraryEquipmentCursor.getLong(3)));
         // The old PayClass column holds a rate code, not an id. A rate code with no library match
         // gives null, which the nullable pay_class_id column accepts; for example, rate code "A1"
         // mapped to id 3 stores 3.
         values.put("pay_class_id", (Long)payClassIdsByRateCode.get(libraryEquipmentCursor.getString(4)));
         // Column 5 is Code and column 6 is Description.
         values.put("description", ColumnCopier.copyColumn(libraryEquipmentCursor, 5, values, "code", 6));
         // Column 7 is AccountingCode and column 8 is Group, which ends up in equipment_grouping.
         values.put("equipment_grouping", ColumnCopier.copyColumn(libraryEquipmentCursor, 7, values, "accounting_code", 8));
         values.put("gps_id", libraryEquipmentCursor.getString(9));
         values.put("is_library", Boolean.TRUE);
         values.put("is_active", Integer.valueOf(libraryEquipmentCursor.getInt(10)));
         libraryEquipment.add(values);
         equipmentIdsByGuid.put(guid, Long.valueOf(id));
      }

      libraryEquipmentCursor.close();
      SupportSQLiteQueryBuilder jobEquipmentQuery = SupportSQLiteQueryBuilder.builder("Equipment");
      jobEquipmentQuery.columns(new String[]{"ID", "Guid", "JobID", "PayClass", "IsActive"});
      jobEquipmentQuery.selection("JobID>0", null);
      Cursor jobEquipmentCursor = db.query(jobEquipmentQuery.create());
      ArrayList jobEquipment = new ArrayList();
      jobEquipmentCursor.moveToPosition(-1);

      while(jobEquipmentCursor.moveToNext()) {
         ContentValues values = new ContentValues();
         String guid = jobEquipmentCursor.getString(1);
         // Same Guid pairing as the earlier stages; unmatched job equipment is dropped.
         if(equipmentIdsByGuid.containsKey(guid)) {
            Long libraryId = (Long)equipmentIdsByGuid.get(guid);
            long oldId = jobEquipmentCursor.getLong(0);
            equipmentIds.put(oldId, libraryId);
            long jobId = ContentValuesHelper.putAndGetLong(values, "equipment_id", libraryId, jobEquipmentCursor, 2);
            values.put("job_id", jobId);
            // Job equipment also resolves its pay class by rate code text, so jobPayClassIds plays
            // no part here.
            values.put("pay_class_id", (Long)payClassIdsByRateCode.get(jobEquipmentCursor.getString(3)));
            values.put("is_active", Integer.valueOf(jobEquipmentCursor.getInt(4)));
            jobEquipment.add(values);
         }
      }

      jobEquipmentCursor.close();
      db.execSQL("DROP TABLE Equipment");
      // In this table pay_class_id is nullable and has no foreign key to pay_class, while
      // equipment_job's pay_class_id does.
      db.execSQL("CREATE TABLE equipment (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, master_guid TEXT NOT NULL, business_unit_id INTEGER NOT NULL, pay_class_id INTEGER, code TEXT NOT NULL, description TEXT, accounting_code TEXT, equipment_grouping TEXT NOT NULL, gps_id TEXT, is_library INTEGER NOT NULL, is_active INTEGER NOT NULL, FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE ON UPDATE CASCADE)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_equipment_business_unit_id ON equipment(business_unit_id)");
      db.execSQL("CREATE TABLE equipment_job (_id INTEGER PRIMARY KEY AUTOINCREMENT, equipment_id INTEGER NOT NULL, job_id INTEGER NOT NULL, pay_class_id INTEGER, is_active INTEGER NOT NULL, FOREIGN KEY(equipment_id) REFERENCES equipment(_id) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(pay_class_id) REFERENCES pay_class(_id) ON DELETE CASCADE ON UPDATE CASCADE)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_equipment_job_equipment_id ON equipment_job(equipment_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_equipment_job_job_id ON equipment_job(job_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_equipment_job_pay_class_id ON equipment_job(pay_class_id)");
      db.beginTransaction();
      Iterator equipmentIterator = libraryEquipment.iterator();

      while(equipmentIterator.hasNext()) {
         ContentValues values = (ContentValues)equipmentIterator.next();
         db.insert("equipment", 5, values);
      }

      equipmentIterator = jobEquipment.iterator();

      while(equipmentIterator.hasNext()) {
         ContentValues values = (ContentValues)equipmentIterator.next();
         db.insert("equipment_job", 5, values);
      }

      db.setTransactionSuccessful();
      db.endTransaction();
      // The resource table is read as a whole before being dropped, because its pay class,
      // employee and equipment columns need remapping on the way back in.
      ArrayList resources = queryAllRows(db, "ixnotia_resource");
      db.execSQL("DROP TABLE ixnotia_resource");
      db.execSQL("CREATE TABLE ixnotia_resource (_id INTEGER PRIMARY KEY AUTOINCREMENT, time_card_id INTEGER NOT NULL, employee_id INTEGER, equipment_id INTEGER, position INTEGER NOT NULL DEFAULT 0, automatic_pay_class_id INTEGER, manual_pay_class_id INTEGER, parent_resource_id INTEGER, note TEXT, per_diem INTEGER NOT NULL DEFAULT 0, subsistence INTEGER, meter_on INTEGER, meter_off INTEGER, start_time INTEGER, end_time INTEGER, meal_one_start_time INTEGER, meal_one_end_time INTEGER, meal_one_worked_through INTEGER NOT NULL DEFAULT 0, meal_two_start_time INTEGER, meal_two_end_time INTEGER, meal_two_worked_through INTEGER NOT NULL DEFAULT 0, break_one INTEGER NOT NULL DEFAULT 0, break_two INTEGER NOT NULL DEFAULT 0, break_duration INTEGER,  FOREIGN KEY(time_card_id) REFERENCES ixnotia(_id) ON DELETE CASCADE,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE,  FOREIGN KEY(equipment_id) REFERENCES equipment(_id) ON DELETE CASCADE,  FOREIGN KEY(automatic_pay_class_id) REFERENCES pay_class(_id) ON DELETE CASCADE,  FOREIGN KEY(manual_pay_class_id) REFERENCES pay_class(_id) ON DELETE CASCADE,  FOREIGN KEY(parent_resource_id) REFERENCES ixnotia_resource(_id) ON DELETE CASCADE)");
      CollectionFormatter.execute(db, "CREATE INDEX IF NOT EXISTS index_ixnotia_resource_parent_resource_id ON ixnotia_resource(parent_resource_id)", "CREATE INDEX IF NOT EXISTS index_ixnotia_resource_automatic_pay_class_id ON ixnotia_resource(automatic_pay_class_id)", "CREATE INDEX IF NOT EXISTS index_ixnotia_resource_manual_pay_class_id ON ixnotia_resource(manual_pay_class_id)", "CREATE INDEX IF NOT EXISTS index_ixnotia_resource_equipment_id ON ixnotia_resource(equipment_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_resource_employee_id ON ixnotia_resource(employee_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_resource_time_card_id ON ixnotia_resource(time_card_id)");
      db.beginTransaction();
      Iterator resourceIterator = resources.iterator();

      while(resourceIterator.hasNext()) {
         ContentValues values = (ContentValues)resourceIterator.next();
         // The old single pay_class_id becomes manual_pay_class_id, translated through
         // jobPayClassIds when it named a job copy. If the old row has no pay_class_id key this is
         // skipped, and in every row automatic_pay_class_id is left null.
         if(values.containsKey("pay_class_id")) {
            Long payClassId = values.getAsLong("pay_class_id");
            // getAsLong parses the stored text; a null value gives null, which is written back as
            // a null manual_pay_class_id.
            Long libraryPayClassId = payClassId == null ? null : (Long)jobPayClassIds.get(payClassId.longValue());
            if(libraryPayClassId != null) {
               values.put("manual_pay_class_id", libraryPayClassId);
            } else {
               values.put("manual_pay_class_id", payClassId);
            }

            // The new table has no pay_class_id column, so leaving the key in would make the
            // insert name an unknown column.
            values.remove("pay_class_id");
         }

         // Employee and equipment ids are replaced only when they named a job copy; library ids
         // have no entry and pass through unchanged.
         Long employeeId = values.getAsLong("employee_id");
         if(employeeId != null) {
            Long newEmployeeId = (Long)employeeIds.get(employeeId.longValue());
            if(newEmployeeId != null) {
               values.put("employee_id", newEmployeeId);
            }
         }

         Long equipmentId = values.getAsLong("equipment_id");
         if(equipmentId != null) {
            Long newEquipmentId = (Long)equipmentIds.get(equipmentId.longValue());
            if(newEquipmentId != null) {
               values.put("equipment_id", newEquipmentId);
            }
         }

         // Because every column read from the old table is written back, the old _id values are
         // kept, so parent_resource_id links between rows stay intact.
         db.insert("ixnotia_resource", 5, values);
      }

      db.setTransactionSuccessful();
      db.endTransaction();
      // Rebuilt only so its employee foreign key refers to the new employee table; the only value
      // changed is employee_id.
      ArrayList meetingEmployees = queryAllRows(db, "meeting_employee");
      db.execSQL("DROP TABLE meeting_employee");
      db.execSQL("CREATE TABLE meeting_employee (_id INTEGER PRIMARY KEY AUTOINCREMENT, employee_id INTEGER NOT NULL, meeting_id INTEGER NOT NULL, attended INTEGER NOT NULL, on_site INTEGER NOT NULL, signature_uri TEXT,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE ON UPDATE CASCADE, FOREIGN KEY(meeting_id) REFERENCES meeting(_id) ON DELETE CASCADE ON UPDATE CASCADE)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_employee_employee_id ON meeting_employee(employee_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_meeting_employee_meeting_id ON meeting_employee(meeting_id)");
      db.beginTransaction();
      Iterator meetingEmployeeIterator = meetingEmployees.iterator();

      while(meetingEmployeeIterator.hasNext()) {
         ContentValues values = (ContentValues)meetingEmployeeIterator.next();
         Long employeeId = values.getAsLong("employee_id");
         // employee_id is unboxed without a null check, so each stored row must carry a parseable
         // employee_id.
         Long newEmployeeId = (Long)employeeIds.get(employeeId.longValue());
         if(newEmployeeId != null) {
            values.put("employee_id", newEmployeeId);
         }

         db.insert("meeting_employee", 5, values);
      }

      db.setTransactionSuccessful();
      db.endTransaction();
      // Rebuilt the same way as meeting_employee, keeping each row's ID and changing only
      // employee_id.
      ArrayList daySignatures = queryAllRows(db, "ixnotia_day_signature");
      db.execSQL("DROP TABLE ixnotia_day_signature");
      db.execSQL("CREATE TABLE ixnotia_day_signature (ID INTEGER PRIMARY KEY AUTOINCREMENT, employee_id INTEGER NOT NULL, time_card_id INTEGER NOT NULL, job_id INTEGER NOT NULL, content_uri TEXT NOT NULL, storage_url TEXT, date TEXT NOT NULL, last_sync_date INTEGER NOT NULL, last_edit_date INTEGER NOT NULL, ready_to_send INTEGER NOT NULL,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE,  FOREIGN KEY(time_card_id) REFERENCES ixnotia(_id) ON DELETE CASCADE,  FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)");
      // Two job copies that map to the same library employee can now share employee, time card,
      // job and date. With the replace conflict mode the row inserted later takes the earlier
      // one's place.
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_day_signature_employee_id_time_card_id_job_id_date ON ixnotia_day_signature(employee_id, time_card_id, job_id, date)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_time_card_id ON ixnotia_day_signature(time_card_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_job_id ON ixnotia_day_signature(job_id)");
      db.beginTransaction();
      Iterator daySignatureIterator = daySignatures.iterator();

      while(daySignatureIterator.hasNext()) {
         ContentValues values = (ContentValues)daySignatureIterator.next();
         Long employeeId = values.getAsLong("employee_id");
         // As above, every row must hold an employee_id, because it is unboxed directly.
         Long newEmployeeId = (Long)employeeIds.get(employeeId.longValue());
         if(newEmployeeId != null) {
            values.put("employee_id", newEmployeeId);
         }

         db.insert("ixnotia_day_signature", 5, values);
      }

      db.setTransactionSuccessful();
      db.endTransaction();
      // Same pattern: read all rows, recreate with new foreign keys, then reinsert with
      // employee_id remapped.
      ArrayList daySignatureAnswers = queryAllRows(db, "ixnotia_day_signature_answer");
      db.execSQL("DROP TABLE ixnotia_day_signature_answer");
      db.execSQL("CREATE TABLE ixnotia_day_signature_answer (ID INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, employee_id INTEGER NOT NULL, time_card_id INTEGER NOT NULL, job_id INTEGER NOT NULL, signature_question_id INTEGER NOT NULL, answer TEXT,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE,  FOREIGN KEY(time_card_id) REFERENCES ixnotia(_id) ON DELETE CASCADE,  FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE,  FOREIGN KEY(signature_question_id) REFERENCES ixnotia_signature_questions(_id) ON DELETE CASCADE)");
      // Uniqueness here spans employee, time card, job and question, so remapped duplicates
      // resolve through the replace conflict mode as for day signatures.
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_day_signature_answer_employee_id_time_card_id_job_id_signature_question_id ON ixnotia_day_signature_answer(employee_id, time_card_id, job_id, signature_question_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_answer_time_card_id ON ixnotia_day_signature_answer(time_card_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_answer_job_id ON ixnotia_day_signature_answer(job_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_day_signature_answer_signature_question_id ON ixnotia_day_signature_answer(signature_question_id)");
      db.beginTransaction();
      Iterator daySignatureAnswerIterator = daySignatureAnswers.iterator();

      while(daySignatureAnswerIterator.hasNext()) {
         ContentValues values = (ContentValues)daySignatureAnswerIterator.next();
         Long employeeId = values.getAsLong("employee_id");
         Long newEmployeeId = (Long)employeeIds.get(employeeId.longValue());
         if(newEmployeeId != null) {
            values.put("employee_id", newEmployeeId);
         }

         db.insert("ixnotia_day_signature_answer", 5, values);
      }

      db.setTransactionSuccessful();
      db.endTransaction();
      // Same pattern again for weekly signatures, whose uniqueness spans employee, job and the
      // date range.
      ArrayList weekSignatures = queryAllRows(db, "ixnotia_week_signature");
      db.execSQL("DROP TABLE ixnotia_week_signature");
      db.execSQL("CREATE TABLE ixnotia_week_signature (ID INTEGER PRIMARY KEY AUTOINCREMENT, employee_id INTEGER NOT NULL, job_id INTEGER NOT NULL, content_uri TEXT NOT NULL, storage_url TEXT, begin_date TEXT NOT NULL, end_date TEXT NOT NULL, last_sync_date INTEGER NOT NULL, last_edit_date INTEGER NOT NULL, total_hours REAL NOT NULL, ready_to_send INTEGER NOT NULL,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE,  FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)");
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_week_signature_employee_id_job_id_begin_date_end_date ON ixnotia_week_signature(employee_id, job_id, begin_date, end_date)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_week_signature_job_id ON ixnotia_week_signature(job_id)");
      db.beginTransaction();
      Iterator weekSignatureIterator = weekSignatures.iterator();

      while(weekSignatureIterator.hasNext()) {
         ContentValues values = (ContentValues)weekSignatureIterator.next();
         Long employeeId = values.getAsLong("employee_id");
         Long newEmployeeId = (Long)employeeIds.get(employeeId.longValue());
         if(newEmployeeId != null) {
            values.put("employee_id", newEmployeeId);
         }

         db.insert("ixnotia_week_signature", 5, values);
      }

      db.setTransactionSuccessful();
      db.endTransaction();
      // Last of the rebuilt tables; like the others, only employee_id is rewritten.
      ArrayList weekSignatureAnswers = queryAllRows(db, "ixnotia_week_signature_answer");
      db.execSQL("DROP TABLE ixnotia_week_signature_answer");
      db.execSQL("CREATE TABLE ixnotia_week_signature_answer (ID INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL, employee_id INTEGER NOT NULL, job_id INTEGER NOT NULL, signature_question_id INTEGER NOT NULL, begin_date TEXT NOT NULL, end_date TEXT NOT NULL, answer TEXT,  FOREIGN KEY(employee_id) REFERENCES employee(_id) ON DELETE CASCADE,  FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE,  FOREIGN KEY(signature_question_id) REFERENCES ixnotia_signature_questions(_id) ON DELETE CASCADE)");
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_week_signature_answer_employee_id_job_id_signature_question_id_begin_date_end_date ON ixnotia_week_signature_answer(employee_id, job_id, signature_question_id, begin_date, end_date)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_week_signature_answer_job_id ON ixnotia_week_signature_answer(job_id)");
      db.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_week_signature_answer_signature_question_id ON ixnotia_week_signature_answer(signature_question_id)");
      db.beginTransaction();
      Iterator weekSignatureAnswerIterator = weekSignatureAnswers.iterator();

      while(weekSignatureAnswerIterator.hasNext()) {
         ContentValues values = (ContentValues)weekSignatureAnswerIterator.next();
         Long employeeId = values.getAsLong("employee_id");
         Long newEmployeeId = (Long)employeeIds.get(employeeId.longValue());
         if(newEmployeeId != null) {
            values.put("employee_id", newEmployeeId);
         }

         db.insert("ixnotia_week_signature_answer", 5, values);
      }

      db.setTransactionSuccessful();
      db.endTransaction();
      // These legacy tables keep their structure and are updated in place rather than rebuilt,
      // with the employee or equipment map chosen per column.
      remapForeignKeys(db, "Diary", "ID", "UserID", employeeIds);
      remapForeignKeys(db, "EmployeeSkill", "id", "employeeID", employeeIds);
      remapForeignKeys(db, "EmpSkills", "id", "employeeID", employeeIds);
      remapForeignKeys(db, "Incident", "ID", "CreatedByID", employeeIds);
      // Incident is passed twice because it has two employee columns, and each call rewrites one
      // of them.
      remapForeignKeys(db, "Incident", "ID", "PersonInChargeId", employeeIds);
      // The only remap that uses the equipment map; the Inspection operator column follows with
      // the employee map.
      remapForeignKeys(db, "Inspection", "ID", "EquipmentId", equipmentIds);
      remapForeignKeys(db, "Inspection", "ID", "OperatorId", employeeIds);
      remapForeignKeys(db, "JHARecordedSignature", "ID", "EmployeeID", employeeIds);
      // Re-enabled only after every table and reference has been rewritten.
      db.execSQL("PRAGMA foreign_keys = ON");
      Context context = this.context;
      // Every entry in the cached SharedPreferences is removed; apply() writes the change to disk
      // in the background.
      DependencyInjector.get(context).cachedPreferences().sharedPreferences.edit().clear().apply();
      // The config store, reached through the account session component, is not cleared; only the
      // onboarding flag below may be written to it.
      AppPreferences appPreferences = DependencyInjector.get(context).accountSessionComponent().getConfigStore();
      // When the current account has never synced, the completed time card onboarding flag is set
      // to true.
      if(!appPreferences.hasPerformedSync(AccountUtils.getAccount(context))) {
         appPreferences.prefs.edit().putBoolean("pref_completed_time_card_onboarding", true).apply();
      }

   }
}
