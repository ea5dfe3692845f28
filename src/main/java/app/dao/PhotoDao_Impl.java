/*
 * Reads and writes photo rows, associated-photo links and photo transmission rows through one Room
 * database for a sync layer. Every write method opens a transaction around a single action: it
 * either hands an entity to an adapter built in the constructor or binds a shared prepared
 * statement that is acquired before the transaction and released after it. The blocking finders
 * acquire a pooled query, bind arguments by position, and walk a cursor into an ArrayList of Photo
 * or AssociatedPhoto. The Flow and LiveData finders instead pass the bound query to a callable
 * that Room runs again whenever a named table changes. The database handle, adapters and
 * statements are created once in the constructor and shared by all calls, and every blocking
 * method first checks that no suspending transaction is active.
 */
package app.dao;

import android.database.Cursor;

import app.model3.AssociatedPhoto;
import app.model3.Photo;
import app.model3.TransmissionType;

import callables.AssociatedPhotoQueryCallable;
import callables.PhotoQueryCallable;
import callables.TransmissionQueryCallable;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import inspection.PhotoState;

import java.util.ArrayList;

/**
 * The SyncDao methods are all implemented here against the same __db, so writes made through one
 * method are seen by the Flow and LiveData queries of the others once the writing transaction
 * commits.
 */
public final class PhotoDao_Impl implements SyncDao {
  /**
   * Every adapter, shared statement and query in this class is bound to this database, and the
   * callables receive this DAO so they can run their queries on it as well.
   */
  public final MobileRoomDatabase_Impl __db;

  /**
   * Within this class it is used only by updateRecord. The constructor argument 1 is passed
   * through as given.
   */
  public final MeetingAttachmentPhotoInsertAdapter __insertionAdapterOfPhoto;

  /**
   * Within this class it is used only by updateItem, which passes it AssociatedPhoto links.
   */
  public final SkillMeetingAssociatedPhotoInsertAdapter __insertionAdapterOfAssociatedPhoto;

  /**
   * Within this class it is used only by saveBatch, which passes it PhotoState.Photo values rather
   * than Photo rows.
   */
  public final AssociatedPhotoInsertionAdapter __insertionAdapterOfTransmission;

  /**
   * Within this class it is used only by insertRecord, through handle.
   */
  public final PhotoDeleter __deletionAdapterOfPhoto;

  /**
   * Within this class it is used only by insertItem, through handle.
   */
  public final AssociatedPhotoDeleter __deletionAdapterOfAssociatedPhoto;

  /**
   * Within this class it is used only by deleteRecord, through handle.
   */
  public final InspectionUpdateAdapter2 __updateAdapterOfPhoto;

  /**
   * Within this class it is used only by deleteEntry, which passes it AssociatedPhoto.Sent values.
   */
  public final AssociatedPhotoUpdateAdapter __updateAdapterOfAssociatedPhoto;

  /**
   * Unlike the other statement fields, removeItem calls this one through handle rather than
   * acquire and release.
   */
  public final InspectionSignatureStatements __preparedStmtOfRemoveItem;

  /**
   * This is the shared statement behind markSynced, which binds a time and an id to it.
   */
  public final InspectionPhotoStatement __preparedStmtOfMarkSynced;

  /**
   * This is the shared statement behind deleteBetween. Its SQL text decides what the two bound
   * longs are compared against.
   */
  public final UpdatePhotoReadyToSendStatement __preparedStmtOfDeleteBetween;

  /**
   * This is the shared statement behind deleteById, which binds one long.
   */
  public final AssociatedPhotoDeleteQuery __preparedStmtOfDeleteById;

  /**
   * This is the shared statement behind deleteByGuid, which binds one string.
   */
  public final AssociatedPhotoByUriDeleteStatement __preparedStmtOfDeleteByGuid;

  /**
   * The constructor builds all helpers up front against the one database passed in, so later calls
   * only bind values and run them. A DAO must therefore not be used with a database other than the
   * one it was constructed with.
   */
  public PhotoDao_Impl(final MobileRoomDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new MeetingAttachmentPhotoInsertAdapter(__db, 1);
    this.__insertionAdapterOfAssociatedPhoto = new SkillMeetingAssociatedPhotoInsertAdapter(__db, 1);
    this.__insertionAdapterOfTransmission = new AssociatedPhotoInsertionAdapter(__db);
    this.__deletionAdapterOfPhoto = new PhotoDeleter(__db);
    this.__deletionAdapterOfAssociatedPhoto = new AssociatedPhotoDeleter(__db);
    this.__updateAdapterOfPhoto = new InspectionUpdateAdapter2(__db, 1);
    this.__updateAdapterOfAssociatedPhoto = new AssociatedPhotoUpdateAdapter(__db);
    this.__preparedStmtOfRemoveItem = new InspectionSignatureStatements(__db, 2);
    this.__preparedStmtOfMarkSynced = new InspectionPhotoStatement(__db, 1);
    this.__preparedStmtOfDeleteBetween = new UpdatePhotoReadyToSendStatement(__db);
    this.__preparedStmtOfDeleteById = new AssociatedPhotoDeleteQuery(__db);
    // Constructed but never kept.
    new AssociatedPhotoStatement(__db, 0);
    this.__preparedStmtOfDeleteByGuid = new AssociatedPhotoByUriDeleteStatement(__db);
  }

  /**
   * Deletes through the shared statement inside one transaction. The bind order is end first, then
   * start, so deleteBetween(100, 200) puts 200 in the first placeholder and 100 in the second.
   * Changing the order here silently changes which bound compares to which column.
   */
  @Override
  public void deleteBetween(final long start, final long end) {
    // Room throws here when the calling context is inside a suspending transaction, because this
    // blocking call would otherwise run outside that transaction.
    this.__db.assertNotSuspendingTransaction();
    final androidx.room.SharedSQLiteStatement _stmt = this.__preparedStmtOfDeleteBetween;
    // acquire hands back the cached statement when it is free and a fresh one otherwise. That is
    // why release in the outer finally must run on every path.
    androidx.sqlite.db.SupportSQLiteStatement _stmt_0 = _stmt.acquire();
    // Bindings are 1-based and must follow the placeholder order in the statement's SQL.
    _stmt_0.bindLong(1, end);
    _stmt_0.bindLong(2, start);
    try {
      // beginTransaction sits inside the outer try, so the statement is still released if opening
      // the transaction throws.
      this.__db.beginTransaction();
      try {
        _stmt_0.executeUpdateDelete();
        // endTransaction commits only if this line was reached. If executeUpdateDelete throws, the
        // delete is rolled back and the exception still propagates to the caller.
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      _stmt.release(_stmt_0);
    }
  }

  /**
   * Runs PhotoDeleter.handle on the photo inside a transaction, so whatever row change that
   * adapter makes either commits in full or rolls back on an exception. This method adds nothing
   * beyond the transaction boundary.
   */
  @Override
  public void insertRecord(final Photo photo) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Any exception from handle skips setTransactionSuccessful, so endTransaction in the finally
      // rolls the change back.
      this.__deletionAdapterOfPhoto.handle(photo);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Follows the same pattern as insertRecord, but with AssociatedPhotoDeleter on an
   * AssociatedPhoto. The row change made is whatever that adapter's SQL does.
   */
  @Override
  public void insertItem(final AssociatedPhoto photo) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfAssociatedPhoto.handle(photo);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Passes the model to MeetingAttachmentPhotoInsertAdapter.insert within a transaction. How a
   * conflicting _id is treated depends on that adapter's SQL, not on this method.
   */
  @Override
  public void updateRecord(final Photo model) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfPhoto.insert(model);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Passes the model to InspectionUpdateAdapter2.handle within a transaction. A thrown exception
   * rolls back any partial change.
   */
  @Override
  public void deleteRecord(final Photo model) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfPhoto.handle(model);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns every photo row ordered by _id as a new ArrayList. An empty table gives an empty list,
   * never null. No transaction is opened, because this is a single SELECT.
   */
  @Override
  public ArrayList findAll() {
    final String _sql = "SELECT * FROM photo ORDER BY _id";
    // The 0 is the number of bind arguments. The pooled query goes back to Room's pool through
    // release in the finally block.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
    try {
      // Column positions are looked up by name once per call rather than per row.
      // getColumnIndexOrThrow fails here, before any row is read, if the table lacks a column.
      final int _columnIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _columnIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _columnIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _columnIndexOfLastSyncTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _columnIndexOfLastEditTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _columnIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _columnIndexOfContentUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
      final int _columnIndexOfContentUriAnnotations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri_annotations");
      final int _columnIndexOfStorageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storage_url");
      final int _columnIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      // The list is sized to the row count so it never has to grow during the loop.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Photo _item;
        final Long _tmpId;
        // _id is checked for NULL and kept as a nullable Long. The other numeric columns below are
        // read straight into primitives.
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_columnIndexOfId);
        }
        final long _tmpJobId;
        // job_id and the two timestamps are read with getLong and no NULL check. Android's cursor
        // returns 0 for a NULL there, so such a row maps to 0 instead of failing.
        _tmpJobId = _cursor.getLong(_columnIndexOfJobId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_columnIndexOfDate);
        final long _tmpLastSyncTimeStamp;
        _tmpLastSyncTimeStamp = _cursor.getLong(_columnIndexOfLastSyncTimeStamp);
        final long _tmpLastEditTimeStamp;
        _tmpLastEditTimeStamp = _cursor.getLong(_columnIndexOfLastEditTimeStamp);
        final Boolean _tmpReadyToSend;
        final Integer _tmp;
        // ready_to_send is stored as an integer and kept three-valued: NULL stays null, 0 becomes
        // false and any nonzero value becomes true. For example, a stored 2 maps to true.
        if (_cursor.isNull(_columnIndexOfReadyToSend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfReadyToSend);
        }
        _tmpReadyToSend = _tmp == null ? null : _tmp != 0;
        final String _tmpContentUri;
        // content_uri and date are read without a NULL check, unlike the annotations, storage URL
        // and notes columns below.
        _tmpContentUri = _cursor.getString(_columnIndexOfContentUri);
        final String _tmpContentUriAnnotations;
        if (_cursor.isNull(_columnIndexOfContentUriAnnotations)) {
          _tmpContentUriAnnotations = null;
        } else {
          _tmpContentUriAnnotations = _cursor.getString(_columnIndexOfContentUriAnnotations);
        }
        final String _tmpStorageUrl;
        if (_cursor.isNull(_columnIndexOfStorageUrl)) {
          _tmpStorageUrl = null;
        } else {
          _tmpStorageUrl = _cursor.getString(_columnIndexOfStorageUrl);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_columnIndexOfNotes);
        }
        // The arguments must stay in the order of Photo's ten-parameter constructor. Swapping the
        // two timestamps here would compile and silently invert the edit/sync comparisons used
        // elsewhere.
        _item = new Photo(_tmpId,_tmpJobId,_tmpDate,_tmpLastSyncTimeStamp,_tmpLastEditTimeStamp,_tmpReadyToSend,_tmpContentUri,_tmpContentUriAnnotations,_tmpStorageUrl,_tmpNotes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow over associated_photo links, matched by associated id and association kind.
   * Note that the parameters arrive as (assocEnum, id) but are bound as id first, so findStatus(3,
   * 42) queries associated_id = 42 AND association_enum = 3. The bound statement is handed to
   * AssociatedPhotoQuery and not released here.
   */
  @Override
  public kotlinx.coroutines.flow.Flow findStatus(final int assocEnum, final long id) {
    final String _sql = "\n"
            + "        SELECT * FROM associated_photo \n"
            + "        WHERE associated_id = ? \n"
            + "        AND association_enum = ?\n"
            + "    ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, assocEnum);
    // Passing false means Room does not wrap each query run in a transaction. The
    // "associated_photo" table list is what triggers a new emission whenever that table is
    // written.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"associated_photo"}, new AssociatedPhotoQuery(this, _statement));
  }

  /**
   * Unlike the other shared statements, this one receives the whole AssociatedPhoto through handle
   * inside a transaction, so its binding happens inside that statement class.
   */
  @Override
  public void removeItem(final AssociatedPhoto photo) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__preparedStmtOfRemoveItem.handle(photo);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns photos edited since their last sync and flagged ready to send. A row with edit stamp
   * 500, sync stamp 400 and ready_to_send 1 is included. Equal stamps, a ready_to_send of 0, or a
   * NULL ready_to_send exclude the row, because NULL = 1 is not true in SQL.
   */
  @Override
  public ArrayList findAllPending() {
    final String _sql = "SELECT * FROM photo WHERE last_edit_time_stamp>last_sync_time_stamp AND ready_to_send=1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
    try {
      // The column lookup and row mapping below match findAll, so a change to the photo columns
      // must be made in each of these finders.
      final int _columnIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _columnIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _columnIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _columnIndexOfLastSyncTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _columnIndexOfLastEditTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _columnIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _columnIndexOfContentUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
      final int _columnIndexOfContentUriAnnotations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri_annotations");
      final int _columnIndexOfStorageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storage_url");
      final int _columnIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Photo _item;
        final Long _tmpId;
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_columnIndexOfId);
        }
        final long _tmpJobId;
        _tmpJobId = _cursor.getLong(_columnIndexOfJobId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_columnIndexOfDate);
        final long _tmpLastSyncTimeStamp;
        _tmpLastSyncTimeStamp = _cursor.getLong(_columnIndexOfLastSyncTimeStamp);
        final long _tmpLastEditTimeStamp;
        _tmpLastEditTimeStamp = _cursor.getLong(_columnIndexOfLastEditTimeStamp);
        final Boolean _tmpReadyToSend;
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfReadyToSend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfReadyToSend);
        }
        _tmpReadyToSend = _tmp == null ? null : _tmp != 0;
        final String _tmpContentUri;
        _tmpContentUri = _cursor.getString(_columnIndexOfContentUri);
        final String _tmpContentUriAnnotations;
        if (_cursor.isNull(_columnIndexOfContentUriAnnotations)) {
          _tmpContentUriAnnotations = null;
        } else {
          _tmpContentUriAnnotations = _cursor.getString(_columnIndexOfContentUriAnnotations);
        }
        final String _tmpStorageUrl;
        if (_cursor.isNull(_columnIndexOfStorageUrl)) {
          _tmpStorageUrl = null;
        } else {
          _tmpStorageUrl = _cursor.getString(_columnIndexOfStorageUrl);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_columnIndexOfNotes);
        }
        // Because of the WHERE clause, every Photo built here has a ready flag of true and an edit
        // stamp greater than its sync stamp.
        _item = new Photo(_tmpId,_tmpJobId,_tmpDate,_tmpLastSyncTimeStamp,_tmpLastEditTimeStamp,_tmpReadyToSend,_tmpContentUri,_tmpContentUriAnnotations,_tmpStorageUrl,_tmpNotes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns photos that have a storage URL. The SQL has no ORDER BY, so callers must not rely on
   * the row order.
   */
  @Override
  public ArrayList findAllActive() {
    final String _sql = "SELECT * FROM photo WHERE storage_url IS NOT NULL";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
    try {
      final int _columnIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _columnIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _columnIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _columnIndexOfLastSyncTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _columnIndexOfLastEditTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _columnIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _columnIndexOfContentUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
      final int _columnIndexOfContentUriAnnotations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri_annotations");
      final int _columnIndexOfStorageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storage_url");
      final int _columnIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Photo _item;
        final Long _tmpId;
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_columnIndexOfId);
        }
        final long _tmpJobId;
        _tmpJobId = _cursor.getLong(_columnIndexOfJobId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_columnIndexOfDate);
        final long _tmpLastSyncTimeStamp;
        _tmpLastSyncTimeStamp = _cursor.getLong(_columnIndexOfLastSyncTimeStamp);
        final long _tmpLastEditTimeStamp;
        _tmpLastEditTimeStamp = _cursor.getLong(_columnIndexOfLastEditTimeStamp);
        final Boolean _tmpReadyToSend;
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfReadyToSend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfReadyToSend);
        }
        _tmpReadyToSend = _tmp == null ? null : _tmp != 0;
        final String _tmpContentUri;
        _tmpContentUri = _cursor.getString(_columnIndexOfContentUri);
        final String _tmpContentUriAnnotations;
        if (_cursor.isNull(_columnIndexOfContentUriAnnotations)) {
          _tmpContentUriAnnotations = null;
        } else {
          _tmpContentUriAnnotations = _cursor.getString(_columnIndexOfContentUriAnnotations);
        }
        final String _tmpStorageUrl;
        if (_cursor.isNull(_columnIndexOfStorageUrl)) {
          _tmpStorageUrl = null;
        } else {
          // The WHERE clause excludes NULL storage_url rows, so in this finder this branch always
          // yields a non-null string.
          _tmpStorageUrl = _cursor.getString(_columnIndexOfStorageUrl);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_columnIndexOfNotes);
        }
        _item = new Photo(_tmpId,_tmpJobId,_tmpDate,_tmpLastSyncTimeStamp,_tmpLastEditTimeStamp,_tmpReadyToSend,_tmpContentUri,_tmpContentUriAnnotations,_tmpStorageUrl,_tmpNotes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of associated_photo links. Unlike findStatus, the parameter order (id,
   * assocEnum) matches the placeholder order. No match gives an empty list.
   */
  @Override
  public ArrayList findRange(final long id, final long assocEnum) {
    final String _sql = "SELECT * FROM associated_photo WHERE associated_id=? AND association_enum=?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, assocEnum);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
    try {
      // These seven columns map to AssociatedPhoto. Only _id and remote_uri are checked for NULL.
      final int _columnIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _columnIndexOfAssociatedId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "associated_id");
      final int _columnIndexOfAssociationEnum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "association_enum");
      final int _columnIndexOfContentUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
      final int _columnIndexOfLastEditTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _columnIndexOfLastSyncTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _columnIndexOfRemoteUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uri");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AssociatedPhoto _item;
        final Long _tmpId;
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_columnIndexOfId);
        }
        final long _tmpAssociatedId;
        _tmpAssociatedId = _cursor.getLong(_columnIndexOfAssociatedId);
        final long _tmpAssociationEnum;
        // association_enum is read as a long and passed through unchanged. It is not turned into
        // an enum here.
        _tmpAssociationEnum = _cursor.getLong(_columnIndexOfAssociationEnum);
        final String _tmpContentUri;
        _tmpContentUri = _cursor.getString(_columnIndexOfContentUri);
        final long _tmpLastEditTimeStamp;
        _tmpLastEditTimeStamp = _cursor.getLong(_columnIndexOfLastEditTimeStamp);
        final long _tmpLastSyncTimeStamp;
        _tmpLastSyncTimeStamp = _cursor.getLong(_columnIndexOfLastSyncTimeStamp);
        final String _tmpRemoteUri;
        // A NULL remote_uri stays null in the AssociatedPhoto.
        if (_cursor.isNull(_columnIndexOfRemoteUri)) {
          _tmpRemoteUri = null;
        } else {
          _tmpRemoteUri = _cursor.getString(_columnIndexOfRemoteUri);
        }
        // The arguments must match AssociatedPhoto's constructor order, in which the edit stamp
        // comes before the sync stamp, the reverse of the Photo mapping.
        _item = new AssociatedPhoto(_tmpId,_tmpAssociatedId,_tmpAssociationEnum,_tmpContentUri,_tmpLastEditTimeStamp,_tmpLastSyncTimeStamp,_tmpRemoteUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Passes the link to SkillMeetingAssociatedPhotoInsertAdapter.insert within a transaction. How
   * conflicts are handled is set by that adapter.
   */
  @Override
  public void updateItem(final AssociatedPhoto link) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfAssociatedPhoto.insert(link);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Takes an AssociatedPhoto.Sent rather than an AssociatedPhoto, and passes it to
   * AssociatedPhotoUpdateAdapter.handle within a transaction.
   */
  @Override
  public void deleteEntry(final AssociatedPhoto.Sent linkRemote) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfAssociatedPhoto.handle(linkRemote);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Uses the same SQL and binding order as findRange, but returns a Flow that runs
   * AssociatedPhotoQueryCallable again each time associated_photo changes.
   */
  @Override
  public kotlinx.coroutines.flow.Flow findOne(final long id, final long assocEnum) {
    final String _sql = "SELECT * FROM associated_photo WHERE associated_id=? AND association_enum=?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, assocEnum);
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"associated_photo"},new AssociatedPhotoQueryCallable(this, _statement, 1));
  }

  /**
   * Returns a Flow of photos whose date text lies between lower and upper, both inclusive, sorted
   * by date. SQLite compares these TEXT values character by character, so with lower "a" and upper
   * "c" the values "b" and "c" match but "ca" does not. The range therefore works only if the
   * stored format sorts the same way as the values it represents.
   */
  @Override
  public kotlinx.coroutines.flow.Flow findPair(final String lower, final String upper) {
    final String _sql = "SELECT * FROM photo WHERE date >=? AND date<=? ORDER BY date";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, lower);
    _argIndex = 2;
    _statement.bindString(_argIndex, upper);
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"photo"},new PhotoQueryCallable(this, _statement, 1));
  }

  /**
   * Returns a Flow of one job's photos ordered by date, with _id breaking ties so that equal dates
   * keep a stable order. It re-emits whenever the photo table changes.
   */
  @Override
  public kotlinx.coroutines.flow.Flow findById(final long jobId) {
    final String _sql = "SELECT * FROM photo WHERE job_id = ? ORDER BY date, _id";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"photo"},new MaintenanceRequestQueries(0, this, _statement));
  }

  /**
   * Blocking list of a job's photos that were edited since their last sync. Unlike findAllPending,
   * ready_to_send is not checked, so rows not yet marked ready are included as well.
   */
  @Override
  public ArrayList findAllByParent(final long jobId) {
    final String _sql = "SELECT * FROM photo WHERE last_edit_time_stamp>last_sync_time_stamp AND job_id= ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    this.__db.assertNotSuspendingTransaction();
    // The query runs outside any transaction, so concurrent writes may land between calls to this
    // method and to others.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
    try {
      final int _columnIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _columnIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _columnIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _columnIndexOfLastSyncTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _columnIndexOfLastEditTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _columnIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _columnIndexOfContentUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
      final int _columnIndexOfContentUriAnnotations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri_annotations");
      final int _columnIndexOfStorageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storage_url");
      final int _columnIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Photo _item;
        final Long _tmpId;
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_columnIndexOfId);
        }
        final long _tmpJobId;
        _tmpJobId = _cursor.getLong(_columnIndexOfJobId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_columnIndexOfDate);
        final long _tmpLastSyncTimeStamp;
        _tmpLastSyncTimeStamp = _cursor.getLong(_columnIndexOfLastSyncTimeStamp);
        final long _tmpLastEditTimeStamp;
        _tmpLastEditTimeStamp = _cursor.getLong(_columnIndexOfLastEditTimeStamp);
        final Boolean _tmpReadyToSend;
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfReadyToSend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfReadyToSend);
        }
        _tmpReadyToSend = _tmp == null ? null : _tmp != 0;
        final String _tmpContentUri;
        _tmpContentUri = _cursor.getString(_columnIndexOfContentUri);
        final String _tmpContentUriAnnotations;
        if (_cursor.isNull(_columnIndexOfContentUriAnnotations)) {
          _tmpContentUriAnnotations = null;
        } else {
          _tmpContentUriAnnotations = _cursor.getString(_columnIndexOfContentUriAnnotations);
        }
        final String _tmpStorageUrl;
        if (_cursor.isNull(_columnIndexOfStorageUrl)) {
          _tmpStorageUrl = null;
        } else {
          _tmpStorageUrl = _cursor.getString(_columnIndexOfStorageUrl);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_columnIndexOfNotes);
        }
        // The mapping is identical to findAll's and must stay in step with it.
        _item = new Photo(_tmpId,_tmpJobId,_tmpDate,_tmpLastSyncTimeStamp,_tmpLastEditTimeStamp,_tmpReadyToSend,_tmpContentUri,_tmpContentUriAnnotations,_tmpStorageUrl,_tmpNotes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of a job's photos whose ready_to_send is exactly 0. Rows with a NULL flag are
   * not returned, because NULL = 0 is not true in SQL.
   */
  @Override
  public ArrayList findByJob(final long jobId) {
    final String _sql = "SELECT * FROM photo WHERE job_id=? AND ready_to_send=0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
    try {
      final int _columnIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _columnIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _columnIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _columnIndexOfLastSyncTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _columnIndexOfLastEditTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _columnIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _columnIndexOfContentUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
      final int _columnIndexOfContentUriAnnotations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri_annotations");
      final int _columnIndexOfStorageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storage_url");
      final int _columnIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Photo _item;
        final Long _tmpId;
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_columnIndexOfId);
        }
        final long _tmpJobId;
        _tmpJobId = _cursor.getLong(_columnIndexOfJobId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_columnIndexOfDate);
        final long _tmpLastSyncTimeStamp;
        _tmpLastSyncTimeStamp = _cursor.getLong(_columnIndexOfLastSyncTimeStamp);
        final long _tmpLastEditTimeStamp;
        _tmpLastEditTimeStamp = _cursor.getLong(_columnIndexOfLastEditTimeStamp);
        final Boolean _tmpReadyToSend;
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfReadyToSend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfReadyToSend);
        }
        _tmpReadyToSend = _tmp == null ? null : _tmp != 0;
        final String _tmpContentUri;
        _tmpContentUri = _cursor.getString(_columnIndexOfContentUri);
        final String _tmpContentUriAnnotations;
        if (_cursor.isNull(_columnIndexOfContentUriAnnotations)) {
          _tmpContentUriAnnotations = null;
        } else {
          _tmpContentUriAnnotations = _cursor.getString(_columnIndexOfContentUriAnnotations);
        }
        final String _tmpStorageUrl;
        if (_cursor.isNull(_columnIndexOfStorageUrl)) {
          _tmpStorageUrl = null;
        } else {
          _tmpStorageUrl = _cursor.getString(_columnIndexOfStorageUrl);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_columnIndexOfNotes);
        }
        // Every Photo built here carries a ready flag of false, because of the WHERE clause.
        _item = new Photo(_tmpId,_tmpJobId,_tmpDate,_tmpLastSyncTimeStamp,_tmpLastEditTimeStamp,_tmpReadyToSend,_tmpContentUri,_tmpContentUriAnnotations,_tmpStorageUrl,_tmpNotes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of a job's photos whose edit stamp is strictly below the sync stamp and whose
   * date column equals name. A row with edit 100 and sync 100 is left out. The string parameter is
   * matched against date.
   */
  @Override
  public ArrayList findByNameFor(final long jobId, final String name) {
    final String _sql = "SELECT * FROM photo WHERE last_edit_time_stamp<last_sync_time_stamp AND job_id= ? AND date=?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, jobId);
    _argIndex = 2;
    // The name argument fills the date placeholder, the second position after job_id.
    _statement.bindString(_argIndex, name);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
    try {
      final int _columnIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _columnIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _columnIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _columnIndexOfLastSyncTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _columnIndexOfLastEditTimeStamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _columnIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _columnIndexOfContentUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
      final int _columnIndexOfContentUriAnnotations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri_annotations");
      final int _columnIndexOfStorageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storage_url");
      final int _columnIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Photo _item;
        final Long _tmpId;
        if (_cursor.isNull(_columnIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_columnIndexOfId);
        }
        final long _tmpJobId;
        _tmpJobId = _cursor.getLong(_columnIndexOfJobId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_columnIndexOfDate);
        final long _tmpLastSyncTimeStamp;
        _tmpLastSyncTimeStamp = _cursor.getLong(_columnIndexOfLastSyncTimeStamp);
        final long _tmpLastEditTimeStamp;
        _tmpLastEditTimeStamp = _cursor.getLong(_columnIndexOfLastEditTimeStamp);
        final Boolean _tmpReadyToSend;
        final Integer _tmp;
        if (_cursor.isNull(_columnIndexOfReadyToSend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_columnIndexOfReadyToSend);
        }
        _tmpReadyToSend = _tmp == null ? null : _tmp != 0;
        final String _tmpContentUri;
        _tmpContentUri = _cursor.getString(_columnIndexOfContentUri);
        final String _tmpContentUriAnnotations;
        if (_cursor.isNull(_columnIndexOfContentUriAnnotations)) {
          _tmpContentUriAnnotations = null;
        } else {
          _tmpContentUriAnnotations = _cursor.getString(_columnIndexOfContentUriAnnotations);
        }
        final String _tmpStorageUrl;
        if (_cursor.isNull(_columnIndexOfStorageUrl)) {
          _tmpStorageUrl = null;
        } else {
          _tmpStorageUrl = _cursor.getString(_columnIndexOfStorageUrl);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_columnIndexOfNotes);
        }
        _item = new Photo(_tmpId,_tmpJobId,_tmpDate,_tmpLastSyncTimeStamp,_tmpLastEditTimeStamp,_tmpReadyToSend,_tmpContentUri,_tmpContentUriAnnotations,_tmpStorageUrl,_tmpNotes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Passes a PhotoState.Photo to AssociatedPhotoInsertionAdapter.insert within a transaction, so
   * that value is all or nothing.
   */
  @Override
  public void saveBatch(final PhotoState.Photo transmission) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfTransmission.insert(transmission);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Uses the same acquire, transaction and release sequence as deleteBetween. Here time fills the
   * first placeholder and id the second, so markSynced(7, 900) binds 900 and then 7.
   */
  @Override
  public void markSynced(final long id, final long time) {
    this.__db.assertNotSuspendingTransaction();
    final androidx.room.SharedSQLiteStatement _stmt = this.__preparedStmtOfMarkSynced;
    androidx.sqlite.db.SupportSQLiteStatement _stmt_0 = _stmt.acquire();
    _stmt_0.bindLong(1, time);
    _stmt_0.bindLong(2, id);
    try {
      this.__db.beginTransaction();
      try {
        _stmt_0.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      _stmt.release(_stmt_0);
    }
  }

  /**
   * Returns LiveData over transmission rows for the given associated id whose type is PHOTO. Room
   * runs TransmissionQueryCallable again whenever the transmission table is invalidated and the
   * LiveData is observed.
   */
  @Override
  public androidx.lifecycle.LiveData loadSnapshot(final long id) {
    final String _sql = "SELECT * FROM transmission WHERE associated_id=? AND transmission_type=?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // The type is fixed, so the switch below always takes its PHOTO branch and binds the string
    // "PHOTO".
    final TransmissionType _tmp = TransmissionType.PHOTO;
    String _result;
    // Each enum constant becomes its own name as text. This must stay the inverse of
    // __TransmissionType_stringToEnum, or rows written under one spelling could not be read back.
    switch (_tmp) {
      case NONE: _result = "NONE"; break;
      case INSPECTION: _result = "INSPECTION"; break;
      case DIARY: _result = "DIARY"; break;
      case FORM: _result = "FORM"; break;
      case PDF_FORM: _result = "PDF_FORM"; break;
      case FUEL_TRANSFER: _result = "FUEL_TRANSFER"; break;
      case JHA: _result = "JHA"; break;
      case INCIDENT: _result = "INCIDENT"; break;
      case MATERIAL: _result = "MATERIAL"; break;
      case MAINTENANCE_REQUEST: _result = "MAINTENANCE_REQUEST"; break;
      case MEETING: _result = "MEETING"; break;
      case NEAR_MISS: _result = "NEAR_MISS"; break;
      case OBSERVATION: _result = "OBSERVATION"; break;
      case PHOTO: _result = "PHOTO"; break;
      case TM_REPORT: _result = "TM_REPORT"; break;
      case SKILL: _result = "SKILL"; break;
      case TIME_CARD: _result = "TIME_CARD"; break;
      // This branch can only be reached by a constant that has no case listed above.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmp);
    }
    _statement.bindString(_argIndex, _result);
    final androidx.room.RoomDatabase _db = this.__db;
    // The table list names only transmission, so writes to photo or associated_photo do not
    // refresh this LiveData.
    return _db.getInvalidationTracker().createLiveData(new String[] {"transmission"}, false, new TransmissionQueryCallable(this, _statement, 1));
  }

  /**
   * Uses the same shared-statement pattern as deleteById, but binds one string. How many rows a
   * guid removes is decided by the statement's SQL.
   */
  @Override
  public void deleteByGuid(final String guid) {
    this.__db.assertNotSuspendingTransaction();
    final androidx.room.SharedSQLiteStatement _stmt = this.__preparedStmtOfDeleteByGuid;
    androidx.sqlite.db.SupportSQLiteStatement _stmt_0 = _stmt.acquire();
    _stmt_0.bindString(1, guid);
    try {
      this.__db.beginTransaction();
      try {
        _stmt_0.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      _stmt.release(_stmt_0);
    }
  }

  /**
   * Binds the id as the single placeholder and runs the shared statement in a transaction. If it
   * throws, the change is rolled back and the statement is still released.
   */
  @Override
  public void deleteById(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final androidx.room.SharedSQLiteStatement _stmt = this.__preparedStmtOfDeleteById;
    androidx.sqlite.db.SupportSQLiteStatement _stmt_0 = _stmt.acquire();
    _stmt_0.bindLong(1, id);
    try {
      this.__db.beginTransaction();
      try {
        _stmt_0.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      _stmt.release(_stmt_0);
    }
  }

  // Maps a stored transmission_type value back to its enum constant.
  public static TransmissionType __TransmissionType_stringToEnum(final PhotoDao_Impl dao, final String _value) {
    // The string switch is an exact, case-sensitive match. "PHOTO" returns TransmissionType.PHOTO,
    // while "photo" falls to the default. A null value throws NullPointerException before any case
    // is tested. The dao parameter is not read.
    switch(_value) {
      case "NONE": return TransmissionType.NONE;
      case "INSPECTION": return TransmissionType.INSPECTION;
      case "DIARY": return TransmissionType.DIARY;
      case "FORM": return TransmissionType.FORM;
      case "PDF_FORM": return TransmissionType.PDF_FORM;
      case "FUEL_TRANSFER": return TransmissionType.FUEL_TRANSFER;
      case "JHA": return TransmissionType.JHA;
      case "INCIDENT": return TransmissionType.INCIDENT;
      case "MATERIAL": return TransmissionType.MATERIAL;
      case "MAINTENANCE_REQUEST": return TransmissionType.MAINTENANCE_REQUEST;
      case "MEETING": return TransmissionType.MEETING;
      case "NEAR_MISS": return TransmissionType.NEAR_MISS;
      case "OBSERVATION": return TransmissionType.OBSERVATION;
      case "PHOTO": return TransmissionType.PHOTO;
      case "TM_REPORT": return TransmissionType.TM_REPORT;
      case "SKILL": return TransmissionType.SKILL;
      case "TIME_CARD": return TransmissionType.TIME_CARD;
      // Any text without a case here, including a constant's name with different casing, ends the
      // row mapping with this exception rather than returning a default.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
