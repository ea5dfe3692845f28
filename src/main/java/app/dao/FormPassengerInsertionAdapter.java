package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.FormPassenger;

public final class FormPassengerInsertionAdapter extends EntityInsertionAdapter {
    public FormPassengerInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT fails the insert on a constraint conflict rather than replacing the existing
        // row.
        return "INSERT OR ABORT INTO `form_passenger` (`id`,`form_answer_id`,`name`,`address`,`home_phone`,`mobile_phone`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object entity) {
        FormPassenger local = (FormPassenger) entity;
        if (local.id == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, local.id);
        }
        // formAnswerId is always bound directly. The id and every text column take a null branch.
        connection.bindLong(2, local.formAnswerId);
        if (local.name == null) {
            connection.bindNull(3);
        } else {
            connection.bindString(3, local.name);
        }
        if (local.address == null) {
            connection.bindNull(4);
        } else {
            connection.bindString(4, local.address);
        }
        if (local.homePhone == null) {
            connection.bindNull(5);
        } else {
            connection.bindString(5, local.homePhone);
        }
        if (local.mobilePhone == null) {
            connection.bindNull(6);
        } else {
            connection.bindString(6, local.mobilePhone);
        }
    }
}
