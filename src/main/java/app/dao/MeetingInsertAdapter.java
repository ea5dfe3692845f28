/*
 * Binds a Meeting to the seventeen placeholders of an INSERT OR IGNORE into the meeting table, so
 * a row that conflicts with an existing one is skipped rather than overwritten. Nullable fields
 * are written as SQL NULL, booleans as 1 or 0, and the PDF Uri as its string form.
 */
package app.dao;

import android.net.Uri;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Meeting;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class MeetingInsertAdapter extends EntityInsertionAdapter {
   public final MeetingDaoImpl converter;

   public MeetingInsertAdapter(final MeetingDaoImpl converter, final MobileRoomDatabase_Impl database) {
      super(database);
      this.converter = converter;
   }

   @Override
   public String createQuery() {
      // Placeholder order follows the column list here, so bind positions 1 to 17 in bind must
      // stay in the same order.
      return "INSERT OR IGNORE INTO `meeting` (`_id`,`guid`,`business_unit_id`,`job_id`,`meeting_type_guid`,`date`,`hour`,`minute`,`duration`,`ready_to_send`,`sync_time_stamp`,`is_scheduled`,`is_scheduled_for_job`,`schedule_guid`,`has_started`,`note`,`pdf_uri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(final SupportSQLiteStatement statement, final Object entity) {
      Meeting meeting = (Meeting)entity;
      // Each nullable getter is tested first because passing a null boxed value to bindLong or a
      // null text to bindString would fail; null is written with bindNull instead.
      if (meeting.getId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, meeting.getId());
      }

      statement.bindString(2, meeting.getGuid());
      statement.bindLong(3, meeting.getBusinessUnitId());
      if (meeting.getJobId() == null) {
         statement.bindNull(4);
      } else {
         statement.bindLong(4, meeting.getJobId());
      }

      if (meeting.getMeetingTypeGuid() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, meeting.getMeetingTypeGuid());
      }

      statement.bindString(6, meeting.getDate());
      if (meeting.getHour() == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, (long)meeting.getHour());
      }

      if (meeting.getMinute() == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, (long)meeting.getMinute());
      }

      if (meeting.getDuration() == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, meeting.getDuration());
      }

      // Boolean fields are stored as integers, true as 1 and false as 0.
      statement.bindLong(10, meeting.getReadyToSend() ? 1L : 0L);
      statement.bindLong(11, meeting.getSyncTimeStamp());
      statement.bindLong(12, meeting.isScheduled() ? 1L : 0L);
      statement.bindLong(13, meeting.isScheduledForJob() ? 1L : 0L);
      if (meeting.getScheduleGuid() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, meeting.getScheduleGuid());
      }

      statement.bindLong(15, meeting.getHasStarted() ? 1L : 0L);
      if (meeting.getNote() == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, meeting.getNote());
      }

      // The getClass result is unused; the call throws NullPointerException if __typeConverters is
      // null.
      this.converter.__typeConverters.getClass();
      // The Uri is stored as its toString text, and a null Uri becomes a NULL pdf_uri.
      Uri pdfUri = meeting.getPdfUri();
      String pdfUriString;
      if (pdfUri != null) {
         pdfUriString = pdfUri.toString();
      } else {
         pdfUriString = null;
      }

      if (pdfUriString == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, pdfUriString);
      }
   }
}
