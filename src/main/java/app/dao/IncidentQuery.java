/*
 * Reads one incident from the database of the IncidentDaoImpl passed in and turns the first row of
 * a prepared query into an Incident, or returns null when the query yields no row. call() first
 * resolves every column position by name, then reads each column of the first row. Nullable
 * columns map SQL NULL to Java null, the four date columns are parsed from text with
 * TypeConverters, and integer flags become booleans. The holder supplies both the database handle
 * and the converters.
 */
package app.dao;

import android.database.Cursor;

import app.database.migrations.TypeConverters;
import app.model3.Incident;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

public final class IncidentQuery implements Callable {
   /**
    * The prepared SELECT with its bound arguments; its result must include every column name
    * looked up in call().
    */
   public final androidx.room.RoomSQLiteQuery query;

   /**
    * Source of the database handle (__db) and the TypeConverters instance, both read at the start
    * of each call().
    */
   public final IncidentDaoImpl holder;

  public IncidentQuery(IncidentDaoImpl holder,
      final androidx.room.RoomSQLiteQuery query) {
    this.holder = holder;
    this.query = query;
  }

  /**
   * The finally block closes the cursor and then calls query.release(). Both happen in that order even
   * when reading a column throws.
   */
  @Override
  public Object call() {
    final MobileRoomDatabase_Impl database = holder.__db;
    final TypeConverters converters = holder.converters;
    final Incident _result;
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, query, false);
    try {
      // Every column position is resolved by name before any row is read; getColumnIndexOrThrow
      // throws if the result lacks one of these names, so a query selecting fewer columns fails
      // here rather than partway through a row.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfRecordedIncidentGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_incident_guid");
      final int _cursorIndexOfRequestId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
      final int _cursorIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
      final int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPersonInChargeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_in_charge_id");
      final int _cursorIndexOfPersonInChargePhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_in_charge_phone");
      final int _cursorIndexOfPersonInChargeEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_in_charge_email");
      final int _cursorIndexOfPersonMostFamiliarId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_most_familiar_id");
      final int _cursorIndexOfPersonMostFamiliarPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_most_familiar_phone");
      final int _cursorIndexOfPersonMostFamiliarEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_most_familiar_email");
      final int _cursorIndexOfRecordedGmtDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_gmt_date");
      final int _cursorIndexOfIncidentGmtDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "incident_gmt_date");
      final int _cursorIndexOfReportedGmtDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reported_gmt_date");
      final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
      final int _cursorIndexOfSentDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sent_date");
      final int _cursorIndexOfBusinessUnitId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
      final int _cursorIndexOfRecorderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recorder_id");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfAddress1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
      final int _cursorIndexOfAddress2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfZip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCountry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      // Only the first row becomes an Incident and any further rows are never read; with zero rows
      // moveToFirst returns false and the method returns null, so callers must handle a null
      // result.
      if (_cursor.moveToFirst()) {
        // Each nullable column follows one pattern: isNull is checked first, so a SQL NULL becomes
        // a Java null rather than whatever getLong or getString would return for it.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        final String _tmpRecordedIncidentGuid;
        if (_cursor.isNull(_cursorIndexOfRecordedIncidentGuid)) {
          _tmpRecordedIncidentGuid = null;
        } else {
          _tmpRecordedIncidentGuid = _cursor.getString(_cursorIndexOfRecordedIncidentGuid);
        }
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final Long _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getLong(_cursorIndexOfJobId);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final Long _tmpPersonInChargeId;
        if (_cursor.isNull(_cursorIndexOfPersonInChargeId)) {
          _tmpPersonInChargeId = null;
        } else {
          _tmpPersonInChargeId = _cursor.getLong(_cursorIndexOfPersonInChargeId);
        }
        final String _tmpPersonInChargePhone;
        if (_cursor.isNull(_cursorIndexOfPersonInChargePhone)) {
          _tmpPersonInChargePhone = null;
        } else {
          _tmpPersonInChargePhone = _cursor.getString(_cursorIndexOfPersonInChargePhone);
        }
        final String _tmpPersonInChargeEmail;
        if (_cursor.isNull(_cursorIndexOfPersonInChargeEmail)) {
          _tmpPersonInChargeEmail = null;
        } else {
          _tmpPersonInChargeEmail = _cursor.getString(_cursorIndexOfPersonInChargeEmail);
        }
        final Long _tmpPersonMostFamiliarId;
        if (_cursor.isNull(_cursorIndexOfPersonMostFamiliarId)) {
          _tmpPersonMostFamiliarId = null;
        } else {
          _tmpPersonMostFamiliarId = _cursor.getLong(_cursorIndexOfPersonMostFamiliarId);
        }
        final String _tmpPersonMostFamiliarPhone;
        if (_cursor.isNull(_cursorIndexOfPersonMostFamiliarPhone)) {
          _tmpPersonMostFamiliarPhone = null;
        } else {
          _tmpPersonMostFamiliarPhone = _cursor.getString(_cursorIndexOfPersonMostFamiliarPhone);
        }
        final String _tmpPersonMostFamiliarEmail;
        if (_cursor.isNull(_cursorIndexOfPersonMostFamiliarEmail)) {
          _tmpPersonMostFamiliarEmail = null;
        } else {
          _tmpPersonMostFamiliarEmail = _cursor.getString(_cursorIndexOfPersonMostFamiliarEmail);
        }
        final String _tmpRecordedGmtDate;
        if (_cursor.isNull(_cursorIndexOfRecordedGmtDate)) {
          _tmpRecordedGmtDate = null;
        } else {
          _tmpRecordedGmtDate = _cursor.getString(_cursorIndexOfRecordedGmtDate);
        }
        final OffsetDateTime _tmpRecordedGmtDate_1;
        // getClass() throws NullPointerException when converters is null, so a holder without a
        // converter fails here even though parseOffsetDateTime is called statically.
        converters.getClass();
        // The dates are stored as text and parsed here; a NULL column reaches parseOffsetDateTime
        // as null, and what comes back for null is up to that converter.
        _tmpRecordedGmtDate_1 = TypeConverters.parseOffsetDateTime(_tmpRecordedGmtDate);
        final OffsetDateTime _tmpIncidentGmtDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIncidentGmtDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfIncidentGmtDate);
        }
        _tmpIncidentGmtDate = TypeConverters.parseOffsetDateTime(_tmp_1);
        final OffsetDateTime _tmpReportedGmtDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReportedGmtDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReportedGmtDate);
        }
        _tmpReportedGmtDate = TypeConverters.parseOffsetDateTime(_tmp_2);
        // is_active and ready_to_send are read with getInt and no NULL check; any non-zero value
        // counts as true, so 1 and 2 both give true and only 0 gives false.
        final boolean _tmpIsActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_3 != 0;
        final boolean _tmpReadyToSend;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfReadyToSend);
        _tmpReadyToSend = _tmp_4 != 0;
        // sent_date is parsed like the other dates; _tmpSentDate_1 below only renames it before it
        // goes into the constructor.
        final OffsetDateTime _tmpSentDate;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSentDate);
        }
        _tmpSentDate = TypeConverters.parseOffsetDateTime(_tmp_5);
        // business_unit_id is a primitive long with no NULL branch, unlike recorder_id just after
        // it, which keeps null as a Long.
        final long _tmpBusinessUnitId;
        _tmpBusinessUnitId = _cursor.getLong(_cursorIndexOfBusinessUnitId);
        final Long _tmpRecorderId;
        if (_cursor.isNull(_cursorIndexOfRecorderId)) {
          _tmpRecorderId = null;
        } else {
          _tmpRecorderId = _cursor.getLong(_cursorIndexOfRecorderId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpAddress1;
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _tmpAddress1 = null;
        } else {
          _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        final String _tmpAddress2;
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _tmpAddress2 = null;
        } else {
          _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final OffsetDateTime _tmpSentDate_1;
        _tmpSentDate_1 = _tmpSentDate;
        // Arguments are positional: 28 values in the exact order of the Incident constructor.
        // Adding or moving a column means changing the index lookup, the read block and this call
        // together; swapping two arguments of the same type, such as a phone and an email string,
        // would still compile but mix up the fields.
        _result = new Incident(_tmpId,_tmpGuid,_tmpRecordedIncidentGuid,_tmpRequestId,_tmpJobId,_tmpLocation,_tmpPersonInChargeId,_tmpPersonInChargePhone,_tmpPersonInChargeEmail,_tmpPersonMostFamiliarId,_tmpPersonMostFamiliarPhone,_tmpPersonMostFamiliarEmail,_tmpRecordedGmtDate_1,_tmpIncidentGmtDate,_tmpReportedGmtDate,_tmpIsActive,_tmpReadyToSend,_tmpSentDate_1,_tmpBusinessUnitId,_tmpRecorderId,_tmpDescription,_tmpNotes,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZip,_tmpCountry);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
