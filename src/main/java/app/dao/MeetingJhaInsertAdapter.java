/*
 * Writes JhaRecordLink pairs into meeting_jha, binding meetingId and jhaId to its two
 * placeholders; INSERT OR REPLACE lets a conflicting row be replaced by the new pair.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.JhaRecordLink;

public final class MeetingJhaInsertAdapter extends EntityInsertionAdapter {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `meeting_jha` (`meeting_id`,`jha_id`) VALUES (?,?)";
   }

   @Override
   public void bind(final SupportSQLiteStatement stmt, final Object value) {
      JhaRecordLink link = (JhaRecordLink)value;
      // Both ids are widened to long and bound in the column order of createQuery.
      stmt.bindLong(1, (long)link.meetingId);
      stmt.bindLong(2, (long)link.jhaId);
   }

   public MeetingJhaInsertAdapter(final RoomDatabase database) {
      super(database);
   }
}
