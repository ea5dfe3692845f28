/*
 * Loads one incident together with its related people, attachments and recorded forms, all inside
 * one database transaction. call() opens the statement's cursor and walks every row once to
 * collect keys into four LongSparseArray maps. It hands those maps to the DAO's loaders, then
 * builds an Incident from the first row only and wraps it with the loaded relations in an
 * IncidentRelation. call() does not release the statement, so the same bound query can be run
 * again; it is released only in finalize(). The cursor is closed before the transaction ends,
 * whether the read succeeds or throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import app.database.migrations.TypeConverters;
import app.incident.IncidentRelation;
import app.model3.Incident;
import app.model3.IncidentAttachment;
import app.ui3.EmployeeSelectionItem;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Single-row incident read in a transaction, returning an {@link IncidentRelation} with its
 * person in charge, most familiar person, attachments and recorded forms loaded beforehand.
 */
public final class DetailedRecordQuery implements Callable {
    /**
     * Supplies the RoomDatabase, the type converters and the relation loaders used by call(); its
     * fields are read afresh on each call.
     */
    public final IncidentDaoImpl database;
    /**
     * The bound query. Its projection must contain every column name looked up in call(), or
     * call() throws before reading any row.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Stores both references as given; nothing runs until call().
     */
    public DetailedRecordQuery(IncidentDaoImpl database, androidx.room.RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    /**
     * Runs when the object is collected. Releasing here rather than in call() keeps the statement
     * usable for repeated call() invocations on this instance.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    /**
     * Returns the IncidentRelation for the first row, or null when the query returns no rows.
     * Exceptions from the cursor, the converters or the loaders propagate after the cursor is
     * closed and the transaction ended.
     */
    @Override
    public Object call() {
        // The DAO's database and converters are read once per call; the transaction, the cursor
        // and all four loaders work against this one db.
        androidx.room.RoomDatabase db = database.__db;
        TypeConverters converters = database.__typeConverters;
        // Everything after this sits inside the try whose finally calls db.endTransaction(), so l runs on every
        // path, including when reading the cursor or a loader throws.
        db.beginTransaction();
        try {
            androidx.room.RoomSQLiteQuery _sql = statement;
            // The cursor is opened after beginTransaction(), so the main rows and the related rows
            // read by the loaders below come from one transaction.
            Cursor _cursor = androidx.room.util.DBUtil.query(db, _sql, true);
            try {
                // Each lookup throws if the projection lacks the named column, so a projection
                // mismatch fails before any row or loader is touched.
                int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                int _cursorIndexOfRecordedIncidentGuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_incident_guid");
                int _cursorIndexOfRequestId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
                int _cursorIndexOfJobId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
                int _cursorIndexOfLocation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                int _cursorIndexOfPersonInChargeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_in_charge_id");
                int _cursorIndexOfPersonInChargePhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_in_charge_phone");
                int _cursorIndexOfPersonInChargeEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_in_charge_email");
                int _cursorIndexOfPersonMostFamiliarId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_most_familiar_id");
                int _cursorIndexOfPersonMostFamiliarPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_most_familiar_phone");
                int _cursorIndexOfPersonMostFamiliarEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_most_familiar_email");
                int _cursorIndexOfRecordedGmtDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recorded_gmt_date");
                int _cursorIndexOfIncidentGmtDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "incident_gmt_date");
                int _cursorIndexOfReportedGmtDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reported_gmt_date");
                int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
                int _cursorIndexOfReadyToSend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ready_to_send");
                int _cursorIndexOfSentDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sent_date");
                int _cursorIndexOfBusinessUnitId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "business_unit_id");
                int _cursorIndexOfRecorderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "recorder_id");
                int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                int _cursorIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                int _cursorIndexOfAddress1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
                int _cursorIndexOfAddress2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
                int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                int _cursorIndexOfZip = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
                int _cursorIndexOfCountry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                // Four maps keyed by row values: the two employee maps by their id columns, and
                // attachments and forms by the incident id. They are seeded first and handed to
                // the loaders before any row is built.
                final LongSparseArray<EmployeeSelectionItem> _collectionPersonInCharge = new LongSparseArray<EmployeeSelectionItem>();
                final LongSparseArray<EmployeeSelectionItem> _collectionPersonMostFamiliar = new LongSparseArray<EmployeeSelectionItem>();
                final LongSparseArray<ArrayList<IncidentAttachment>> _collectionAttachments = new LongSparseArray<ArrayList<IncidentAttachment>>();
                final LongSparseArray<ArrayList<IncidentRelation.RecordedFormWithForm>> _collectionForms = new LongSparseArray<ArrayList<IncidentRelation.RecordedFormWithForm>>();
                // First pass: collect the keys of all related rows
                while (_cursor.moveToNext()) {
                    final Long _tmpKey;
                    // A NULL person_in_charge_id adds no key, so no employee lookup is done for
                    // that row.
                    if (_cursor.isNull(_cursorIndexOfPersonInChargeId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getLong(_cursorIndexOfPersonInChargeId);
                    }
                    if (_tmpKey != null) {
                        // The value is a null placeholder; only the key matters to the loader.
                        // Repeated ids overwrite the same entry, so each id appears once.
                        _collectionPersonInCharge.put(_tmpKey, null);
                    }
                    final Long _tmpKey_0;
                    if (_cursor.isNull(_cursorIndexOfPersonMostFamiliarId)) {
                        _tmpKey_0 = null;
                    } else {
                        _tmpKey_0 = _cursor.getLong(_cursorIndexOfPersonMostFamiliarId);
                    }
                    if (_tmpKey_0 != null) {
                        _collectionPersonMostFamiliar.put(_tmpKey_0, null);
                    }
                    // The incident id keys both attachments and forms; it is read twice, once per
                    // map.
                    final Long _tmpKey_1;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    }
                    if (_tmpKey_1 != null) {
                        // The containsKey check means a duplicate id keeps its first list instead
                        // of replacing it. Example: one row with id 42, person_in_charge_id 7 and
                        // person_most_familiar_id NULL gives personInCharge {7: null},
                        // personMostFamiliar empty, attachments {42: []} and forms {42: []}.
                        if (!_collectionAttachments.containsKey(_tmpKey_1)) {
                            _collectionAttachments.put(_tmpKey_1, new ArrayList<IncidentAttachment>());
                        }
                    }
                    final Long _tmpKey_2;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey_2 = null;
                    } else {
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    }
                    if (_tmpKey_2 != null) {
                        // Forms get their own seeded list per id, separate from the attachments
                        // list.
                        if (!_collectionForms.containsKey(_tmpKey_2)) {
                            _collectionForms.put(_tmpKey_2, new ArrayList<IncidentRelation.RecordedFormWithForm>());
                        }
                    }
                }
                // Rewinds the cursor to before the first row once the key pass is done;
                // moveToFirst() below then picks the row to build.
                _cursor.moveToPosition(-1);
                // The loaders run after the key pass and before any row is built, so the lookups
                // below see whatever values they leave under each key.
                database.loadEmployeeCodes(_collectionPersonInCharge);
                database.loadEmployeeCodes(_collectionPersonMostFamiliar);
                database.loadIncidentAttachmentList(_collectionAttachments);
                database.loadRecordedForms(_collectionForms);
                // _result is final and assigned on both branches, so the compiler checks that
                // every path sets it exactly once.
                final IncidentRelation _result;
                // Only the first row becomes the result. With no rows the result is null, and the
                // path still reaches db.setTransactionSuccessful() and the closing steps.
                if (_cursor.moveToFirst()) {
                    // Nullable columns are checked with isNull and come out as null; the others
                    // are read directly.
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
                    // person_in_charge_id is read here as one of the Incident's own fields,
                    // separately from the relation lookup further down.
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
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfRecordedGmtDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfRecordedGmtDate);
                    }
                    // converters.getClass() only forces a NullPointerException when the DAO holds
                    // no converters. The parse itself is a static call that receives the
                    // possibly-null text.
                    converters.getClass();
                    final OffsetDateTime _tmpRecordedGmtDate;
                    // A NULL recorded_gmt_date reaches the parser as null; the incident, reported
                    // and sent dates follow the same pattern.
                    _tmpRecordedGmtDate = TypeConverters.parseOffsetDateTime(_tmp);
                    final String _tmp_0;
                    if (_cursor.isNull(_cursorIndexOfIncidentGmtDate)) {
                        _tmp_0 = null;
                    } else {
                        _tmp_0 = _cursor.getString(_cursorIndexOfIncidentGmtDate);
                    }
                    final OffsetDateTime _tmpIncidentGmtDate;
                    _tmpIncidentGmtDate = TypeConverters.parseOffsetDateTime(_tmp_0);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfReportedGmtDate)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfReportedGmtDate);
                    }
                    final OffsetDateTime _tmpReportedGmtDate;
                    _tmpReportedGmtDate = TypeConverters.parseOffsetDateTime(_tmp_1);
                    final boolean _tmpIsActive;
                    final int _tmp_2;
                    // is_active and ready_to_send are read as ints with no null check, and any
                    // nonzero value becomes true: 1 and 2 both give true, 0 gives false.
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
                    _tmpIsActive = _tmp_2 != 0;
                    final boolean _tmpReadyToSend;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToSend);
                    _tmpReadyToSend = _tmp_3 != 0;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfSentDate)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfSentDate);
                    }
                    final OffsetDateTime _tmpSentDate;
                    _tmpSentDate = TypeConverters.parseOffsetDateTime(_tmp_4);
                    final long _tmpBusinessUnitId;
                    // business_unit_id goes into a primitive long, so it is read with no null
                    // branch.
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
                    final Incident _tmpIncident;
                    // Arguments are positional, so adding or reordering an Incident field means
                    // changing this call in step with the constructor.
                    _tmpIncident = new Incident(_tmpId, _tmpGuid, _tmpRecordedIncidentGuid, _tmpRequestId, _tmpJobId, _tmpLocation, _tmpPersonInChargeId, _tmpPersonInChargePhone, _tmpPersonInChargeEmail, _tmpPersonMostFamiliarId, _tmpPersonMostFamiliarPhone, _tmpPersonMostFamiliarEmail, _tmpRecordedGmtDate, _tmpIncidentGmtDate, _tmpReportedGmtDate, _tmpIsActive, _tmpReadyToSend, _tmpSentDate, _tmpBusinessUnitId, _tmpRecorderId, _tmpDescription, _tmpNotes, _tmpAddress1, _tmpAddress2, _tmpCity, _tmpState, _tmpZip, _tmpCountry);
                    final Long _tmpKey_3;
                    // Both employee ids are read again from the current row to pick the entries
                    // the loaders filled.
                    if (_cursor.isNull(_cursorIndexOfPersonInChargeId)) {
                        _tmpKey_3 = null;
                    } else {
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfPersonInChargeId);
                    }
                    EmployeeSelectionItem _tmpPersonInChargeCollectionEmployeeSelectionItem = null;
                    if (_tmpKey_3 != null) {
                        // get returns null when the key is absent or still holds its placeholder.
                        // An employee the loader did not fill therefore yields a null relation
                        // rather than an error.
                        _tmpPersonInChargeCollectionEmployeeSelectionItem = _collectionPersonInCharge.get(_tmpKey_3);
                    }
                    final IncidentRelation _item_1;
                    final Long _tmpKey_4;
                    if (_cursor.isNull(_cursorIndexOfPersonMostFamiliarId)) {
                        _tmpKey_4 = null;
                    } else {
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfPersonMostFamiliarId);
                    }
                    EmployeeSelectionItem _tmpPersonMostFamiliarCollectionEmployeeSelectionItem = null;
                    if (_tmpKey_4 != null) {
                        // Same lookup for the most familiar person. The two employee maps are
                        // separate, so an id that appears in both columns is loaded into each.
                        _tmpPersonMostFamiliarCollectionEmployeeSelectionItem = _collectionPersonMostFamiliar.get(_tmpKey_4);
                    }
                    final ArrayList<IncidentAttachment> _tmpAttachmentsCollection;
                    final Long _tmpKey_5;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey_5 = null;
                    } else {
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                    }
                    // With a non-null id the list comes from the map, which the key pass seeded
                    // for every non-null id. With a NULL id a fresh empty list is used and nothing
                    // from the loaders is attached.
                    if (_tmpKey_5 != null) {
                        _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey_5);
                    } else {
                        _tmpAttachmentsCollection = new ArrayList<IncidentAttachment>();
                    }
                    final ArrayList<IncidentRelation.RecordedFormWithForm> _tmpFormsCollection;
                    final Long _tmpKey_6;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpKey_6 = null;
                    } else {
                        _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                    }
                    if (_tmpKey_6 != null) {
                        // Forms follow the same rule as attachments: the seeded list for a
                        // non-null id, a new empty list otherwise.
                        _tmpFormsCollection = _collectionForms.get(_tmpKey_6);
                    } else {
                        _tmpFormsCollection = new ArrayList<IncidentRelation.RecordedFormWithForm>();
                    }
                    // The IncidentRelation receives the same list objects held in the maps; no
                    // copies are made here.
                    _item_1 = new IncidentRelation(_tmpIncident, _tmpPersonInChargeCollectionEmployeeSelectionItem, _tmpPersonMostFamiliarCollectionEmployeeSelectionItem, _tmpAttachmentsCollection, _tmpFormsCollection);
                    _result = _item_1;
                } else {
                    _result = null;
                }
                // db.setTransactionSuccessful() is reached only after the result, which may be null, is built without an
                // exception; any throw skips it and goes straight to the finally blocks.
                db.setTransactionSuccessful();
                // Returning from inside both try blocks still runs the cursor close and then
                // endTransaction() before the value reaches the caller.
                return _result;
            } finally {
                // The cursor closes before db.endTransaction() runs in the outer finally.
                _cursor.close();
            }
        } finally {
            // Ends the transaction on every path; it counts as successful only if
            // setTransactionSuccessful() was reached.
            db.endTransaction();
        }
    }
}
