/*
 * Each call runs the statement on the DAO's database and turns every row into a Photo, collecting
 * them in an ArrayList that is empty, not null, when nothing matches. All ten column indexes are
 * looked up by name before the loop, so a missing column throws before any Photo is built. The
 * cursor is closed in finally whatever happens during mapping. The statement is kept for repeated
 * calls and released only in finalize.
 */
package callables;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dao.PhotoDao_Impl;
import app.model3.Photo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Lists the photo rows PhotoDao_Impl's observed query selects, with the same column mapping as its
 * blocking reads.
 */
public final class PhotoQueryCallable implements Callable<Object> {
  public final PhotoDao_Impl dao;
  public final RoomSQLiteQuery statement;
  public final int kind;

  public PhotoQueryCallable(PhotoDao_Impl dao, RoomSQLiteQuery statement, int kind) {
    this.dao = dao;
    this.statement = statement;
    this.kind = kind;
  }

  @Override
  public Object call() {
    final Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false);
    try {
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _columnIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _columnIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _columnIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _columnIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _columnIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _columnIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
      final int _columnIndexOfContentUriAnnotations = CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri_annotations");
      final int _columnIndexOfStorageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_url");
      final int _columnIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The nullable columns are _id, ready_to_send, content_uri_annotations, storage_url and
        // notes, and each is read only after an isNull check. job_id, date, both timestamps and
        // content_uri are read without one.
        final Long _tmpId = _cursor.isNull(_columnIndexOfId) ? null : _cursor.getLong(_columnIndexOfId);
        // NULL stays null instead of becoming false; any nonzero value reads as true.
        final Boolean _tmpReadyToSend = _cursor.isNull(_columnIndexOfReadyToSend) ? null : _cursor.getInt(_columnIndexOfReadyToSend) != 0;
        final String _tmpContentUriAnnotations = _cursor.isNull(_columnIndexOfContentUriAnnotations) ? null : _cursor.getString(_columnIndexOfContentUriAnnotations);
        final String _tmpStorageUrl = _cursor.isNull(_columnIndexOfStorageUrl) ? null : _cursor.getString(_columnIndexOfStorageUrl);
        final String _tmpNotes = _cursor.isNull(_columnIndexOfNotes) ? null : _cursor.getString(_columnIndexOfNotes);
        // Arguments follow the same order as the column lookups above, from id through notes. The
        // two timestamps are both longs, so a change to Photo's parameter order must be mirrored
        // here, or they would swap without a compile error.
        _result.add(new Photo(_tmpId, _cursor.getLong(_columnIndexOfJobId), _cursor.getString(_columnIndexOfDate), _cursor.getLong(_columnIndexOfLastSyncTimeStamp), _cursor.getLong(_columnIndexOfLastEditTimeStamp), _tmpReadyToSend, _cursor.getString(_columnIndexOfContentUri), _tmpContentUriAnnotations, _tmpStorageUrl, _tmpNotes));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    this.statement.release();
  }
}
