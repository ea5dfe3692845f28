/*
 * Implements DiaryDao over the Room database held in __db, covering Diary rows, the Job and
 * transmission tables, note-index entries and their phrases. Blocking reads acquire a
 * RoomSQLiteQuery, bind arguments in placeholder order, map cursor columns to model objects, and
 * release both cursor and query in finally blocks. Observable reads hand the bound query to a
 * callable, and LiveData or Flow re-runs that callable whenever one of the listed tables changes.
 * Suspending writes wrap a callable in CoroutinesRoom.execute with a transaction. Blocking writes
 * open a transaction themselves and call setTransactionSuccessful only after the write succeeds.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Diary;
import app.model3.EntityNoteIndexPhraseJoin;
import app.model3.TransmissionType;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import dao.DiaryDao;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import offline.db.queries.MultiEntityInsertAdapter;
import offline.db.queries.RoomQueryCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryStore implements DiaryDao {
  // Every query, adapter and transaction in this class runs against this one database, so writes
  // made here share its transactions and its invalidation tracking.
  public final MobileRoomDatabase_Impl __db;

  public final EntityInsertAdapters __insertAdapterOfJob;

  public final EntityInsertAdapters __insertAdapterOfEntityNoteIndex;

  public final DiaryObservationUpdateAdapter __updateAdapterOfDiary;

  // Used by upsert to write a Diary; what happens when the row already exists is decided by the
  // adapter's own statement.
  public final DiaryMaintenanceTimeCardInsertAdapter __insertAdapterOfDiary;

  public final DeleteOrUpdateAdapter __deleteAdapterOfDiary;

  // Held statement that deleteByIds acquires and must hand back through release in a finally
  // block, whether or not the write succeeds.
  public final DiaryReadyQuery __preparedStmtOfUpdateReadyToSend;

  public final EntityNoteIndexDeleter __preparedStmtOfUpdateLastSyncTimeStamp;

  public final ReadyToSendQuery __preparedStmtOfNoteIndexCostCode;

  public final EntityNoteIndexPhraseDeleter __preparedStmtOfDeleteNoteIndexPhrase;

  // Builds each adapter and statement holder once, all bound to the same database, so later calls
  // reuse them instead of creating new ones.
  public DiaryStore(final MobileRoomDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfJob = new EntityInsertAdapters(__db, 3);
    this.__insertAdapterOfEntityNoteIndex = new EntityInsertAdapters(__db, 0);
    // Created without keeping a reference.
    new MultiEntityInsertAdapter(__db, 1);
    this.__updateAdapterOfDiary = new DiaryObservationUpdateAdapter(__db, 0);
    this.__insertAdapterOfDiary = new DiaryMaintenanceTimeCardInsertAdapter(__db, 0);
    this.__deleteAdapterOfDiary = new DeleteOrUpdateAdapter(__db, 0);
    // Created without keeping a reference.
    new NoteIndexUpdateAdapter(__db, 0);
    this.__preparedStmtOfUpdateReadyToSend = new DiaryReadyQuery(__db);
    this.__preparedStmtOfUpdateLastSyncTimeStamp = new EntityNoteIndexDeleter(__db);
    this.__preparedStmtOfNoteIndexCostCode = new ReadyToSendQuery(__db, 0);
    this.__preparedStmtOfDeleteNoteIndexPhrase = new EntityNoteIndexPhraseDeleter(__db);
  }

  // Maps a stored name to its TransmissionType by exact, case-sensitive match: "PHOTO" gives
  // PHOTO, while "photo" throws IllegalArgumentException naming the value. A null value throws
  // NullPointerException, because switching on a null String does.
  public static TransmissionType stringToTransmissionType(final DiaryStore diaryStore,
      final String _value) {
    final TransmissionType _result;
    switch (_value) {
      case "INSPECTION":
        _result = TransmissionType.INSPECTION;
        break;
      case "OBSERVATION":
        _result = TransmissionType.OBSERVATION;
        break;
      case "TIME_CARD":
        _result = TransmissionType.TIME_CARD;
        break;
      case "MAINTENANCE_REQUEST":
        _result = TransmissionType.MAINTENANCE_REQUEST;
        break;
      case "FUEL_TRANSFER":
        _result = TransmissionType.FUEL_TRANSFER;
        break;
      case "JHA":
        _result = TransmissionType.JHA;
        break;
      case "FORM":
        _result = TransmissionType.FORM;
        break;
      case "NONE":
        _result = TransmissionType.NONE;
        break;
      case "PDF_FORM":
        _result = TransmissionType.PDF_FORM;
        break;
      case "DIARY":
        _result = TransmissionType.DIARY;
        break;
      case "PHOTO":
        _result = TransmissionType.PHOTO;
        break;
      case "SKILL":
        _result = TransmissionType.SKILL;
        break;
      case "TM_REPORT":
        _result = TransmissionType.TM_REPORT;
        break;
      case "NEAR_MISS":
        _result = TransmissionType.NEAR_MISS;
        break;
      case "INCIDENT":
        _result = TransmissionType.INCIDENT;
        break;
      case "MATERIAL":
        _result = TransmissionType.MATERIAL;
        break;
      case "MEETING":
        _result = TransmissionType.MEETING;
        break;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_value));
    }
    return _result;
  }

  // Returns LiveData for the Job row with this ID. The bound query goes to QueryCallable3, and the
  // tracker re-runs it outside a transaction whenever the Job table changes.
  @Override
  public LiveData observeById(final long id) {
    final String _sql = "SELECT * FROM Job WHERE ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final QueryCallable3 _callable = new QueryCallable3(0, this, _statement);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Job"}, false, _callable);
  }

  // Runs the held statement with diaryId bound at position 1 and jobId at position 2, the reverse
  // of the parameter order, so its placeholders must expect that order. The write has its own
  // transaction, and the statement is released in the outer finally even if beginTransaction
  // throws.
  @Override
  public void deleteByIds(final long jobId, final long diaryId) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadyToSend.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, diaryId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, jobId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateReadyToSend.release(_stmt);
    }
  }

  // Looks up the Diary for a job and a date string. With several matches, the ORDER BY puts the
  // highest ID first, with ties broken by highest Revision, and only that first row is mapped.
  // Returns null when no row matches. The date is bound first and the jobId second, matching the
  // WHERE clause.
  @Override
  public Diary findByKeyAndName(final long jobId, final String date) {
    final String _sql = "\n        SELECT * FROM Diary\n        WHERE Date=? AND JobID=?\n        ORDER BY ID DESC, Revision DESC \n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    _argIndex = 2;
    _statement.bindLong(_argIndex, jobId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are located by name, so a renamed or missing column throws
      // IllegalArgumentException here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
      final int _cursorIndexOfJobID = CursorUtil.getColumnIndexOrThrow(_cursor, "JobID");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final int _cursorIndexOfWorkingConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkingConditions");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfWeatherIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherIconName");
      final int _cursorIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final Diary _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // ID may be NULL and is then kept as a null Long, as is WeatherIconName below; the other
        // numeric columns go straight through getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpUserID;
        _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        final long _tmpJobID;
        _tmpJobID = _cursor.getLong(_cursorIndexOfJobID);
        final long _tmpEntryDate;
        _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final long _tmpRevision;
        _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
        final String _tmpWorkingConditions;
        _tmpWorkingConditions = _cursor.getString(_cursorIndexOfWorkingConditions);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpWeatherIconName;
        if (_cursor.isNull(_cursorIndexOfWeatherIconName)) {
          _tmpWeatherIconName = null;
        } else {
          _tmpWeatherIconName = _cursor.getString(_cursorIndexOfWeatherIconName);
        }
        final long _tmpLast_edit_time_stamp;
        _tmpLast_edit_time_stamp = _cursor.getLong(_cursorIndexOfLastEditTimeStamp);
        final long _tmpLast_sync_time_stamp;
        _tmpLast_sync_time_stamp = _cursor.getLong(_cursorIndexOfLastSyncTimeStamp);
        final long _tmpReady_to_send;
        _tmpReady_to_send = _cursor.getLong(_cursorIndexOfReadyToSend);
        _result = new Diary(_tmpId,_tmpUserID,_tmpJobID,_tmpEntryDate,_tmpDate,_tmpRevision,_tmpWorkingConditions,_tmpNote,_tmpWeatherIconName,_tmpLast_edit_time_stamp,_tmpLast_sync_time_stamp,_tmpReady_to_send);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The query returns to Room's shared pool here, so it must not be used after this method
      // returns.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the Date strings of this job's diaries that have content: a non-zero Revision, a
  // non-empty Note or WorkingConditions, or at least one EntityNoteIndex row whose EntityRecordID
  // is the diary's ID. The newest ID comes first. For example, a row with Revision 0 and empty
  // texts but two note-index rows is still listed. The Flow re-queries when Diary or
  // EntityNoteIndex changes, since both tables feed the filter.
  @Override
  public Flow flowById(final long jobId) {
    final String _sql = """
                    SELECT Date FROM Diary\s
                                WHERE JobID=? AND (Revision != 0 OR Note != "" OR WorkingConditions != ""\s
                                OR (SELECT COUNT(*) FROM EntityNoteIndex WHERE EntityNoteIndex.EntityRecordID=Diary.ID) != 0)
                                ORDER BY ID DESC""";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    final QueryResultCallable _callable = new QueryResultCallable(this, _statement, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Diary", "EntityNoteIndex"},
        _callable);
  }

  // Observes transmission rows of type DIARY, which is fixed, so the switch below always yields
  // "DIARY". A null jobId binds SQL NULL, and because associated_id=NULL is never true in SQL, the
  // query then matches no rows.
  @Override
  public LiveData observeByNullableId(final Long jobId) {
    final TransmissionType _transmissionType = TransmissionType.DIARY;
    final String _sql = "SELECT * FROM transmission WHERE associated_id=? AND transmission_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (jobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, jobId);
    }
    _argIndex = 2;
    final String _tmp;
    // Converts the enum to stored text with the same spellings that stringToTransmissionType reads
    // back, so the two must change together.
    switch (_transmissionType) {
      case NONE:
        _tmp = "NONE";
        break;
      case DIARY:
        _tmp = "DIARY";
        break;
      case FORM:
        _tmp = "FORM";
        break;
      case FUEL_TRANSFER:
        _tmp = "FUEL_TRANSFER";
        break;
      case JHA:
        _tmp = "JHA";
        break;
      case INCIDENT:
        _tmp = "INCIDENT";
        break;
      case INSPECTION:
        _tmp = "INSPECTION";
        break;
      case MAINTENANCE_REQUEST:
        _tmp = "MAINTENANCE_REQUEST";
        break;
      case MATERIAL:
        _tmp = "MATERIAL";
        break;
      case MEETING:
        _tmp = "MEETING";
        break;
      case NEAR_MISS:
        _tmp = "NEAR_MISS";
        break;
      case OBSERVATION:
        _tmp = "OBSERVATION";
        break;
      case PDF_FORM:
        _tmp = "PDF_FORM";
        break;
      case PHOTO:
        _tmp = "PHOTO";
        break;
      case SKILL:
        _tmp = "SKILL";
        break;
      case TIME_CARD:
        _tmp = "TIME_CARD";
        break;
      case TM_REPORT:
        _tmp = "TM_REPORT";
        break;
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _transmissionType);
    }
    _statement.bindString(_argIndex, _tmp);
    // RoomQueryCallable runs the bound query each time the transmission table is invalidated.
    final RoomQueryCallable _callable = new RoomQueryCallable(this, _statement, 1);
    return __db.getInvalidationTracker().createLiveData(new String[] {"transmission"}, false, _callable);
  }

  // Runs UpdateIdCallable with this id inside a transaction through Room's coroutine support. Here
  // and in every method taking a Continuation, the returned Object is either the result or the
  // suspension marker.
  @Override
  public Object fetchById(final long id, final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new UpdateIdCallable(this, id), $completion);
  }

  // Hands the diary to RecordCallable inside a transaction. The update method below builds the
  // same callable with the same arguments.
  @Override
  public Object insert(final Diary diary, final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new RecordCallable(0, this, diary), $completion);
  }

  // Returns every Diary edited since its last sync and flagged ready_to_send=1. The comparison is
  // strict: last_edit 200 with last_sync 150 is returned, while 150 with 150 is not. No matches
  // give an empty list, not null.
  @Override
  public ArrayList getAll() {
    final String _sql = "SELECT * FROM Diary WHERE last_edit_time_stamp>last_sync_time_stamp AND ready_to_send=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
      final int _cursorIndexOfJobID = CursorUtil.getColumnIndexOrThrow(_cursor, "JobID");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final int _cursorIndexOfWorkingConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkingConditions");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfWeatherIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherIconName");
      final int _cursorIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      // The list's capacity is the row count, so it does not resize while filling.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Diary _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpUserID;
        _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        final long _tmpJobID;
        _tmpJobID = _cursor.getLong(_cursorIndexOfJobID);
        final long _tmpEntryDate;
        _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final long _tmpRevision;
        _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
        final String _tmpWorkingConditions;
        _tmpWorkingConditions = _cursor.getString(_cursorIndexOfWorkingConditions);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpWeatherIconName;
        if (_cursor.isNull(_cursorIndexOfWeatherIconName)) {
          _tmpWeatherIconName = null;
        } else {
          _tmpWeatherIconName = _cursor.getString(_cursorIndexOfWeatherIconName);
        }
        final long _tmpLast_edit_time_stamp;
        _tmpLast_edit_time_stamp = _cursor.getLong(_cursorIndexOfLastEditTimeStamp);
        final long _tmpLast_sync_time_stamp;
        _tmpLast_sync_time_stamp = _cursor.getLong(_cursorIndexOfLastSyncTimeStamp);
        final long _tmpReady_to_send;
        _tmpReady_to_send = _cursor.getLong(_cursorIndexOfReadyToSend);
        _item = new Diary(_tmpId,_tmpUserID,_tmpJobID,_tmpEntryDate,_tmpDate,_tmpRevision,_tmpWorkingConditions,_tmpNote,_tmpWeatherIconName,_tmpLast_edit_time_stamp,_tmpLast_sync_time_stamp,_tmpReady_to_send);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds diaries for a job and date whose last sync is strictly later than the last edit; equal
  // timestamps are excluded. LIMIT 1 keeps the list at no more than one Diary, and with no ORDER
  // BY, SQLite chooses which matching row comes back.
  @Override
  public ArrayList getAllByParent(final long jobId, final String date) {
    final String _sql = "SELECT * FROM Diary WHERE last_edit_time_stamp<last_sync_time_stamp AND JobID= ? AND Date=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    _argIndex = 2;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
      final int _cursorIndexOfJobID = CursorUtil.getColumnIndexOrThrow(_cursor, "JobID");
      final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryDate");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final int _cursorIndexOfWorkingConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkingConditions");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfWeatherIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherIconName");
      final int _cursorIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Diary _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpUserID;
        _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        final long _tmpJobID;
        _tmpJobID = _cursor.getLong(_cursorIndexOfJobID);
        final long _tmpEntryDate;
        _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final long _tmpRevision;
        _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
        final String _tmpWorkingConditions;
        _tmpWorkingConditions = _cursor.getString(_cursorIndexOfWorkingConditions);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final String _tmpWeatherIconName;
        if (_cursor.isNull(_cursorIndexOfWeatherIconName)) {
          _tmpWeatherIconName = null;
        } else {
          _tmpWeatherIconName = _cursor.getString(_cursorIndexOfWeatherIconName);
        }
        final long _tmpLast_edit_time_stamp;
        _tmpLast_edit_time_stamp = _cursor.getLong(_cursorIndexOfLastEditTimeStamp);
        final long _tmpLast_sync_time_stamp;
        _tmpLast_sync_time_stamp = _cursor.getLong(_cursorIndexOfLastSyncTimeStamp);
        final long _tmpReady_to_send;
        _tmpReady_to_send = _cursor.getLong(_cursorIndexOfReadyToSend);
        _item = new Diary(_tmpId,_tmpUserID,_tmpJobID,_tmpEntryDate,_tmpDate,_tmpRevision,_tmpWorkingConditions,_tmpNote,_tmpWeatherIconName,_tmpLast_edit_time_stamp,_tmpLast_sync_time_stamp,_tmpReady_to_send);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object update(final Diary diary, final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new RecordCallable(0, this, diary), $completion);
  }

  // Passes the diary to CursorQuery within a transaction; that callable decides which row it
  // affects.
  @Override
  public Object delete(final Diary diary, final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new CursorQuery(0, this, diary), $completion);
  }

  // Observes active phrases of one type for a business unit, including rows with JobID -1 as well
  // as rows for this job. costCode fills the Type placeholder and phrase fills both LIKE
  // placeholders. No wildcards are added here, so a substring match needs a phrase such as
  // "%pipe%". Rows with an empty ParentGUID pass whatever the phrase is. Results sort by
  // ParentGUID, then Code.
  @Override
  public LiveData observeByJobAndName(final long businessUnitId, final long jobId,
      final String costCode, final String phrase) {
    final String _sql = "SELECT * FROM NoteIndex_Phrases WHERE Type=? AND BusinessUnitID=? AND (JobID=-1 OR JobID=?) AND IsActive=1 AND (Code LIKE ? OR Description LIKE ? OR ParentGUID=\"\")  ORDER BY ParentGUID, Code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, costCode);
    _argIndex = 2;
    _statement.bindLong(_argIndex, businessUnitId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, jobId);
    _argIndex = 4;
    _statement.bindString(_argIndex, phrase);
    _argIndex = 5;
    _statement.bindString(_argIndex, phrase);
    final GroupedQueryCallable _callable = new GroupedQueryCallable(0, this, _statement);
    return __db.getInvalidationTracker().createLiveData(new String[] {"NoteIndex_Phrases"}, false, _callable);
  }

  // Counts one job's diaries that are not ready to send, were edited after their last sync, and
  // have content by the same test as flowById. The diaryId argument is bound to JobID. A row with
  // Revision 0, empty texts and no note-index rows is not counted.
  @Override
  public int count(final long diaryId) {
    final String _sql = """
                    SELECT COUNT(*) FROM Diary\s
                            WHERE ready_to_send = 0\s
                            AND last_edit_time_stamp > last_sync_time_stamp
                            AND JobID=?\s
                            AND (Revision != 0\s
                            OR Note != "" OR WorkingConditions != ""\s
                            OR (SELECT COUNT(*) FROM EntityNoteIndex WHERE EntityNoteIndex.EntityRecordID=Diary.ID) != 0)""";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, diaryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT always returns one row, so the 0 fallback only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs MultiQueryCallable with the note-index payload in one transaction, so its writes commit
  // or roll back together.
  @Override
  public Object upsertAll(final AddDiaryNoteIndex noteIndex,
      final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new MultiQueryCallable(0, this, noteIndex), $completion);
  }

  // Uses the same transactional wrapping as upsertAll but through ListCallable; each callable
  // decides which rows it writes.
  @Override
  public Object saveAll(final AddDiaryNoteIndex noteIndex,
      final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new ListCallable(0, this, noteIndex), $completion);
  }

  // Blocking write of one Diary in its own transaction. If the adapter throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
  @Override
  public void upsert(final Diary value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfDiary.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lists note-index entries whose EntityRecordID equals the jobId argument, joined to their
  // phrase by GUID and sorted by phrase Code. Because the join is LEFT, an entry with no matching
  // phrase still appears, with Code, Description and GUID read from NULL columns.
  @Override
  public ArrayList getListByJob(final long jobId) {
    final String _sql = "SELECT EntityNoteIndex.ID, NoteIndex_Phrases.Code, NoteIndex_Phrases.Description, EntityNoteIndex.Note, NoteIndex_Phrases.GUID FROM EntityNoteIndex LEFT JOIN NoteIndex_Phrases ON EntityNoteIndex.NoteIndexPhraseGUID = NoteIndex_Phrases.GUID WHERE EntityRecordID =?  ORDER BY NoteIndex_Phrases.Code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EntityNoteIndexPhraseJoin _item;
        final long _tmpId;
        // Columns are read by position 0 to 4, so this order must stay in step with the SELECT
        // list.
        _tmpId = _cursor.getLong(0);
        final String _tmpCode;
        _tmpCode = _cursor.getString(1);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(2);
        final String _tmpNote;
        _tmpNote = _cursor.getString(3);
        final String _tmpNoteIndexPhraseGUID;
        _tmpNoteIndexPhraseGUID = _cursor.getString(4);
        _item = new EntityNoteIndexPhraseJoin(_tmpId,_tmpCode,_tmpDescription,_tmpNote,_tmpNoteIndexPhraseGUID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of getListByJob's query. It re-runs on changes to either EntityNoteIndex or
  // NoteIndex_Phrases, because both tables shape the rows.
  @Override
  public LiveData observeAll(final long jobId) {
    final String _sql = "SELECT EntityNoteIndex.ID, NoteIndex_Phrases.Code, NoteIndex_Phrases.Description, EntityNoteIndex.Note, NoteIndex_Phrases.GUID FROM EntityNoteIndex LEFT JOIN NoteIndex_Phrases ON EntityNoteIndex.NoteIndexPhraseGUID = NoteIndex_Phrases.GUID WHERE EntityRecordID =?  ORDER BY NoteIndex_Phrases.Code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    final RowsQuery _callable = new RowsQuery(0, this, _statement);
    return __db.getInvalidationTracker().createLiveData(new String[] {"EntityNoteIndex",
        "NoteIndex_Phrases"}, false, _callable);
  }

  // Passes the entry to MultiQueryCallable2 inside a transaction.
  @Override
  public Object syncPhotos(final NoteIndexEntry entry,
      final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new MultiQueryCallable2(0, this, entry), $completion);
  }

  // Runs UpdateStatusCallable with the entry id and phrase GUID inside a transaction.
  @Override
  public Object findByIdAndName(final long entryId, final String noteIndexPhraseGUID,
      final kotlin.coroutines.Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new UpdateStatusCallable(this, entryId, noteIndexPhraseGUID), $completion);
  }

  // Emits diaries with content whose Date lies between startDate and endDate, both ends included,
  // newest ID first, and re-queries on Diary or EntityNoteIndex changes. Date is compared as text,
  // so the range follows time order only if stored dates sort that way character by character. A
  // startDate that sorts after endDate matches nothing.
  @Override
  public Flow flowByGuid(final String startDate,
      final String endDate) {
    final String _sql = """
                    SELECT * FROM Diary\s
                                WHERE Date >=? AND Date <=?\s
                                AND (Revision != 0 OR Note != "" OR WorkingConditions != ""\s
                                OR (SELECT COUNT(*) FROM EntityNoteIndex WHERE EntityNoteIndex.EntityRecordID=Diary.ID) != 0)\s
                                ORDER BY ID DESC""";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, endDate);
    final QueryCallable2 _callable = new QueryCallable2(this, _statement, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Diary", "EntityNoteIndex"},
        _callable);
  }

  // Reads active phrases for one business unit ordered by Code; the jobId argument is bound to
  // BusinessUnitID. It runs outside a transaction, and the cancellation signal lets Room cancel
  // the query if the calling coroutine is cancelled.
  @Override
  public Object fetchWithRelations(final long jobId,
      final kotlin.coroutines.Continuation $completion) {
    final String _sql = "SELECT * FROM NoteIndex_Phrases WHERE IsActive = 1 AND BusinessUnitID = ? ORDER BY Code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new QueryCallable4(0, this, _statement), $completion);
  }

  // Sets the Description of the phrase with this GUID, passing arguments in placeholder order:
  // description, then guid. The write commits only if execSQL returns normally. A GUID with no
  // match changes nothing and raises no error.
  @Override
  public void updatePhraseDescription(final String guid, final String description) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __db.getOpenHelper().getWritableDatabase().execSQL(
          "UPDATE NoteIndex_Phrases SET Description = ? WHERE GUID = ?", new Object[] {description, guid});
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
