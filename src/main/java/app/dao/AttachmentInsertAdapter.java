/*
 * Supplies Room with the SQL for inserting one Attachment row and binds an Attachment2's seven
 * fields to its placeholders in column order. Room's insertion adapter calls createQuery to get
 * the statement text and bind once for each entity it writes.
 */
package app.dao;

import app.model3.Attachment2;

public final class AttachmentInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) stores a bound id of 0 as NULL, while any other id is stored as given. For
        // example, getId() 0 writes NULL to ID and getId() 7 writes 7. OR ABORT makes a constraint
        // conflict fail the insert.
        return "INSERT OR ABORT INTO `Attachment` (`ID`,`AttachmentUrl`,`DisplayName`,`AppId`,`InstanceId`,`IsActive`,`BusinessUnitId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object entity) {
        Attachment2 attachment = (Attachment2) entity;
        // Slot numbers follow the column list in createQuery, so adding or reordering a column
        // means changing both places.
        connection.bindLong(1, attachment.getId());
        connection.bindString(2, attachment.getAttachmentUrl());
        connection.bindString(3, attachment.getDisplayName());
        connection.bindLong(4, attachment.getAppId());
        connection.bindLong(5, attachment.getInstanceId());
        connection.bindLong(6, attachment.getActive());
        connection.bindLong(7, attachment.getBusinessUnitId());
    }

    public AttachmentInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
