/*
 * Loads every incident a prepared query returns, each paired with a job master guid, three
 * employee master guids, attachments and recorded forms, all inside one transaction. call() walks
 * the cursor twice. The first pass only gathers foreign keys and incident ids into LongSparseArray
 * maps, which the holder's load methods then receive. The second pass builds each Incident and
 * reads its related values back out of those maps by key. The transaction is marked successful
 * only after the whole list is built.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import app.database.migrations.TypeConverters;
import app.model3.Incident;
import incident.post.IncidentPostBodyRelation;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class IncidentWithRelationsQuery implements Callable {
   /**
    * The prepared SELECT over incident rows; it must return every column looked up by name in
    * call().
    */
   public final androidx.room.RoomSQLiteQuery query;

   /**
    * Supplies the database, the TypeConverters and the relation load methods that fill the key
    * maps.
    */
   public final IncidentDaoImpl holder;

  public IncidentWithRelationsQuery(IncidentDaoImpl holder,
      final androidx.room.RoomSQLiteQuery query) {
    this.holder = holder;
    this.query = query;
  }

  /**
   * c() runs before the outer try, so l() in the outer finally always follows it, even when a read
   * throws. q() is reached only after every row is built. The inner finally closes the cursor and
   * calls query.release() before l() runs.
   */
  @Override
  public Object call() {
    // The main query and every relation load below run inside this one transaction.
    final androidx.room.RoomDatabase database = holder.__db;
    final TypeConverters converters = holder.__typeConverters;
    database.beginTransaction();
    try {
      final androidx.room.RoomDatabase roomDatabase = database;
      final Cursor _cursor = androidx.room.util.DBUtil.query(roomDatabase, query, true);
      try {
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
        // One map per relation. The four guid maps are keyed by a foreign key and start with null
        // values as placeholders; the two list maps are keyed by incident id and start with empty
        // lists.
        final LongSparseArray<String> _collectionJobMasterGuid = new LongSparseArray<String>();
        final LongSparseArray<String> _collectionRecorderMasterGuid = new LongSparseArray<String>();
        final LongSparseArray<String> _collectionPersonInChargeMasterGuid = new LongSparseArray<String>();
        final LongSparseArray<String> _collectionPersonMostFamiliarMasterGuid = new LongSparseArray<String>();
        final LongSparseArray<ArrayList<IncidentPostBodyRelation.IncidentAttachmentRelation>> _collectionAttachments = new LongSparseArray<ArrayList<IncidentPostBodyRelation.IncidentAttachmentRelation>>();
        final LongSparseArray<ArrayList<IncidentPostBodyRelation.RecordedFormRelation>> _collectionOfFromJobIds = new LongSparseArray<ArrayList<IncidentPostBodyRelation.RecordedFormRelation>>();
        // First pass: collect the keys of related rows so they can be loaded in bulk
        while (_cursor.moveToNext()) {
          final Long _tmpJobIdKey;
          if (_cursor.isNull(_cursorIndexOfJobId)) {
            _tmpJobIdKey = null;
          } else {
            _tmpJobIdKey = _cursor.getLong(_cursorIndexOfJobId);
          }
          // Null keys are skipped, so an incident without a job adds nothing; a repeated key just
          // overwrites its null placeholder. Example: rows with job_id 7, 7 and NULL leave the
          // single key 7.
          if (_tmpJobIdKey != null) {
            _collectionJobMasterGuid.put(_tmpJobIdKey, null);
          }
          final Long _tmpRecorderIdKey;
          if (_cursor.isNull(_cursorIndexOfRecorderId)) {
            _tmpRecorderIdKey = null;
          } else {
            _tmpRecorderIdKey = _cursor.getLong(_cursorIndexOfRecorderId);
          }
          if (_tmpRecorderIdKey != null) {
            _collectionRecorderMasterGuid.put(_tmpRecorderIdKey, null);
          }
          final Long _tmpPersonInChargeIdKey;
          if (_cursor.isNull(_cursorIndexOfPersonInChargeId)) {
            _tmpPersonInChargeIdKey = null;
          } else {
            _tmpPersonInChargeIdKey = _cursor.getLong(_cursorIndexOfPersonInChargeId);
          }
          if (_tmpPersonInChargeIdKey != null) {
            _collectionPersonInChargeMasterGuid.put(_tmpPersonInChargeIdKey, null);
          }
          final Long _tmpPersonMostFamiliarIdKey;
          if (_cursor.isNull(_cursorIndexOfPersonMostFamiliarId)) {
            _tmpPersonMostFamiliarIdKey = null;
          } else {
            _tmpPersonMostFamiliarIdKey = _cursor.getLong(_cursorIndexOfPersonMostFamiliarId);
          }
          if (_tmpPersonMostFamiliarIdKey != null) {
            _collectionPersonMostFamiliarMasterGuid.put(_tmpPersonMostFamiliarIdKey, null);
          }
          final Long _tmpIncidentIdKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpIncidentIdKey = null;
          } else {
            _tmpIncidentIdKey = _cursor.getLong(_cursorIndexOfId);
          }
          // containsKey keeps a list already created for the same id, so two rows with incident id
          // 5 end up sharing one list object.
          if (_tmpIncidentIdKey != null) {
            if (!_collectionAttachments.containsKey(_tmpIncidentIdKey)) {
              _collectionAttachments.put(_tmpIncidentIdKey, new ArrayList<IncidentPostBodyRelation.IncidentAttachmentRelation>());
            }
          }
          // The id column is read again for the recorded-form map, so both list maps hold the same
          // set of incident ids.
          final Long _tmpIncidentId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpIncidentId = null;
          } else {
            _tmpIncidentId = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpIncidentId != null) {
            if (!_collectionOfFromJobIds.containsKey(_tmpIncidentId)) {
              _collectionOfFromJobIds.put(_tmpIncidentId, new ArrayList<IncidentPostBodyRelation.RecordedFormRelation>());
            }
          }
        }
        // Rewinds to before the first row; without it the second loop's moveToNext would return
        // false at once and the result would be empty.
        _cursor.moveToPosition(-1);
        // Each loader receives a map holding only keys; the second pass just reads these maps, so
        // whatever values the loaders leave under each key are what the incidents get. The three
        // employee maps go through the same loader but stay separate, keyed by recorder, person in
        // charge and person most familiar.
        holder.loadJobMasterGuids(_collectionJobMasterGuid);
        holder.loadEmployeeMasterGuids(_collectionRecorderMasterGuid);
        holder.loadEmployeeMasterGuids(_collectionPersonInChargeMasterGuid);
        holder.loadEmployeeMasterGuids(_collectionPersonMostFamiliarMasterGuid);
        holder.loadIncidentAttachments(_collectionAttachments);
        holder.loadRecordedFormsByIncident(_collectionOfFromJobIds);
        // Second pass: build each incident together with its loaded relations
        final ArrayList<IncidentPostBodyRelation> _result = new ArrayList<IncidentPostBodyRelation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // The Incident is built the same way as in the single-row query: NULL columns become
          // null, dates are parsed from text, and integer flags are true when non-zero.
          final Incident _item;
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
          // getClass() throws if the holder has no converters, before any date is parsed.
          converters.getClass();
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
          final boolean _tmpIsActive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp_3 != 0;
          final boolean _tmpReadyToSend;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfReadyToSend);
          _tmpReadyToSend = _tmp_4 != 0;
          final OffsetDateTime _tmpSentDate;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfSentDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfSentDate);
          }
          _tmpSentDate = TypeConverters.parseOffsetDateTime(_tmp_5);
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
          // Positional arguments in the Incident constructor order; a new column must be added
          // here, in the index lookup and in the read block together.
          _item = new Incident(_tmpId,_tmpGuid,_tmpRecordedIncidentGuid,_tmpRequestId,_tmpJobId,_tmpLocation,_tmpPersonInChargeId,_tmpPersonInChargePhone,_tmpPersonInChargeEmail,_tmpPersonMostFamiliarId,_tmpPersonMostFamiliarPhone,_tmpPersonMostFamiliarEmail,_tmpRecordedGmtDate_1,_tmpIncidentGmtDate,_tmpReportedGmtDate,_tmpIsActive,_tmpReadyToSend,_tmpSentDate_1,_tmpBusinessUnitId,_tmpRecorderId,_tmpDescription,_tmpNotes,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZip,_tmpCountry);
          final String _tmpJobMasterGuid;
          final Long _tmpJobId_1;
          if (_cursor.isNull(_cursorIndexOfJobId)) {
            _tmpJobId_1 = null;
          } else {
            _tmpJobId_1 = _cursor.getLong(_cursorIndexOfJobId);
          }
          // A NULL foreign key gives a null guid without touching the map; a key the loader left
          // without a value also yields null from get.
          if (_tmpJobId_1 != null) {
            _tmpJobMasterGuid = _collectionJobMasterGuid.get(_tmpJobId_1);
          } else {
            _tmpJobMasterGuid = null;
          }
          final String _tmpRecorderMasterGuid;
          final Long _tmpRecorderId_1;
          if (_cursor.isNull(_cursorIndexOfRecorderId)) {
            _tmpRecorderId_1 = null;
          } else {
            _tmpRecorderId_1 = _cursor.getLong(_cursorIndexOfRecorderId);
          }
          if (_tmpRecorderId_1 != null) {
            _tmpRecorderMasterGuid = _collectionRecorderMasterGuid.get(_tmpRecorderId_1);
          } else {
            _tmpRecorderMasterGuid = null;
          }
          final String _tmpPersonInChargeMasterGuid;
          final Long _tmpPersonInChargeId_1;
          if (_cursor.isNull(_cursorIndexOfPersonInChargeId)) {
            _tmpPersonInChargeId_1 = null;
          } else {
            _tmpPersonInChargeId_1 = _cursor.getLong(_cursorIndexOfPersonInChargeId);
          }
          if (_tmpPersonInChargeId_1 != null) {
            _tmpPersonInChargeMasterGuid = _collectionPersonInChargeMasterGuid.get(_tmpPersonInChargeId_1);
          } else {
            _tmpPersonInChargeMasterGuid = null;
          }
          final String _tmpPersonMostFamiliarMasterGuid;
          final Long _tmpPersonMostFamiliarId_1;
          if (_cursor.isNull(_cursorIndexOfPersonMostFamiliarId)) {
            _tmpPersonMostFamiliarId_1 = null;
          } else {
            _tmpPersonMostFamiliarId_1 = _cursor.getLong(_cursorIndexOfPersonMostFamiliarId);
          }
          if (_tmpPersonMostFamiliarId_1 != null) {
            _tmpPersonMostFamiliarMasterGuid = _collectionPersonMostFamiliarMasterGuid.get(_tmpPersonMostFamiliarId_1);
          } else {
            _tmpPersonMostFamiliarMasterGuid = null;
          }
          final ArrayList<IncidentPostBodyRelation.IncidentAttachmentRelation> _tmpAttachmentsCollection;
          final Long _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
          }
          // An incident with an id gets the list stored under that id during the first pass; one
          // with a NULL id gets a fresh empty list. Incidents sharing an id hold the same list
          // instance.
          if (_tmpId_1 != null) {
            _tmpAttachmentsCollection = _collectionAttachments.get(_tmpId_1);
          } else {
            _tmpAttachmentsCollection = new ArrayList<IncidentPostBodyRelation.IncidentAttachmentRelation>();
          }
          final ArrayList<IncidentPostBodyRelation.RecordedFormRelation> _tmpRecordedFormCollection;
          final Long _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpId_2 != null) {
            _tmpRecordedFormCollection = _collectionOfFromJobIds.get(_tmpId_2);
          } else {
            _tmpRecordedFormCollection = new ArrayList<IncidentPostBodyRelation.RecordedFormRelation>();
          }
          // Each result pairs the Incident with its four guids, any of which may be null, and its
          // two lists, in this constructor order.
          _result.add(new IncidentPostBodyRelation(_item,_tmpJobMasterGuid,_tmpRecorderMasterGuid,_tmpPersonInChargeMasterGuid,_tmpPersonMostFamiliarMasterGuid,_tmpAttachmentsCollection,_tmpRecordedFormCollection));
        }
        // Reached only when every row has been built; if any read or load throws, endTransaction
        // runs without this mark and the transaction is rolled back.
        roomDatabase.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        query.release();
      }
    } finally {
      database.endTransaction();
    }
  }
}
