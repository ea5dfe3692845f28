/*
 * Loads one RecordedFormDetail: the recorded form row from the query, plus its incident record and
 * form sections fetched through FormDaoImpl. Everything runs in one transaction, so the main query
 * and both relation lookups see the same state. The cursor is read twice. The first pass collects
 * the keys of every row into two LongSparseArray maps, which go to the fetch methods. The second
 * builds the result from the first row only, and null comes back when there are no rows.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.converters.DateConverter;
import app.model3.IncidentRecordedForm;
import app.model3.RecordedForm;
import app.forms2.RecordedFormDetail;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

public final class RelationMapLoader implements Callable<RecordedFormDetail> {
  public final FormDaoImpl dao;

  public final RoomSQLiteQuery query;

  public RelationMapLoader(FormDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    // Gives the pooled query back only at finalization, since call never releases it.
    query.release();
  }

  @Override
  public RecordedFormDetail call() {
    final FormDaoImpl r = dao;
    final RoomDatabase __db = r.database;
    __db.beginTransaction();
    try {
      // true lets Room copy the rows into memory instead of keeping a live cursor; the inner
      // finally closes it either way.
      final Cursor cursor = DBUtil.query(__db, query, true);
      try {
        // Columns are found by name, so a missing column throws before any row is read.
        final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int indexOfGuid = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
        final int indexOfJobId = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
        final int indexOfFormId = CursorUtil.getColumnIndexOrThrow(cursor, "form_id");
        final int indexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int indexOfModified = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
        final int indexOfSent = CursorUtil.getColumnIndexOrThrow(cursor, "sent");
        final int indexOfLocalFileUri = CursorUtil.getColumnIndexOrThrow(cursor, "local_file_uri");
        final int indexOfRemoteFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "remote_file_url");
        final int indexOfIsSigned = CursorUtil.getColumnIndexOrThrow(cursor, "is_signed");
        final int indexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
        final LongSparseArray<IncidentRecordedForm> _collectionIncident = new LongSparseArray<IncidentRecordedForm>();
        final LongSparseArray<RecordedFormDetail.FormWithSections> _collectionSections = new LongSparseArray<RecordedFormDetail.FormWithSections>();
        // First pass collects the relation keys so both relations are loaded in bulk.
        while (cursor.moveToNext())
        {
          final Long _tmpKey;
          if (cursor.isNull(indexOfId))
            _tmpKey = null;
          else
            _tmpKey = cursor.getLong(indexOfId);
          // A row with a NULL id adds no incident key, but every row adds its form_id, and a
          // repeated key just overwrites the same null placeholder. For example, rows (id 5, form
          // 9) and (id 7, form 9) give incident keys {5, 7} and section keys {9}.
          if (_tmpKey != null)
            _collectionIncident.put(_tmpKey, null);
          final long _tmpKey2;
          _tmpKey2 = cursor.getLong(indexOfFormId);
          _collectionSections.put(_tmpKey2, null);
        }
        cursor.moveToPosition(-1);
        // Each fetch receives the key map built above. The lookups below read whatever value it
        // leaves under each key, and a key left unset yields null.
        r.fetchIncidentRecordedForms(_collectionIncident);
        r.fetchFormSections(_collectionSections);
        final RecordedFormDetail _result;
        if (cursor.moveToFirst())
        {
          final Long _tmpId;
          if (cursor.isNull(indexOfId))
            _tmpId = null;
          else
            _tmpId = cursor.getLong(indexOfId);
          final String _tmpGuid;
          if (cursor.isNull(indexOfGuid))
            _tmpGuid = null;
          else
            _tmpGuid = cursor.getString(indexOfGuid);
          final long _tmpJobId;
          _tmpJobId = cursor.getLong(indexOfJobId);
          final long _tmpFormId;
          _tmpFormId = cursor.getLong(indexOfFormId);
          final Long _tmp;
          if (cursor.isNull(indexOfDate))
            _tmp = null;
          else
            _tmp = cursor.getLong(indexOfDate);
          final OffsetDateTime _tmpDate;
          _tmpDate = DateConverter.toOffsetDateTime(_tmp);
          // date and modified must convert to a non-null OffsetDateTime, or the load throws
          // IllegalStateException before the transaction is marked successful and it rolls back;
          // sent may stay null.
          if (_tmpDate == null)
            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
          final Long _tmp_1;
          if (cursor.isNull(indexOfModified))
            _tmp_1 = null;
          else
            _tmp_1 = cursor.getLong(indexOfModified);
          final OffsetDateTime _tmpLastModified;
          _tmpLastModified = DateConverter.toOffsetDateTime(_tmp_1);
          if (_tmpLastModified == null)
            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
          final Long _tmp_2;
          if (cursor.isNull(indexOfSent))
            _tmp_2 = null;
          else
            _tmp_2 = cursor.getLong(indexOfSent);
          final OffsetDateTime _tmpLastSendDate;
          _tmpLastSendDate = DateConverter.toOffsetDateTime(_tmp_2);
          final String _tmpLocalFileUrl;
          if (cursor.isNull(indexOfLocalFileUri))
            _tmpLocalFileUrl = null;
          else
            _tmpLocalFileUrl = cursor.getString(indexOfLocalFileUri);
          final String _tmpRemoteFileUrl;
          if (cursor.isNull(indexOfRemoteFileUrl))
            _tmpRemoteFileUrl = null;
          else
            _tmpRemoteFileUrl = cursor.getString(indexOfRemoteFileUrl);
          final boolean _tmpSigned;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(indexOfIsSigned);
          // is_signed and ready_to_send count as true for any nonzero integer.
          _tmpSigned = _tmp_3 != 0;
          final boolean _tmpReadyToSend;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(indexOfReadyToSend);
          _tmpReadyToSend = _tmp_4 != 0;
          final RecordedForm _tmpRecordedForm;
          _tmpRecordedForm = new RecordedForm(_tmpId,_tmpGuid,_tmpJobId,_tmpFormId,_tmpDate,_tmpLastModified,_tmpLastSendDate,_tmpLocalFileUrl,_tmpRemoteFileUrl,_tmpSigned,_tmpReadyToSend);
          final IncidentRecordedForm _tmpIncident;
          // The incident is looked up only when id is not NULL, matching the first pass, which
          // stored no key for such rows.
          if (!cursor.isNull(indexOfId))
          {
            final long _tmpKey_1;
            _tmpKey_1 = cursor.getLong(indexOfId);
            _tmpIncident = _collectionIncident.get(_tmpKey_1);
          } else {
            _tmpIncident = null;
          }
          final long _tmpKey_2;
          _tmpKey_2 = cursor.getLong(indexOfFormId);
          // The sections come straight from the map by form_id, so they are null if the fetch left
          // nothing under that key.
          _result = new RecordedFormDetail(_tmpRecordedForm,_tmpIncident,_collectionSections.get(_tmpKey_2));
        } else {
          _result = null;
        }
        // Marked successful only once the result is built. The outer finally's endTransaction then
        // commits, and any earlier exception skips this line so the work is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

}
