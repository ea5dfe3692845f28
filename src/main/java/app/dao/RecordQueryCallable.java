/*
 * Runs one of two prepared Room queries and turns each cursor row into a model object. With
 * classId 0 it reads employee columns into Employee objects through a MobileEmployeeDao's
 * database. With any other value it reads recorded-form columns into RecordedForm objects through
 * a FormDaoImpl's __db. Column indexes are resolved by name before the row loop, nullable columns
 * become null and integer flags become booleans. The cursor is closed at the end of call(), while
 * the query is released only in finalize on both paths.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.converters.DateConverter;
import app.model3.Employee;
import app.model3.RecordedForm;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecordQueryCallable implements Callable {
    // Selects which of the two queries this callable runs.
    public final int classId;
    /**
     * DAO whose database is queried; call() casts it according to classId.
     */
    public final Object source;
    /**
     * Query with its arguments already bound. call() leaves it unreleased, so it stays valid until
     * finalize.
     */
    public final RoomSQLiteQuery query;

    /**
     * source must be a MobileEmployeeDao for classId 0 and a FormDaoImpl otherwise, or call()
     * throws ClassCastException.
     */
    public RecordQueryCallable(Object source, RoomSQLiteQuery query, int classId) {
        this.classId = classId;
        this.source = source;
        this.query = query;
    }

    @Override
    public Object call() {
        // Only 0 selects the employee query; every other value, negatives included, reads recorded
        // forms.
        switch (classId) {
            case 0: {
                RoomDatabase roomDatabase = ((MobileEmployeeDao) source).database;
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    // A result set missing any of these fourteen columns throws
                    // IllegalArgumentException here, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int masterGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "master_guid");
                    int businessUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_unit_id");
                    int payClassIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pay_class_id");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int accountingCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accounting_code");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
                    int idForemanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_foreman");
                    int isLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_library");
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    int defaultEquipmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_equipment_id");
                    // getCount presizes the list, so an empty result yields an empty list rather
                    // than null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // _id, guid, pay_class_id, accounting_code, first_name, last_name and
                        // default_equipment_id map NULL to null. master_guid, code and description
                        // are read with no null check.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String guid = cursor.isNull(guidIndex) ? null : cursor.getString(guidIndex);
                        String masterGuid = cursor.getString(masterGuidIndex);
                        // business_unit_id is a primitive long, so it has no null form.
                        long businessUnitId = cursor.getLong(businessUnitIdIndex);
                        Long payClassId = cursor.isNull(payClassIdIndex) ? null : Long.valueOf(cursor.getLong(payClassIdIndex));
                        String code = cursor.getString(codeIndex);
                        String description = cursor.getString(descriptionIndex);
                        String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                        String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                        // Flags are SQLite integers: 0 reads as false and any non-zero value as
                        // true.
                        boolean idForeman = cursor.getInt(idForemanIndex) != 0;
                        boolean isLibrary = cursor.getInt(isLibraryIndex) != 0;
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        // default_equipment_id is read inline as the last argument. The argument
                        // order must match Employee's constructor.
                        arrayList.add(new Employee(id, guid, masterGuid, businessUnitId, payClassId, code, description, accountingCode, firstName, lastName, idForeman, isLibrary, isActive, cursor.isNull(defaultEquipmentIdIndex) ? null : Long.valueOf(cursor.getLong(defaultEquipmentIdIndex))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                final RoomDatabase roomDatabase = ((FormDaoImpl) source).__db;
                Cursor cursor = DBUtil.query(roomDatabase, query, false);
                try {
                    // Same rule as the employee path: every listed column must exist in the result
                    // set, or the lookup throws before the loop.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int guidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
                    int jobIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "job_id");
                    int formIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "form_id");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int sentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sent");
                    int localFileUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_file_uri");
                    int remoteFileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remote_file_url");
                    int isSignedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_signed");
                    int readyToSendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_send");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String guid = cursor.isNull(guidIndex) ? null : cursor.getString(guidIndex);
                        long jobId = cursor.getLong(jobIdIndex);
                        long formId = cursor.getLong(formIdIndex);
                        // A NULL date reaches the converter as a null Long. If the converted value
                        // is null, IllegalStateException aborts the whole call, not just this row.
                        OffsetDateTime date = DateConverter.toOffsetDateTime(cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex)));
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                        }
                        // modified follows the same non-null rule as date.
                        OffsetDateTime modified = DateConverter.toOffsetDateTime(cursor.isNull(modifiedIndex) ? null : Long.valueOf(cursor.getLong(modifiedIndex)));
                        if (modified == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                        }
                        // sent has no non-null check and may reach RecordedForm as null.
                        OffsetDateTime sent = DateConverter.toOffsetDateTime(cursor.isNull(sentIndex) ? null : Long.valueOf(cursor.getLong(sentIndex)));
                        String localFileUri = cursor.isNull(localFileUriIndex) ? null : cursor.getString(localFileUriIndex);
                        String remoteFileUrl = cursor.isNull(remoteFileUrlIndex) ? null : cursor.getString(remoteFileUrlIndex);
                        boolean isSigned = cursor.getInt(isSignedIndex) != 0;
                        boolean readyToSend = cursor.getInt(readyToSendIndex) != 0;
                        // The argument order must match RecordedForm's constructor.
                        arrayList.add(new RecordedForm(id, guid, jobId, formId, date, modified, sent, localFileUri, remoteFileUrl, isSigned, readyToSend));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query is released later in finalize.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the query, so either query is freed when the callable is
        // collected.
        switch (this.classId) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
