/*
 * Runs a prepared inspection query and returns a list of InspectionRelation, each pairing an
 * Inspection row with its form, job, operator, equipment and item list. Everything runs inside one
 * transaction on the dao's database, so the main query and the five related lookups read the same
 * state. The cursor is read twice. The first pass collects the keys of related rows into
 * LongSparseArrays, the dao's load methods fill those maps, and the second pass builds each entity
 * and looks up its relations. call itself never releases the query; that happens only in finalize.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.migrations.TypeConverters;
import app.model3.Inspection;

import inspection.InspectionRelation;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FormRelationsQuery implements Callable {
  /**
   * Supplies the database and the load methods that fill the relation maps by key.
   */
  public final InspectionDao dao;

  /**
   * Its result must contain every column name looked up below; getColumnIndexOrThrow throws
   * IllegalArgumentException for any that is missing.
   */
  public final RoomSQLiteQuery statement;

  public FormRelationsQuery(InspectionDao dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    boolean isDeleted;
    boolean isReadyToSend;
    boolean isScheduled;
    boolean isScheduledForJob;
    String dateText;
    String scheduleGuid;
    Long id;
    InspectionDao inspectionDao = this.dao;
    // The transaction starts before the query. The outer finally always ends it, and it commits
    // only if setTransactionSuccessful was reached.
    inspectionDao.database.beginTransaction();
    try {
      Cursor cursor = DBUtil.query(inspectionDao.database, this.statement, true);
      try {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
        int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "JobId");
        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Date");
        int formIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FormId");
        int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Note");
        int sentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SentDate");
        int creationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CreationTime");
        int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
        int equipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EquipmentId");
        int operatorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OperatorId");
        int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsDeleted");
        int isReadyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsReadyToSend");
        int pdfFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PdfFileName");
        int isScheduledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsScheduled");
        int isScheduledForJobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsScheduledForJob");
        int scheduleGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_guid");
        int scheduleScopeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_scope");
        int hasStartedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_started");
        // Each map is keyed by a foreign id. The first pass stores null placeholders, so a key
        // shared by many rows appears once, and the load methods then fill in the related objects.
        LongSparseArray<InspectionRelation.InspectionFormInfo> forms = new LongSparseArray<>();
        LongSparseArray<InspectionRelation.JobInfo> jobs = new LongSparseArray<>();
        LongSparseArray<InspectionRelation.EmployeeInfo> employees = new LongSparseArray<>();
        LongSparseArray<InspectionRelation.EquipmentInfo> equipment = new LongSparseArray<>();
        LongSparseArray<ArrayList<InspectionRelation.ItemWithFormItem>> items = new LongSparseArray<>();
        // First pass collects the keys of all related rows.
        while (cursor.moveToNext()) {
          forms.put(cursor.getLong(formIdIndex), null);
          jobs.put(cursor.getLong(jobIdIndex), null);
          employees.put(cursor.getLong(operatorIdIndex), null);
          equipment.put(cursor.getLong(equipmentIdIndex), null);
          // ID can be NULL. A row without an id adds no key to the item map.
          if (cursor.isNull(idIndex)) {
            id = null;
          } else {
            id = Long.valueOf(cursor.getLong(idIndex));
          }
          // The containsKey check keeps a single list per inspection id even when that id repeats
          // across rows.
          if (id != null && !items.containsKey(id.longValue())) {
            items.put(id.longValue(), new ArrayList<>());
          }
        }
        // Rewinds to before the first row so that the second moveToNext loop starts again at row
        // 0.
        cursor.moveToPosition(-1);
        // The load calls must come after the first pass, which collects the keys they read, and
        // before the second pass, which reads their results.
        inspectionDao.loadFormsByIds(forms);
        inspectionDao.loadJobsByIds(jobs);
        inspectionDao.loadEmployeesByIds(employees);
        inspectionDao.loadEquipmentByIds(equipment);
        inspectionDao.loadItemsByInspectionIds(items);
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          if (cursor.isNull(idIndex)) {
            id = null;
          } else {
            id = Long.valueOf(cursor.getLong(idIndex));
          }
          long jobId = cursor.getLong(jobIdIndex);
          if (cursor.isNull(dateIndex)) {
            dateText = null;
          } else {
            dateText = cursor.getString(dateIndex);
          }
          // Inspection needs a non-null date. When parseLocalDate returns null, the exception
          // below aborts the whole call: the cursor is closed, and the transaction ends without
          // being marked successful.
          LocalDate localDate = TypeConverters.parseLocalDate(dateText);
          if (localDate != null) {
            long formId = cursor.getLong(formIdIndex);
            String note = cursor.getString(noteIndex);
            long sentDate = cursor.getLong(sentDateIndex);
            long creationTime = cursor.getLong(creationTimeIndex);
            String guid = cursor.getString(guidIndex);
            long equipmentId = cursor.getLong(equipmentIdIndex);
            long operatorId = cursor.getLong(operatorIdIndex);
            // hasStarted starts true and is cleared only when has_started is 0. The other flags
            // likewise treat any nonzero int as true.
            boolean hasStarted = true;
            if (cursor.getInt(isDeletedIndex) != 0) {
              isDeleted = true;
            } else {
              isDeleted = false;
            }
            if (cursor.getInt(isReadyToSendIndex) != 0) {
              isReadyToSend = true;
            } else {
              isReadyToSend = false;
            }
            String pdfFileName = cursor.isNull(pdfFileNameIndex) ? null : cursor.getString(pdfFileNameIndex);
            if (cursor.getInt(isScheduledIndex) != 0) {
              isScheduled = true;
            } else {
              isScheduled = false;
            }
            if (cursor.getInt(isScheduledForJobIndex) != 0) {
              isScheduledForJob = true;
            } else {
              isScheduledForJob = false;
            }
            if (cursor.isNull(scheduleGuidIndex)) {
              scheduleGuid = null;
            } else {
              scheduleGuid = cursor.getString(scheduleGuidIndex);
            }
            long scheduleScope = cursor.getLong(scheduleScopeIndex);
            if (cursor.getInt(hasStartedIndex) == 0) {
              hasStarted = false;
            }
            Inspection inspection = new Inspection(id, jobId, localDate, formId, note, sentDate, creationTime, guid, equipmentId, operatorId, isDeleted, isReadyToSend, pdfFileName, isScheduled, isScheduledForJob, scheduleGuid, scheduleScope, hasStarted);
            // The foreign keys are read from the cursor again to fetch the filled entries. A key
            // whose placeholder was never replaced yields null here.
            InspectionRelation.InspectionFormInfo formInfo = forms.get(cursor.getLong(formIdIndex));
            InspectionRelation.JobInfo jobInfo = jobs.get(cursor.getLong(jobIdIndex));
            InspectionRelation.EmployeeInfo employeeInfo = employees.get(cursor.getLong(operatorIdIndex));
            InspectionRelation.EquipmentInfo equipmentInfo = equipment.get(cursor.getLong(equipmentIdIndex));
            if (cursor.isNull(idIndex)) {
              id = null;
            } else {
              id = Long.valueOf(cursor.getLong(idIndex));
            }
            // A non-null id always has an entry from the first pass. A row without an id gets a
            // fresh empty list instead.
            ArrayList<InspectionRelation.ItemWithFormItem> itemList = id != null ? items.get(id.longValue()) : new ArrayList<>();
            arrayList.add(new InspectionRelation(inspection, formInfo, jobInfo, employeeInfo, equipmentInfo, itemList));
          } else {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          }
        }
        // Reached only after every row has been converted. The commit itself happens in
        // endTransaction.
        inspectionDao.database.setTransactionSuccessful();
        return arrayList;
      } finally {
        cursor.close();
      }
    } finally {
      inspectionDao.database.endTransaction();
    }
  }

  @Override
  public final void finalize() {
    // The prepared query is returned to Room only when this object is garbage collected.
    this.statement.release();
  }
}
