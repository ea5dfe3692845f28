/*
 * Kind 0 turns every row of a query on a DiaryStore's database into a NoteIndexPhrases list; kind
 * 1 inserts an Incident through the IncidentDaoImpl in a transaction and returns the new row id;
 * any other kind reads the first column of the first row as a Boolean. The runtime type of source
 * and statement must match the kind, because call casts both without checks.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.Incident;
import app.model3.NoteIndexPhrases;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs one of three jobs chosen by kind. statement is a RoomSQLiteQuery for kinds 0 and 2 (the
 * default), and an Incident for kind 1. Kind 0 keeps its query for repeated calls and releases it
 * only on finalization.
 */
public final class GroupedQueryCallable implements Callable {
   /**
    * Chooses the branch in call and whether finalize releases statement; any value other than 0 or
    * 1 takes the default branch.
    */
   public final int kind;
   /**
    * Must be a DiaryStore for kind 0, an IncidentDaoImpl for kind 1 and a JobDataSourceImpl for
    * any other kind; a mismatch throws ClassCastException in call.
    */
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
            Cursor _cursor = DBUtil.query(((DiaryStore)this.source).__db, (RoomSQLiteQuery)this.statement, false);

            ArrayList _result;
            try {
               // Each lookup throws if the result lacks that column name, so a query that projects
               // different columns fails before any row is read.
               int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "GUID");
               int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobID");
               int _cursorIndexOfBusinessUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "BusinessUnitID");
               int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
               int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "Sort");
               int _cursorIndexOfParentGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentGUID");
               int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActive");
               // The list is sized from the row count up front; the finally below closes the
               // cursor even when a lookup or read throws.
               _result = new ArrayList(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  // GUID, Code and Description are read without an isNull check, unlike the
                  // nullable columns that follow.
                  String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                  // isNull is checked first so a NULL cell becomes null rather than whatever
                  // number getLong would give for it.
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

                  // IsActive is stored as an integer: NULL gives null, 0 gives false and any other
                  // value, such as 1 or 2, gives true.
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
            // The insert runs in a transaction. If insertAndReturnId throws, the transaction is rolled back and
            // the exception propagates, so no value is returned.
            _db.beginTransaction();

            Long _result;
            try {
               // The row id comes back boxed as a Long and is returned only after endTransaction
               // has committed.
               _result = _dao.incidentAttachmentUpdate3_1.insertAndReturnId((Incident)this.statement);
               _db.setTransactionSuccessful();
            } finally {
               _db.endTransaction();
            }

            return _result;
         }
         default: {
            MobileRoomDatabase_Impl _db = ((JobDataSourceImpl)this.source).database;
            RoomSQLiteQuery _statement = (RoomSQLiteQuery)this.statement;
            Cursor _cursor_1 = DBUtil.query(_db, _statement, false);

            Boolean _result;
            boolean _tmpFlag;
            try {
               // Only the first column of the first row is read; for example a value of 3 gives
               // true, 0 gives false, and an empty result also gives false.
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
                  Boolean _tmpFalse = false;
                  _result = _tmpFalse;
               }
            } finally {
               _cursor_1.close();
               // The default kind releases its query here at the end of each call, which is why
               // finalize only delegates to super for it.
               _statement.release();
            }

            return _result;
         }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Kind 1 holds an Incident rather than a query and the default kind released its query in
      // call, so only kind 0 releases here.
      if (this.kind != 0) {
         super.finalize();
      } else {
         ((RoomSQLiteQuery)this.statement).release();
      }
   }
}
