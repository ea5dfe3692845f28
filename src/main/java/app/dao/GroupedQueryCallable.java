package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.Incident;
import app.model3.NoteIndexPhrases;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import io.getstream.chat.android.models.SyncStatus;
import io.getstream.chat.android.offline.repository.database.internal.ChatDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs one of four jobs chosen by kind. statement is a RoomSQLiteQuery for kinds 0, 2 and the
 * default, and an Incident for kind 1. Kind 0 keeps its query for repeated calls and releases it
 * only on finalization.
 */
public final class GroupedQueryCallable implements Callable {
   public final int kind;
   public final java.lang.Object source;
   public final java.lang.Object statement;
   
   public GroupedQueryCallable(final int kind, final java.lang.Object source, final java.lang.Object statement) {
      this.kind = kind;
      this.source = source;
      this.statement = statement;
   }

   @Override
   public java.lang.Object call() {
      switch (this.kind) {
         case 0: {
            // Only the cursor is closed in this branch. The query is not released, so the same
            // bound query can run again.
            Cursor _cursor = DBUtil.query(((DiaryStore)this.source).database, (RoomSQLiteQuery)this.statement, false);

            ArrayList _result;
            try {
               int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
               int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobID");
               int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitID");
               int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
               int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
               int _cursorIndexOfParentGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentGUID");
               int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
               // An empty result gives an empty list, never null.
               _result = new ArrayList(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  // GUID, Code and Description have no NULL check, so getString yields null for a
                  // NULL column.
                  String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                  Long _tmpJobId = _cursor.isNull(_cursorIndexOfJobId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfJobId));
                  Long _tmpBusinessUnitId = _cursor.isNull(_cursorIndexOfBusinessUnitId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBusinessUnitId));
                  String _tmpCode = _cursor.getString(_cursorIndexOfCode);
                  String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                  Long _tmpSort = _cursor.isNull(_cursorIndexOfSort) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSort));
                  String _tmpParentGuid = _cursor.isNull(_cursorIndexOfParentGuid) ? null : _cursor.getString(_cursorIndexOfParentGuid);
                  Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfIsActive)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                  }

                  // IsActive has three states: NULL stays null, 0 gives false, and any other value
                  // gives true.
                  Boolean _tmpIsActive = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                  _result.add(new NoteIndexPhrases(
                     _tmpGuid, _tmpJobId, _tmpBusinessUnitId, _tmpCode, _tmpDescription, _tmpType, _tmpSort, _tmpParentGuid, _tmpIsActive
                  ));
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }
         case 1: {
            IncidentDaoImpl _dao = (IncidentDaoImpl)this.source;
            RoomDatabase _db = _dao.__db;
            // The insert runs in a transaction. If h throws, the transaction is rolled back and
            // the exception propagates, so no value is returned.
            _db.beginTransaction();

            Long _result;
            try {
               _result = _dao.incidentInsertion.h((Incident)this.statement);
               _db.setTransactionSuccessful();
            } finally {
               _db.endTransaction();
            }

            return _result;
         }
         case 2: {
            MobileRoomDatabase_Impl _db = ((JobDataSourceImpl)this.source).database;
            RoomSQLiteQuery _statement = (RoomSQLiteQuery)this.statement;
            Cursor _cursor_1 = DBUtil.query(_db, _statement, false);

            Boolean _result;
            boolean _tmpFlag;
            try {
               // Reads column 0 of the first row only, and a non-zero value gives true.
               if (_cursor_1.moveToFirst()) {
                  int _tmpValue = _cursor_1.getInt(0);
                  if (_tmpValue != 0) {
                     _tmpFlag = true;
                  } else {
                     _tmpFlag = false;
                  }

                  Boolean _tmpBoxed = _tmpFlag;
                  _result = _tmpBoxed;
               } else {
                  // An empty result gives false rather than null, so callers always receive a
                  // Boolean.
                  Boolean _tmpFalse = false;
                  _result = _tmpFalse;
               }
            } finally {
               _cursor_1.close();
               _statement.release();
            }

            return _result;
         }
         default: {
            uf.j_2 _reactionDao = (uf.j_2)this.source;
            ChatDatabase_Impl _chatDb = _reactionDao.a;
            RoomSQLiteQuery _statement = (RoomSQLiteQuery)this.statement;
            Cursor _cursor_2 = DBUtil.query(_chatDb, _statement, false);

            java.lang.Object _result;
            try {
               int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor_2, "messageId");
               int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor_2, "userId");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor_2, "type");
               int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor_2, "score");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor_2, "createdAt");
               int _cursorIndexOfCreatedLocallyAt = CursorUtil.getColumnIndexOrThrow(_cursor_2, "createdLocallyAt");
               int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor_2, "updatedAt");
               int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor_2, "deletedAt");
               int _cursorIndexOfEnforceUnique = CursorUtil.getColumnIndexOrThrow(_cursor_2, "enforceUnique");
               int _cursorIndexOfExtraData = CursorUtil.getColumnIndexOrThrow(_cursor_2, "extraData");
               int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor_2, "syncStatus");
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_2, "id");
               // Declared outside the row block so it stays null when extraData is NULL. That null
               // is still passed to the converter.
               String _tmpExtraDataJson = null;
               _result = null;
               // Only the first row is mapped. An empty result returns null.
               if (_cursor_2.moveToFirst()) {
                  String _tmpMessageId;
                  if (_cursor_2.isNull(_cursorIndexOfMessageId)) {
                     _tmpMessageId = null;
                  } else {
                     _tmpMessageId = _cursor_2.getString(_cursorIndexOfMessageId);
                  }

                  String _tmpUserId;
                  if (_cursor_2.isNull(_cursorIndexOfUserId)) {
                     _tmpUserId = null;
                  } else {
                     _tmpUserId = _cursor_2.getString(_cursorIndexOfUserId);
                  }

                  String _tmpType;
                  if (_cursor_2.isNull(_cursorIndexOfType)) {
                     _tmpType = null;
                  } else {
                     _tmpType = _cursor_2.getString(_cursorIndexOfType);
                  }

                  // score has no NULL check, so a NULL reads as 0.
                  int _tmpScore = _cursor_2.getInt(_cursorIndexOfScore);
                  Long _tmp;
                  if (_cursor_2.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor_2.getLong(_cursorIndexOfCreatedAt);
                  }

                  // Each timestamp is read as a nullable Long and passed on as is, so a NULL
                  // column reaches J4.a_2.h as null.
                  Date _tmpCreatedAt = J4.a_2.h(_tmp);
                  if (_cursor_2.isNull(_cursorIndexOfCreatedLocallyAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor_2.getLong(_cursorIndexOfCreatedLocallyAt);
                  }

                  Date _tmpCreatedLocallyAt = J4.a_2.h(_tmp);
                  if (_cursor_2.isNull(_cursorIndexOfUpdatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor_2.getLong(_cursorIndexOfUpdatedAt);
                  }

                  Date _tmpUpdatedAt = J4.a_2.h(_tmp);
                  if (_cursor_2.isNull(_cursorIndexOfDeletedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor_2.getLong(_cursorIndexOfDeletedAt);
                  }

                  Date _tmpDeletedAt = J4.a_2.h(_tmp);
                  boolean _tmpEnforceUnique;
                  // Any non-zero value counts as true.
                  if (_cursor_2.getInt(_cursorIndexOfEnforceUnique) != 0) {
                     _tmpEnforceUnique = true;
                  } else {
                     _tmpEnforceUnique = false;
                  }

                  if (!_cursor_2.isNull(_cursorIndexOfExtraData)) {
                     _tmpExtraDataJson = _cursor_2.getString(_cursorIndexOfExtraData);
                  }

                  Map<String, java.lang.Object> _tmpExtraData = _reactionDao.d.b(_tmpExtraDataJson);
                  // A null map from the converter is rejected. The finally block still closes the
                  // cursor and releases the statement.
                  if (_tmpExtraData == null) {
                     throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
                  }

                  int _tmpSyncStatusValue = _cursor_2.getInt(_cursorIndexOfSyncStatus);
                  _reactionDao.e.getClass();
                  SyncStatus _tmpSyncStatus = lf.g_2.a(_tmpSyncStatusValue);
                  uf.k_2 _reaction = new uf.k_2(
                     _tmpMessageId, _tmpUserId, _tmpType, _tmpScore, _tmpCreatedAt, _tmpCreatedLocallyAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpEnforceUnique, _tmpExtraData, _tmpSyncStatus
                  );
                  // id is not a constructor argument and is assigned after construction. It is
                  // read with no NULL check, so a NULL becomes 0.
                  _reaction.l = _cursor_2.getInt(_cursorIndexOfId);
                  _result = _reaction;
               }
            } finally {
               _cursor_2.close();
               _statement.release();
            }

            return _result;
         }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Only kind 0 keeps its query past call(). The other kinds released it already or never held
      // one, so they just chain to super.
      if (this.kind != 0) {
         super.finalize();
      } else {
         ((RoomSQLiteQuery)this.statement).release();
      }
   }
}
