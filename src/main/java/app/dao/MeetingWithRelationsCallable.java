/*
 * Runs an inspection query inside a transaction and returns one InspectionRelation per row,
 * joining the Inspection built from that row with its form, job, employee, equipment and item
 * list. The cursor is read twice: the first pass gathers every related key into sparse arrays, the
 * dao's five load methods then run on those arrays, and the second pass builds the results from
 * them. The statement stays bound across calls and is released only in finalize.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.migrations.TypeConverters;
import app.model3.Inspection;

import inspection.InspectionRelation;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MeetingWithRelationsCallable implements Callable {
   /**
    * Supplies the database, the typeConverter and the five loaders that run against the key maps.
    */
   public final InspectionDao dao;
   /**
    * Not released in call, so the same query can run again on a later call; finalize releases it.
    */
   public final RoomSQLiteQuery statement;

   public MeetingWithRelationsCallable(final InspectionDao dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public java.lang.Object call() {
      RoomDatabase _db = this.dao.database;
      // The main query and all five loader queries run inside this one transaction, which is
      // committed only after every row has been built.
      _db.beginTransaction();

      try {
         Cursor _cursor = DBUtil.query(_db, this.statement, true);

         try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobId");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
            int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "FormId");
            int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
            int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "SentDate");
            int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreationTime");
            int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
            int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "EquipmentId");
            int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorId");
            int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
            int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "IsReadyToSend");
            int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "PdfFileName");
            int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsScheduled");
            int _cursorIndexOfIsScheduledForJob = CursorUtil.getColumnIndexOrThrow(_cursor, "IsScheduledForJob");
            int _cursorIndexOfScheduleGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_guid");
            int _cursorIndexOfScheduleScope = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_scope");
            int _cursorIndexOfHasStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "has_started");
            // Each map is keyed by a related row's id; the first pass stores null values, and the
            // second pass reads whatever the loaders leave there.
            LongSparseArray<InspectionRelation.InspectionFormInfo> _formsById = new LongSparseArray<>();
            LongSparseArray<InspectionRelation.JobInfo> _jobsById = new LongSparseArray<>();
            LongSparseArray<InspectionRelation.EmployeeInfo> _employeesById = new LongSparseArray<>();
            LongSparseArray<InspectionRelation.EquipmentInfo> _equipmentById = new LongSparseArray<>();
            LongSparseArray<ArrayList<InspectionRelation.ItemWithFormItem>> _itemsByInspectionId = new LongSparseArray<>();

            // First pass: collect the keys of all related rows
            while (_cursor.moveToNext()) {
               // put on an existing key just overwrites null with null, so each id is kept once;
               // three inspections on form 5 yield a single key 5.
               _formsById.put(_cursor.getLong(_cursorIndexOfFormId), null);
               _jobsById.put(_cursor.getLong(_cursorIndexOfJobId), null);
               _employeesById.put(_cursor.getLong(_cursorIndexOfOperatorId), null);
               _equipmentById.put(_cursor.getLong(_cursorIndexOfEquipmentId), null);
               Long _tmpKey;
               // ID may be NULL; such rows get no entry in the items map.
               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey = null;
               } else {
                  _tmpKey = _cursor.getLong(_cursorIndexOfId);
               }

               // The containsKey check keeps one list per inspection id, so a repeated id does not
               // replace a list already stored.
               if (_tmpKey != null && !_itemsByInspectionId.containsKey(_tmpKey)) {
                  _itemsByInspectionId.put(_tmpKey, new ArrayList<>());
               }
            }

            // Rewinding to -1 makes the second loop's first moveToNext land on row 0 again.
            _cursor.moveToPosition(-1);
            // The loaders run between the two passes; a key still mapped to null afterwards yields
            // a null related object in the result.
            this.dao.loadFormsByIds(_formsById);
            this.dao.loadJobsByIds(_jobsById);
            this.dao.loadEmployeesByIds(_employeesById);
            this.dao.loadEquipmentByIds(_equipmentById);
            this.dao.loadItemsByInspectionIds(_itemsByInspectionId);

            ArrayList<InspectionRelation> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
               Long _tmpId;
               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
               } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
               }

               long _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
               String _tmpDateString;
               if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDateString = null;
               } else {
                  _tmpDateString = _cursor.getString(_cursorIndexOfDate);
               }

               // The getClass result is unused; it only throws NullPointerException if
               // typeConverter is null, since parseLocalDate is called statically.
               this.dao.typeConverter.getClass();
               // A null date from parseLocalDate aborts the call with IllegalStateException, after
               // which the cursor is closed and the transaction ends without a commit.
               LocalDate _tmpDate = TypeConverters.parseLocalDate(_tmpDateString);
               if (_tmpDate == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
               }

               long _tmpFormId = _cursor.getLong(_cursorIndexOfFormId);
               // Note and Guid are read without an isNull check, unlike PdfFileName and
               // schedule_guid.
               String _tmpNote = _cursor.getString(_cursorIndexOfNote);
               long _tmpSentDate = _cursor.getLong(_cursorIndexOfSentDate);
               long _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
               String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
               long _tmpEquipmentId = _cursor.getLong(_cursorIndexOfEquipmentId);
               long _tmpOperatorId = _cursor.getLong(_cursorIndexOfOperatorId);
               boolean _tmpIsDeleted;
               // Integer flag columns map 0 to false and any other value to true.
               if (_cursor.getInt(_cursorIndexOfIsDeleted) != 0) {
                  _tmpIsDeleted = true;
               } else {
                  _tmpIsDeleted = false;
               }

               boolean _tmpIsSent;
               if (_cursor.getInt(_cursorIndexOfIsSent) != 0) {
                  _tmpIsSent = true;
               } else {
                  _tmpIsSent = false;
               }

               String _tmpPdfFileName;
               if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
                  _tmpPdfFileName = null;
               } else {
                  _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
               }

               boolean _tmpIsScheduled;
               if (_cursor.getInt(_cursorIndexOfIsScheduled) != 0) {
                  _tmpIsScheduled = true;
               } else {
                  _tmpIsScheduled = false;
               }

               boolean _tmpIsScheduledForJob;
               if (_cursor.getInt(_cursorIndexOfIsScheduledForJob) != 0) {
                  _tmpIsScheduledForJob = true;
               } else {
                  _tmpIsScheduledForJob = false;
               }

               String _tmpScheduleGuid;
               if (_cursor.isNull(_cursorIndexOfScheduleGuid)) {
                  _tmpScheduleGuid = null;
               } else {
                  _tmpScheduleGuid = _cursor.getString(_cursorIndexOfScheduleGuid);
               }

               long _tmpScheduleScope = _cursor.getLong(_cursorIndexOfScheduleScope);
               boolean _tmpHasStarted;
               if (_cursor.getInt(_cursorIndexOfHasStarted) != 0) {
                  _tmpHasStarted = true;
               } else {
                  _tmpHasStarted = false;
               }

               Inspection _tmpInspection = new Inspection(
                  _tmpId,
                  _tmpJobId,
                  _tmpDate,
                  _tmpFormId,
                  _tmpNote,
                  _tmpSentDate,
                  _tmpCreationTime,
                  _tmpGuid,
                  _tmpEquipmentId,
                  _tmpOperatorId,
                  _tmpIsDeleted,
                  _tmpIsSent,
                  _tmpPdfFileName,
                  _tmpIsScheduled,
                  _tmpIsScheduledForJob,
                  _tmpScheduleGuid,
                  _tmpScheduleScope,
                  _tmpHasStarted
               );
               // Lookups use the same column values that were stored as keys in the first pass, so
               // each of these finds its entry, holding whatever the loaders left.
               InspectionRelation.InspectionFormInfo _tmpForm = _formsById.get(_cursor.getLong(_cursorIndexOfFormId));
               InspectionRelation.JobInfo _tmpJob = _jobsById.get(_cursor.getLong(_cursorIndexOfJobId));
               InspectionRelation.EmployeeInfo _tmpEmployee = _employeesById.get(_cursor.getLong(_cursorIndexOfOperatorId));
               InspectionRelation.EquipmentInfo _tmpEquipment = _equipmentById.get(_cursor.getLong(_cursorIndexOfEquipmentId));
               Long _tmpKey_1;
               if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpKey_1 = null;
               } else {
                  _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
               }

               ArrayList<InspectionRelation.ItemWithFormItem> _tmpItems;
               // A row with a NULL ID gets a fresh empty list; otherwise it gets the list stored
               // for that id in the first pass, as left by loadItemsByInspectionIds.
               if (_tmpKey_1 != null) {
                  _tmpItems = _itemsByInspectionId.get(_tmpKey_1.longValue());
               } else {
                  _tmpItems = new ArrayList<>();
               }

               _result.add(new InspectionRelation(_tmpInspection, _tmpForm, _tmpJob, _tmpEmployee, _tmpEquipment, _tmpItems));
            }

            // The commit is marked only after every row is built; returning here still runs both
            // finally blocks, closing the cursor before ending the transaction.
            _db.setTransactionSuccessful();
            return _result;
         } finally {
            _cursor.close();
         }
      } finally {
         _db.endTransaction();
      }
   }

   /**
    * Releases the bound query when the object is collected, since call leaves it held for reuse.
    */
   public void finalize() {
      this.statement.release();
   }
}
