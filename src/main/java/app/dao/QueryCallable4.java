/*
 * Dispatches on kind to one of four database operations. Kind 0 maps a DiaryStore query into
 * NoteIndexPhrases, and kind 1 applies the incident DAO's attachment update adapter to an array in
 * a transaction. Kind 2 loads maintenance requests with their equipment and job lists in a
 * transaction, and every other kind maps an ObservationDaoImpl query into LeadingIndicator
 * objects. The dao and argument fields are untyped and cast inside each branch, so the creator
 * must pair kind, DAO and argument correctly or call() throws ClassCastException. Kind 0 releases
 * its query at the end of call(); kinds 2 and 3 release theirs in finalize().
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.CodedEntity;
import app.model3.Equipment;
import app.model3.IncidentAttachment;
import app.model3.LeadingIndicator;
import app.model3.MaintenanceGroupItem;
import app.model3.MaintenanceRequest;
import app.model3.NoteIndexPhrases;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class QueryCallable4 implements Callable {

   // selects which DAO operation call() runs
   public final int kind;

   /**
    * The DAO that each branch casts to: DiaryStore for kind 0, IncidentDaoImpl for 1,
    * MaintenanceRequestDaoImpl for 2 and ObservationDaoImpl otherwise.
    */
   public final Object dao;
   /**
    * A RoomSQLiteQuery for every kind except 1, where it is an IncidentAttachment array.
    */
   public final Object argument;


  /**
   * Nothing is checked here; a wrong pairing only surfaces when call() casts the fields.
   */
  public QueryCallable4(int kind, Object dao, Object argument) {
    this.kind = kind;
    this.dao = dao;
    this.argument = argument;
  }

  @Override
  public final Object call() {
    // kind is not validated, so any value other than 0, 1 or 2 falls through to the default
    // branch.
    switch (this.kind){
    case 0:
        {
                final Object _tmpResult ;
                // This read runs outside any transaction, unlike kinds 1 and 2.
                final MobileRoomDatabase_Impl _tmp = ((DiaryStore)this.dao).__db;
                final RoomSQLiteQuery _tmp_1 = (RoomSQLiteQuery)this.argument;
                final Cursor _cursor = DBUtil.query(_tmp, _tmp_1, false);
                try {
                  // Columns are located by name, so the select list may be in any order, but a
                  // missing column makes getColumnIndexOrThrow throw before any row is read.
                  final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
                  final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobID");
                  final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitID");
                  final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
                  final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
                  final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
                  final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
                  final int _cursorIndexOfParentGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentGUID");
                  final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
                  // Pre-sized to the row count; an empty result gives an empty list, never null.
                  final ArrayList<NoteIndexPhrases> _result = new ArrayList<NoteIndexPhrases>(_cursor.getCount());
                  while (_cursor.moveToNext()) {
                    final NoteIndexPhrases _item;
                    final String _tmpGuid;
                    _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                    final Long _tmpJobId;
                    // Nullable numeric columns are tested with isNull first because getLong cannot
                    // yield null, so this check is what keeps a missing job id as null rather than
                    // a number.
                    if (_cursor.isNull(_cursorIndexOfJobId)) {
                      _tmpJobId = null;
                    } else {
                      _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                    }
                    final Long _tmpBusinessUnitId;
                    if (_cursor.isNull(_cursorIndexOfBusinessUnitId)) {
                      _tmpBusinessUnitId = null;
                    } else {
                      _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                    }
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                      _tmpType = null;
                    } else {
                      _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final Long _tmpSort;
                    if (_cursor.isNull(_cursorIndexOfSort)) {
                      _tmpSort = null;
                    } else {
                      _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                    }
                    final String _tmpParentGuid;
                    if (_cursor.isNull(_cursorIndexOfParentGuid)) {
                      _tmpParentGuid = null;
                    } else {
                      _tmpParentGuid = _cursor.getString(_cursorIndexOfParentGuid);
                    }
                    final Boolean _tmpIsActive;
                    final Integer _tmp_2;
                    // IsActive has three states: NULL stays null, 0 gives false, and any other
                    // integer, such as 1 or 5, gives true.
                    if (_cursor.isNull(_cursorIndexOfIsActive)) {
                      _tmp_2 = null;
                    } else {
                      _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                    }
                    if (_tmp_2 == null) {
                      _tmpIsActive = null;
                    } else {
                      _tmpIsActive = _tmp_2 != 0;
                    }
                    // Each row becomes one NoteIndexPhrases, appended in cursor order.
                    _item = new NoteIndexPhrases(_tmpGuid,_tmpJobId,_tmpBusinessUnitId,_tmpCode,_tmpDescription,_tmpType,_tmpSort,_tmpParentGuid,_tmpIsActive);
                    _result.add(_item);
                  }
                  _tmpResult = _result;
                } finally {
                  _cursor.close();
                  // The query is released here after its single run, so call() must not be invoked
                  // again on a kind-0 instance.
                  _tmp_1.release();
                }
                return _tmpResult;
        }
    
    case 1:
        {
                // Applies the update adapter to every attachment in the array within one
                // transaction, so either all updates commit or none do.
                final IncidentDaoImpl _this = (IncidentDaoImpl) this.dao;
                final RoomDatabase _tmp = _this.__db;
                _tmp.beginTransaction();
                try {
                  _this.__updateAdapterOfAttachment.handleMultiple((IncidentAttachment[])this.argument);
                  _tmp.setTransactionSuccessful();
                  // Returns Kotlin's Unit because this operation has no value to give back.
                  return Unit.INSTANCE;
                } finally {
                  _tmp.endTransaction();
                }
    
        }
    case 2:
      {
                // The query and the loadEquipment and loadJobs calls all run inside one
                // transaction, so the related rows are read in the same transaction as the
                // requests.
                final MaintenanceRequestDaoImpl _this = (MaintenanceRequestDaoImpl) this.dao;
                final RoomDatabase _tmp = _this.__db;
                _tmp.beginTransaction();
                try {
                  final Cursor _cursor = DBUtil.query(_tmp, (RoomSQLiteQuery)this.argument, true);
                  try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
                    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
                    final int _cursorIndexOfEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment_id");
                    final int _cursorIndexOfProblemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "problem_description");
                    final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
                    final int _cursorIndexOfSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time_stamp");
                    final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    // Two maps, keyed by equipment id and by job id; the first pass only creates
                    // an empty list for each distinct key.
                    final LongSparseArray<ArrayList<Equipment>> _collectionEquipment = new LongSparseArray<ArrayList<Equipment>>();
                    final LongSparseArray<ArrayList<CodedEntity>> _collectionJobs = new LongSparseArray<ArrayList<CodedEntity>>();
                    while (_cursor.moveToNext()) {
                      final Long _tmpKey;
                      if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
                        _tmpKey = null;
                      } else {
                        _tmpKey = _cursor.getLong(_cursorIndexOfEquipmentId);
                      }
                      // Null keys are skipped and containsKey prevents duplicates, so three rows
                      // sharing equipment id 7 create a single entry mapping 7 to an empty list.
                      if (_tmpKey != null) {
                        if (!_collectionEquipment.containsKey(_tmpKey)) {
                          _collectionEquipment.put(_tmpKey, new ArrayList<Equipment>());
                        }
                      }
                      final Long _tmpKey_1;
                      if (_cursor.isNull(_cursorIndexOfJobId)) {
                        _tmpKey_1 = null;
                      } else {
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfJobId);
                      }
                      if (_tmpKey_1 != null) {
                        if (!_collectionJobs.containsKey(_tmpKey_1)) {
                          _collectionJobs.put(_tmpKey_1, new ArrayList<CodedEntity>());
                        }
                      }
                    }
                    // Rewinds the cursor to before the first row so the second loop sees every row
                    // again; without this, moveToNext would return false at once.
                    _cursor.moveToPosition(-1);
                    // Both loaders receive the filled key maps and must run before the second
                    // pass, which reads the lists back from these same maps.
                    _this.loadEquipment(_collectionEquipment);
                    _this.loadJobs(_collectionJobs);
                    final ArrayList<MaintenanceGroupItem> _result = new ArrayList<MaintenanceGroupItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                      final MaintenanceGroupItem _item;
                      final MaintenanceRequest _tmpMaintenanceRequest;
                      final Long _tmpId;
                      if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                      } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                      }
                      final long _tmpBusinessUnitId;
                      // business_unit_id, sync_time_stamp, transaction_id and date are read
                      // without isNull checks, unlike the nullable id, job_id, equipment_id and
                      // problem_description.
                      _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
                      final Long _tmpJobId;
                      if (_cursor.isNull(_cursorIndexOfJobId)) {
                        _tmpJobId = null;
                      } else {
                        _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                      }
                      final Long _tmpEquipmentId;
                      if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
                        _tmpEquipmentId = null;
                      } else {
                        _tmpEquipmentId = _cursor.getLong(_cursorIndexOfEquipmentId);
                      }
                      final String _tmpProblemDescription;
                      if (_cursor.isNull(_cursorIndexOfProblemDescription)) {
                        _tmpProblemDescription = null;
                      } else {
                        _tmpProblemDescription = _cursor.getString(_cursorIndexOfProblemDescription);
                      }
                      final boolean _tmpReadyToSend;
                      final int _tmp_2;
                      _tmp_2 = _cursor.getInt(_cursorIndexOfReadyToSend);
                      // A nonzero ready_to_send means true; 0 means false.
                      _tmpReadyToSend = _tmp_2 != 0;
                      final long _tmpSyncTimeStamp;
                      _tmpSyncTimeStamp = _cursor.getLong(_cursorIndexOfSyncTimeStamp);
                      final String _tmpTransactionId;
                      _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                      final String _tmpDate;
                      _tmpDate = _cursor.getString(_cursorIndexOfDate);
                      _tmpMaintenanceRequest = new MaintenanceRequest(_tmpId,_tmpBusinessUnitId,_tmpJobId,_tmpEquipmentId,_tmpProblemDescription,_tmpReadyToSend,_tmpSyncTimeStamp,_tmpTransactionId,_tmpDate);
                      final ArrayList<Equipment> _tmpEquipmentCollection;
                      final Long _tmpKey_2;
                      if (_cursor.isNull(_cursorIndexOfEquipmentId)) {
                        _tmpKey_2 = null;
                      } else {
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfEquipmentId);
                      }
                      // A row with an equipment id takes the list stored under that key, so
                      // requests sharing an id share one list instance; a row without one gets a
                      // fresh empty list.
                      if (_tmpKey_2 != null) {
                        _tmpEquipmentCollection = _collectionEquipment.get(_tmpKey_2);
                      } else {
                        _tmpEquipmentCollection = new ArrayList<Equipment>();
                      }
                      final ArrayList<CodedEntity> _tmpJobsCollection;
                      final Long _tmpKey_3;
                      if (_cursor.isNull(_cursorIndexOfJobId)) {
                        _tmpKey_3 = null;
                      } else {
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfJobId);
                      }
                      // Jobs follow the same rule, keyed by job_id.
                      if (_tmpKey_3 != null) {
                        _tmpJobsCollection = _collectionJobs.get(_tmpKey_3);
                      } else {
                        _tmpJobsCollection = new ArrayList<CodedEntity>();
                      }
                      _item = new MaintenanceGroupItem(_tmpMaintenanceRequest);
                      _item.equipment = _tmpEquipmentCollection;
                      _item.jobs = _tmpJobsCollection;
                      _result.add(_item);
                    }
                    // Committed only after every row is mapped; an exception during mapping leaves
                    // the transaction unmarked, so endTransaction rolls it back.
                    _tmp.setTransactionSuccessful();
                    return _result;
                  } finally {
                    // The inner finally runs first, so the cursor is closed before the transaction
                    // ends.
                    _cursor.close();
                  }
                } finally {
                  _tmp.endTransaction();
                }
      }
      // Handles kind 3 and any other unmatched value, reading from the ObservationDaoImpl's
      // database without a transaction.
      default:
        {
    final Object _tmpResult;
    final Cursor _cursor = DBUtil.query(((ObservationDaoImpl)this.dao).database, (RoomSQLiteQuery)this.argument, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
      final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "item_order");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final ArrayList<LeadingIndicator> _result = new ArrayList<LeadingIndicator>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LeadingIndicator _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        // description is the only column checked for NULL; the rest are read directly.
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpBusinessUnitId;
        _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
        final int _tmpItemOrder;
        _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        // is_active maps any nonzero value to true, so only 0 yields false.
        _tmpIsActive = _tmp != 0;
        _item = new LeadingIndicator(_tmpId,_tmpGuid,_tmpName,_tmpDescription,_tmpBusinessUnitId,_tmpItemOrder,_tmpIsActive);
        _result.add(_item);
      }
      _tmpResult = _result;
    } finally {
      // Only the cursor is closed here; for kind 3 the query itself is released later in
      // finalize().
      _cursor.close();
    }
    return _tmpResult;
        }
    }
  }

  @Override
  public void finalize() throws Throwable {
	  // Kinds 2 and 3 release their query here when the object is finalized; kind 0 already
	  // released its query in call(), and kind 1 holds an attachment array, not a query.
	  switch(this.kind) {
		case 2:
			((RoomSQLiteQuery) this.argument).release();
			break;
		case 3:
			((RoomSQLiteQuery) this.argument).release();
			break;
		default:
			// All other kinds just defer to the superclass finalize.
			super.finalize();
			break;
	  }
  }
  
}
