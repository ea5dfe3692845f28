package app.dao;

import android.database.Cursor;

import app.model3.BusinessUnit;
import app.model3.Transmission;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;

import java.util.concurrent.Callable;

/**
 * Runs one of two single-row reads picked by queryType. Type 0 reads a Transmission through a
 * MeetingDaoImpl owner. Any other value reads a BusinessUnit through a JobDataSourceImpl owner.
 * The owner must match the type, or the cast throws ClassCastException.
 */
public final class RoomQueryCallable implements Callable {
    public final int queryType;
    public final Object owner;
    public final F3.w_2 query;

    public RoomQueryCallable(Object owner, F3.w_2 query, int queryType) {
        this.queryType = queryType;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        F3.w_2 roomSQLiteQuery = this.query;
        Object object = this.owner;
        switch (this.queryType) {
            case 0: {
                MeetingDaoImpl dao = (MeetingDaoImpl) object;
                Cursor cursor = H3.c_2.d(dao.database, roomSQLiteQuery, false);
                Transmission transmission;
                try {
                    int associatedIdIndex = H3.a_2.b(cursor, "associated_id");
                    int transmissionTypeIndex = H3.a_2.b(cursor, "transmission_type");
                    int associatedTimestampIndex = H3.a_2.b(cursor, "associated_timestamp");
                    int associatedJobIndex = H3.a_2.b(cursor, "associated_job");
                    int queuedTimestampIndex = H3.a_2.b(cursor, "queued_timestamp");
                    int completedTimestampIndex = H3.a_2.b(cursor, "completed_timestamp");
                    int transmissionStatusIndex = H3.a_2.b(cursor, "transmission_status");
                    int responseCodeIndex = H3.a_2.b(cursor, "response_code");
                    int responseBodyIndex = H3.a_2.b(cursor, "response_body");
                    // Only the first row is read. An empty result returns null rather than
                    // throwing.
                    if (cursor.moveToFirst()) {
                        long associatedId = cursor.getLong(associatedIdIndex);
                        TransmissionType transmissionType = MeetingDaoImpl.transmissionTypeFromString(dao, cursor.getString(transmissionTypeIndex));
                        long associatedTimestamp = cursor.getLong(associatedTimestampIndex);
                        long associatedJob = cursor.getLong(associatedJobIndex);
                        long queuedTimestamp = cursor.getLong(queuedTimestampIndex);
                        // completed_timestamp is the only nullable timestamp here; the other three
                        // are read straight into primitives.
                        Long completedTimestamp = cursor.isNull(completedTimestampIndex) ? null : Long.valueOf(cursor.getLong(completedTimestampIndex));
                        String statusValue = cursor.getString(transmissionStatusIndex);
                        int statusCode;
                        // A null status string makes this String switch throw
                        // NullPointerException. An unrecognised one reaches the
                        // IllegalArgumentException below. In both cases the finally block still
                        // closes the cursor.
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
                        // The name-to-code switch and this code-to-enum switch must change
                        // together. A new TransmissionStatus constant needs a case in both, or it
                        // is rejected as unknown.
                        TransmissionStatus transmissionStatus = switch (statusCode) {
                            case 2 -> TransmissionStatus.FAILED;
                            case 1 -> TransmissionStatus.PENDING;
                            case 0 -> TransmissionStatus.SUCCESSFUL;
                            default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(statusValue));
                        };
                        Integer responseCode = cursor.isNull(responseCodeIndex) ? null : Integer.valueOf(cursor.getInt(responseCodeIndex));
                        String responseBody = cursor.isNull(responseBodyIndex) ? null : cursor.getString(responseBodyIndex);
                        transmission = new Transmission(associatedId, transmissionType, associatedTimestamp, associatedJob, queuedTimestamp, completedTimestamp, transmissionStatus, responseCode, responseBody);
                    } else {
                        transmission = null;
                    }
                }
                finally {
                    // Type 0 only closes the cursor here and leaves the query untouched. e() on it
                    // runs only from finalize.
                    cursor.close();
                }
                return transmission;
            }
            default: {
                Cursor cursor = H3.c_2.d(((JobDataSourceImpl) object).database, roomSQLiteQuery, false);
                BusinessUnit businessUnit;
                try {
                    int idIndex = H3.a_2.b(cursor, "ID");
                    int companyGuidIndex = H3.a_2.b(cursor, "CompanyGUID");
                    int accountingCodeIndex = H3.a_2.b(cursor, "AccountingCode");
                    int codeIndex = H3.a_2.b(cursor, "Code");
                    int descriptionIndex = H3.a_2.b(cursor, "Description");
                    int nameIndex = H3.a_2.b(cursor, "Name");
                    int dateTimeStampIndex = H3.a_2.b(cursor, "DateTimeStamp");
                    int isActiveIndex = H3.a_2.b(cursor, "IsActive");
                    int masterGuidIndex = H3.a_2.b(cursor, "MasterGuid");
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
                        // IsActive is passed on as a raw long, not turned into a boolean.
                        long isActive = cursor.getLong(isActiveIndex);
                        String masterGuid = cursor.getString(masterGuidIndex);
                        businessUnit = new BusinessUnit(id, companyGuid, accountingCode, code, description, name, dateTimeStamp, isActive, masterGuid);
                    } else {
                        businessUnit = null;
                    }
                }
                finally {
                    cursor.close();
                    // The default branch calls e() on the query after every call(), including when
                    // the read throws.
                    this.query.e();
                }
                return businessUnit;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only type 0 calls e() here, and it does not call super.finalize(). Every other type
        // calls super.finalize(), having already called e() in call().
        switch (this.queryType) {
            default: {
                super.finalize();
                break;
            }
            case 0: {
                this.query.e();
                break;
            }
        }
    }
}
