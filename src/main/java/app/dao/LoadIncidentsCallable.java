/*
 * Reads incident rows for a selection list inside one transaction and turns each into an
 * IncidentSelectionItem with its job, recorder and transmission attached. The cursor is walked
 * twice: the first pass gathers job, recorder and incident ids as keys of three LongSparseArray
 * maps, the repository's load methods fill those maps in bulk, and the second pass builds each
 * item and looks its relations up by key. Columns are read by fixed position, so the query given
 * at construction must return them in that order.
 */
package app.dao;

import android.database.Cursor;
import app.database.migrations.TypeConverters;
import app.incident.selection.IncidentSelectionItem;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import app.ui3.JobSelectionItem;
import app.incidents.IncidentTransmission;

public final class LoadIncidentsCallable implements Callable {
  public final IncidentDaoImpl repository;

  public final androidx.room.RoomSQLiteQuery query;

  public LoadIncidentsCallable(final IncidentDaoImpl repository, final androidx.room.RoomSQLiteQuery query) {
    this.repository = repository;
    this.query = query;
  }

  @Override
  public final Object call() {
    final IncidentDaoImpl __recordBatchSaver =this.repository;
    final androidx.room.RoomDatabase _db = __recordBatchSaver.__db;
    _db.beginTransaction();
    try {
      // The whole read, including both passes and the relation loads, sits between _db.beginTransaction() and
      // _db.endTransaction().
      final Cursor _cursor = androidx.room.util.DBUtil.query(_db, query, true);
      try {
        // Indexes are fixed positions rather than looked up by name, so reordering the query's
        // SELECT list would read the wrong columns.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfSyncTimestamp = 1;
        final int _cursorIndexOfRequestId = 2;
        final int _cursorIndexOfJobId = 3;
        final int _cursorIndexOfRecorderId = 4;
        final int _cursorIndexOfRecordedGmtDate = 5;
        // Collect the related keys first so the relations can be loaded in bulk.
        final androidx.collection.LongSparseArray<JobSelectionItem> _collectionJob = new androidx.collection.LongSparseArray<JobSelectionItem>();
        final androidx.collection.LongSparseArray<IncidentSelectionItem.Recorder> _collectionRecorder = new androidx.collection.LongSparseArray<IncidentSelectionItem.Recorder>();
        final androidx.collection.LongSparseArray<IncidentTransmission> _collectionIncidentTransmission = new androidx.collection.LongSparseArray<IncidentTransmission>();
        while (_cursor.moveToNext()) {
          // Only keys are stored, each with a null value. Putting the same id twice keeps one
          // entry, so three incidents sharing job 7 make the job loader see key 7 once.
          _collectionJob.put(_cursor.getLong(_cursorIndexOfJobId), null);
          _collectionRecorder.put(_cursor.getLong(_cursorIndexOfRecorderId), null);
          _collectionIncidentTransmission.put(_cursor.getLong(_cursorIndexOfId), null);
        }
        // Rewinding to -1 puts the cursor before the first row, so the second moveToNext loop
        // starts again at row 0.
        _cursor.moveToPosition(-1);
        // These loads must finish before the second pass, which reads the values they set from the
        // same maps; a key they leave unset keeps its null value.
        __recordBatchSaver.loadJobs(_collectionJob);
        __recordBatchSaver.loadEmployees(_collectionRecorder);
        __recordBatchSaver.loadIncidentTransmissions(_collectionIncidentTransmission);
        // The list is sized to the row count up front.
        final List<IncidentSelectionItem> _result = new ArrayList<IncidentSelectionItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final OffsetDateTime _tmpSyncTimestamp;

          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfSyncTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSyncTimestamp);
          }
          // A NULL column becomes a null string before parsing, and what parseOffsetDateTime
          // returns for null decides the field.
          _tmpSyncTimestamp=TypeConverters.parseOffsetDateTime(_tmp);
          final String _tmpRequestId;
          final String _tmp_1;

          if (_cursor.isNull(_cursorIndexOfRequestId)) {
            _tmp_1=null;
            } else{
            _tmp_1 = _cursor.getString(_cursorIndexOfRequestId);
            }
          _tmpRequestId =_tmp_1;
          final long _tmpJobId;
          _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
          final long _tmpRecorderId;
          _tmpRecorderId = _cursor.getLong(_cursorIndexOfRecorderId);
          final OffsetDateTime _tmpRecordedGmtDate;
          _tmpRecordedGmtDate=TypeConverters.parseOffsetDateTime(_cursor.isNull(_cursorIndexOfRecordedGmtDate) ? null : _cursor.getString(_cursorIndexOfRecordedGmtDate));
          final JobSelectionItem _tmpJob;
          // Each lookup uses the same column as the first pass, so every row finds the entry its
          // id created, holding the loaded value or null.
          _tmpJob = _collectionJob.get(_cursor.getLong(_cursorIndexOfJobId));
          final IncidentSelectionItem.Recorder _tmpRecorder;
          _tmpRecorder = _collectionRecorder.get(_cursor.getLong(_cursorIndexOfRecorderId));
          final IncidentTransmission _tmpIncidentTransmission;
          _tmpIncidentTransmission = _collectionIncidentTransmission.get(_cursor.getLong(_cursorIndexOfId));
          // Both the raw ids and the loaded objects go into the item, so a null job or recorder
          // still leaves its id available.
          final IncidentSelectionItem _item = new IncidentSelectionItem(_tmpId,_tmpSyncTimestamp,_tmpRequestId,_tmpJobId,_tmpJob,_tmpRecorderId,_tmpRecorder,_tmpRecordedGmtDate,_tmpIncidentTransmission);
          _result.add(_item);
        }
        // Runs only after every row is built, so an exception while reading skips it and goes
        // straight to _db.endTransaction().
        _db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      _db.endTransaction();
    }
  }

  @Override
  public final void finalize() {
    // Unlike LoadInspectionsCallable, query.release() runs here only at finalization, not after each
    // call.
    query.release();
  }
}
