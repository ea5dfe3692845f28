/*
 * Runs one of two single-row Room reads as a Callable: type 0 reads a Transmission through a
 * MeetingDaoImpl, and any other type reads a BusinessUnit through a JobDataSourceImpl. Each branch
 * opens a cursor with DBUtil.query, maps only the first row and returns null when the result is
 * empty. Where the query is released depends on the type: the BusinessUnit branch releases it in
 * call()'s finally, while type 0 leaves it to finalize(). Enum-valued columns are decoded during
 * the read, so an unknown status string fails the whole call.
 */
package app.dao;

import android.database.Cursor;

import app.model3.BusinessUnit;
import app.model3.Transmission;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;

import java.util.concurrent.Callable;

public final class RoomQueryCallable implements Callable {
    /**
     * Governs both call() and finalize(); only 0 has its own case.
     */
    public final int queryType;
    public final Object owner;
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * Takes the type last, unlike the field order.
     */
    public RoomQueryCallable(Object owner, androidx.room.RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.query;
        Object object = this.owner;
        switch (this.queryType) {
            case 0: {
                MeetingDaoImpl dao = (MeetingDaoImpl) object;
                Cursor cursor = androidx.room.util.DBUtil.query(dao.__db, roomSQLiteQuery, false);
                Transmission transmission;
                try {
                    int associatedIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "associated_id");
                    int transmissionTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "transmission_type");
                    int associatedTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "associated_timestamp");
                    int associatedJobIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "associated_job");
                    int queuedTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "queued_timestamp");
                    int completedTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "completed_timestamp");
                    int transmissionStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "transmission_status");
                    int responseCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "response_code");
                    int responseBodyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "response_body");
                    if (cursor.moveToFirst()) {
                        long associatedId = cursor.getLong(associatedIdIndex);
                        // The type column is decoded by MeetingDaoImpl.transmissionTypeFromString,
                        // with the dao passed in.
                        TransmissionType transmissionType = MeetingDaoImpl.transmissionTypeFromString(dao, cursor.getString(transmissionTypeIndex));
                        long associatedTimestamp = cursor.getLong(associatedTimestampIndex);
                        long associatedJob = cursor.getLong(associatedJobIndex);
                        long queuedTimestamp = cursor.getLong(queuedTimestampIndex);
                        Long completedTimestamp = cursor.isNull(completedTimestampIndex) ? null : Long.valueOf(cursor.getLong(completedTimestampIndex));
                        // A switch on a String throws NullPointerException if the column held
                        // NULL, before the mapping below is reached.
                        String statusValue = cursor.getString(transmissionStatusIndex);
                        int statusCode;
                        // Maps the stored text to a code first: "PENDING" gives 1, which the next
                        // switch turns into TransmissionStatus.PENDING; any other text, including
                        // a different letter case, gives -1.
                        switch (statusValue) {
                            case "SUCCESSFUL":
                                statusCode = 0;
                                break;
                            case "PENDING":
                                statusCode = 1;
                                break;
                            case "FAILED":
                                statusCode = 2;
                                break;
                            default:
                                statusCode = -1;
                                break;
                        }
                        TransmissionStatus transmissionStatus = switch (statusCode) {
                            case 2 -> TransmissionStatus.FAILED;
                            case 1 -> TransmissionStatus.PENDING;
                            case 0 -> TransmissionStatus.SUCCESSFUL;
                            // An unknown status throws here, inside the try, so the cursor is
                            // still closed; the message ends with the raw column text.
                            default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(statusValue));
                        };
                        // response_code and response_body are optional and stay null when the
                        // column is NULL.
                        Integer responseCode = cursor.isNull(responseCodeIndex) ? null : Integer.valueOf(cursor.getInt(responseCodeIndex));
                        String responseBody = cursor.isNull(responseBodyIndex) ? null : cursor.getString(responseBodyIndex);
                        transmission = new Transmission(associatedId, transmissionType, associatedTimestamp, associatedJob, queuedTimestamp, completedTimestamp, transmissionStatus, responseCode, responseBody);
                    } else {
                        transmission = null;
                    }
                }
                finally {
                    cursor.close();
                }
                // Null when the query matched no row.
                return transmission;
            }
            default: {
                // Any queryType other than 0 lands here, so the owner must be a JobDataSourceImpl.
                Cursor cursor = androidx.room.util.DBUtil.query(((JobDataSourceImpl) object).database, roomSQLiteQuery, false);
                BusinessUnit businessUnit;
                try {
                    // Columns are looked up by the names written here; a missing one throws
                    // IllegalArgumentException before any row is read.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                    int companyGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "CompanyGUID");
                    int accountingCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "AccountingCode");
                    int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Code");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Description");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                    int dateTimeStampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "DateTimeStamp");
                    int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
                    int masterGuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "MasterGuid");
                    if (cursor.moveToFirst()) {
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String companyGuid = cursor.isNull(companyGuidIndex) ? null : cursor.getString(companyGuidIndex);
                        String accountingCode = cursor.isNull(accountingCodeIndex) ? null : cursor.getString(accountingCodeIndex);
                        // Code and MasterGuid are read without a null check, unlike the other text
                        // columns.
                        String code = cursor.getString(codeIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        Long dateTimeStamp = cursor.isNull(dateTimeStampIndex) ? null : Long.valueOf(cursor.getLong(dateTimeStampIndex));
                        // IsActive is kept as a raw long rather than converted to a boolean.
                        long isActive = cursor.getLong(isActiveIndex);
                        String masterGuid = cursor.getString(masterGuidIndex);
                        businessUnit = new BusinessUnit(id, companyGuid, accountingCode, code, description, name, dateTimeStamp, isActive, masterGuid);
                    } else {
                        businessUnit = null;
                    }
                }
                finally {
                    cursor.close();
                    // The query is released right after its only use, on success or failure, so
                    // finalize() only calls super.finalize() for this type.
                    this.query.release();
                }
                return businessUnit;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Type 0 releases its query here because its branch in call() does not; other types
        // released theirs in call()'s finally.
        switch (this.queryType) {
            default: {
                super.finalize();
                break;
            }
            case 0: {
                this.query.release();
                break;
            }
        }
    }
}
