/*
 * Gives Room the INSERT statement for form_passenger rows and binds one FormPassenger to its six
 * placeholders in column order. With INSERT OR ABORT, a constraint conflict such as a duplicate
 * unique key fails the statement instead of replacing the existing row.
 */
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
        return "INSERT OR ABORT INTO `form_passenger` (`id`,`form_answer_id`,`name`,`address`,`home_phone`,`mobile_phone`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement connection, Object entity) {
        FormPassenger local = (FormPassenger) entity;
        // A null id is sent as NULL, and every field except form_answer_id gets the same null
        // check.
        if (local.getId() == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, local.getId());
        }
        // form_answer_id is always bound as a number, so this adapter never stores NULL in that
        // column.
        connection.bindLong(2, local.getFormAnswerId());
        if (local.getName() == null) {
            connection.bindNull(3);
        } else {
            connection.bindString(3, local.getName());
        }
        if (local.getAddress() == null) {
            connection.bindNull(4);
        } else {
            connection.bindString(4, local.getAddress());
        }
        if (local.getHomePhone() == null) {
            connection.bindNull(5);
        } else {
            connection.bindString(5, local.getHomePhone());
        }
        if (local.getMobilePhone() == null) {
            connection.bindNull(6);
        } else {
            connection.bindString(6, local.getMobilePhone());
        }
    }
}
