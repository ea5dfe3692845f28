/*
 * Updates a Transmission row identified by the pair associated_id and transmission_type, taking a
 * SentTransmission. The type and status are turned into strings through TransmissionDaoImpl
 * helpers before binding. Parameters 7 and 8 repeat the key pair for the WHERE clause.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.SentTransmission;
import app.model3.TransmissionType;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class TransmissionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Needed for the status conversion, which takes the DAO instance, unlike the static type
     * conversion.
     */
    public final TransmissionDaoImpl dao;

    public TransmissionUpdateAdapter(TransmissionDaoImpl transmissionDaoImpl, MobileRoomDatabase_Impl mobileRoomDatabase) {
        super(mobileRoomDatabase);
        this.dao = transmissionDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Transmission` SET `associated_id` = ?,`transmission_type` = ?,`transmission_status` = ?,`completed_timestamp` = ?,`response_code` = ?,`response_body` = ? WHERE `associated_id` = ? AND `transmission_type` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object obj) {
        SentTransmission sentTransmission = (SentTransmission) obj;
        connection.bindLong(1, sentTransmission.getAssociatedId());
        TransmissionDaoImpl transmissionDaoImpl = this.dao;
        // The result is unused. The call only throws NullPointerException when dao is null, before
        // the status is converted.
        transmissionDaoImpl.getClass();
        // Read once and converted twice, for SET and WHERE, so both places see the same string.
        TransmissionType transmissionType = sentTransmission.getTransmissionType();
        connection.bindString(2, TransmissionDaoImpl.typeToString(transmissionType));
        connection.bindString(3, TransmissionDaoImpl.statusToString(transmissionDaoImpl, sentTransmission.getTransmissionStatus()));
        // A null completed timestamp binds NULL. response_code is bound as a number with no null
        // branch.
        Long completedTimestamp = sentTransmission.getCompletedTimestamp();
        if (completedTimestamp == null) {
            connection.bindNull(4);
        } else {
            connection.bindLong(4, completedTimestamp.longValue());
        }
        connection.bindLong(5, sentTransmission.getResponseCode());
        String responseBody = sentTransmission.getResponseBody();
        if (responseBody == null) {
            connection.bindNull(6);
        } else {
            connection.bindString(6, responseBody);
        }
        // Both key columns must match the same values written in SET, so the row keeps its
        // identity while its status and response fields change.
        connection.bindLong(7, sentTransmission.getAssociatedId());
        connection.bindString(8, TransmissionDaoImpl.typeToString(transmissionType));
    }
}
