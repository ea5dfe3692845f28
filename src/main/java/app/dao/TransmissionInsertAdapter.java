/*
 * Room insertion adapter that writes every column of a Transmission into the Transmission table
 * and replaces an existing row on conflict. bind fills the nine placeholders in the column order
 * of createQuery. It turns the type and status into strings through TransmissionDaoImpl and binds
 * SQL NULL for the optional completed timestamp, response code and response body.
 */
package app.dao;

import app.model3.Transmission;
import app.model3.TransmissionStatus;
import app.model3.TransmissionType;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class TransmissionInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final TransmissionDaoImpl dao;

    public TransmissionInsertAdapter(TransmissionDaoImpl transmissionDao, MobileRoomDatabase_Impl database) {
        super(database);
        this.dao = transmissionDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Transmission` (`associated_id`,`transmission_type`,`associated_timestamp`,`associated_job`,`queued_timestamp`,`completed_timestamp`,`transmission_status`,`response_code`,`response_body`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        Transmission transmission = (Transmission) object;
        statement.bindLong(1, transmission.getAssociatedId());
        TransmissionDaoImpl transmissionDao = this.dao;
        TransmissionType type = transmission.getTransmissionType();
        // typeToString is called statically on the type alone, while statusToString below also
        // takes this adapter's dao.
        statement.bindString(2, TransmissionDaoImpl.typeToString(type));
        statement.bindLong(3, transmission.getAssociatedTimestamp());
        statement.bindLong(4, transmission.getAssociatedJob());
        statement.bindLong(5, transmission.getQueuedTimestamp());
        Long completedTimestamp = transmission.getCompletedTimestamp();
        // A null completed timestamp is stored as SQL NULL; otherwise the Long is unboxed into
        // bindLong.
        if (completedTimestamp == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, completedTimestamp);
        }
        TransmissionStatus status = transmission.getTransmissionStatus();
        statement.bindString(7, TransmissionDaoImpl.statusToString(transmissionDao, status));
        Integer responseCode = transmission.getResponseCode();
        if (responseCode == null) {
            statement.bindNull(8);
        } else {
            // The Integer response code is widened to long, because the statement binds whole
            // numbers only as long.
            statement.bindLong(8, responseCode.intValue());
        }
        String body = transmission.getResponseBody();
        if (body == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, body);
        }
    }
}
