/*
 * Runs the given Room statement on the DAO's database each time call is invoked and maps every
 * cursor row to an AssociatedPhoto, returning them in an ArrayList. All column indexes are
 * resolved by name once, before the row loop, so a missing column throws before any row is read.
 * The cursor is closed in finally even if mapping throws. The statement is released only in
 * finalize, so the same statement can run again on every call.
 */
package callables;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dao.PhotoDao_Impl;
import app.model3.AssociatedPhoto;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Lists the associated_photo rows PhotoDao_Impl's observed query selects. remote_uri is the only
 * column read with a null check.
 */
public final class AssociatedPhotoQueryCallable implements Callable<Object> {
  public final PhotoDao_Impl dao;
  public final RoomSQLiteQuery statement;
  public final int kind;

  public AssociatedPhotoQueryCallable(PhotoDao_Impl dao, RoomSQLiteQuery statement, int kind) {
    this.dao = dao;
    this.statement = statement;
    this.kind = kind;
  }

  @Override
  public Object call() {
    final Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false);
    try {
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _columnIndexOfAssociatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_id");
      final int _columnIndexOfAssociationEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "association_enum");
      final int _columnIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
      final int _columnIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
      final int _columnIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
      final int _columnIndexOfRemoteUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_uri");
      // The list is sized to the row count up front, and an empty result gives an empty list, not
      // null.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpId = _cursor.isNull(_columnIndexOfId) ? null : _cursor.getLong(_columnIndexOfId);
        // Besides remote_uri, _id is also checked for NULL, because AssociatedPhoto takes it as a
        // nullable Long.
        final String _tmpRemoteUri = _cursor.isNull(_columnIndexOfRemoteUri) ? null : _cursor.getString(_columnIndexOfRemoteUri);
        _result.add(new AssociatedPhoto(_tmpId, _cursor.getLong(_columnIndexOfAssociatedId), _cursor.getLong(_columnIndexOfAssociationEnum), _cursor.getString(_columnIndexOfContentUri), _cursor.getLong(_columnIndexOfLastEditTimeStamp), _cursor.getLong(_columnIndexOfLastSyncTimeStamp), _tmpRemoteUri));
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
