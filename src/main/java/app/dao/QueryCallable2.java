/*
 * Kind 0 maps every row of a query on a DiaryStore's database into a list of Diary objects; any
 * other kind reads at most the first row into an AvailableModule, or returns null when there is
 * none. The source is cast by kind inside call, and the kind decides whether the statement is
 * released in call or in finalize.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model3.AvailableModule;
import app.model3.Diary;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of two read queries, chosen by kind, against the database held by source. Kind 0
 * keeps its statement across calls and releases it only on finalization. Kind 1 releases it
 * at the end of each call.
 */
public final class QueryCallable2 implements Callable {
   /**
    * 0 selects the Diary list branch; every other value selects the AvailableModule branch.
    */
   public final int kind;
   /**
    * For kind 0 this must be a DiaryStore, or the cast in call throws ClassCastException.
    */
   public final java.lang.Object source;
   public final RoomSQLiteQuery statement;
   
   /**
    * The kind comes last in the argument order here, after source and statement.
    */
   public QueryCallable2(final java.lang.Object source, final RoomSQLiteQuery statement, final int kind) {
      this.kind = kind;
      this.source = source;
      this.statement = statement;
   }

   @Override
   public java.lang.Object call() {
      // Any kind other than 0 takes the default branch, so source must then be a JobDataSourceImpl.
      switch (this.kind) {
         case 0: {
            // The statement is not released in this branch, so a later call can run it again.
            Cursor _cursor = DBUtil.query(((DiaryStore)this.source).__db, this.statement, false);

            ArrayList _result;
            try {
               // Each lookup throws if the result lacks that column name, before any row is read.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
               int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
               int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobID");
               int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "EntryDate");
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
               int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
               int _cursorIndexOfWorkingConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkingConditions");
               int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
               int _cursorIndexOfWeatherIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherIconName");
               int _cursorIndexOfLastEditTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time_stamp");
               int _cursorIndexOfLastSyncTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time_stamp");
               int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
               // The list is sized from the row count, and the finally below closes the cursor
               // even if a read throws.
               _result = new ArrayList(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  Long _tmpId;
                  // Only ID is treated as a nullable number here; the other long columns are read
                  // directly with getLong.
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getLong(_cursorIndexOfId);
                  }

                  long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                  long _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
                  long _tmpEntryDate = _cursor.getLong(_cursorIndexOfEntryDate);
                  String _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  long _tmpRevision = _cursor.getLong(_cursorIndexOfRevision);
                  String _tmpWorkingConditions = _cursor.getString(_cursorIndexOfWorkingConditions);
                  String _tmpNote = _cursor.getString(_cursorIndexOfNote);
                  // WeatherIconName starts as null and is read only when its cell is not NULL, the
                  // one string column handled that way.
                  String _tmpWeatherIconName = null;
                  if (!_cursor.isNull(_cursorIndexOfWeatherIconName)) {
                     _tmpWeatherIconName = _cursor.getString(_cursorIndexOfWeatherIconName);
                  }

                  long _tmpLastEditTimeStamp = _cursor.getLong(_cursorIndexOfLastEditTimeStamp);
                  long _tmpLastSyncTimeStamp = _cursor.getLong(_cursorIndexOfLastSyncTimeStamp);
                  // ready_to_send is passed on as a long, with no conversion to a boolean.
                  long _tmpReadyToSend = _cursor.getLong(_cursorIndexOfReadyToSend);
                  _result.add(new Diary(
                     _tmpId,
                     _tmpUserId,
                     _tmpJobId,
                     _tmpEntryDate,
                     _tmpDate,
                     _tmpRevision,
                     _tmpWorkingConditions,
                     _tmpNote,
                     _tmpWeatherIconName,
                     _tmpLastEditTimeStamp,
                     _tmpLastSyncTimeStamp,
                     _tmpReadyToSend
                  ));
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }
         default: {
            MobileRoomDatabase_Impl _db = ((JobDataSourceImpl)this.source).database;
            Cursor _cursor_1 = DBUtil.query(_db, this.statement, false);

            AvailableModule _result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "_id");
               int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor_1, "module_name");
               int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor_1, "is_available");
               // Only the first row is used, and any further rows are ignored; an empty result
               // leaves the result null.
               if (_cursor_1.moveToFirst()) {
                  Long _tmpId;
                  if (_cursor_1.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor_1.getLong(_cursorIndexOfId);
                  }

                  String _tmpModuleName = _cursor_1.getString(_cursorIndexOfModuleName);
                  boolean _tmpIsAvailable;
                  // is_available maps 0 to false and any other value, for example 1, to true.
                  if (_cursor_1.getInt(_cursorIndexOfIsAvailable) != 0) {
                     _tmpIsAvailable = true;
                  } else {
                     _tmpIsAvailable = false;
                  }

                  _result = new AvailableModule(_tmpId, _tmpModuleName, _tmpIsAvailable);
               } else {
                  _result = null;
               }
            } finally {
               _cursor_1.close();
               // The release sits in the finally, so it happens on every call of this kind,
               // including one that throws.
               this.statement.release();
            }

            return _result;
         }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Only kind 0 releases its statement here, because the other kind has already released it in
      // call.
      if (this.kind != 0) {
         super.finalize();
      } else {
         this.statement.release();
      }
   }
}
