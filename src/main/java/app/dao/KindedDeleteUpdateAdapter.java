package app.dao;

import app.model3.EquipmentInspectionForm;
import app.model3.JHARecordedSignature;

/**
 * Two delete/update adapters in one class, selected by kind.
 * <ul>
 *   <li>case 0 — deletes an {@code equipment_inspection_form} row by equipment and inspection form id.</li>
 *   <li>other — updates a {@code JHARecordedSignature} row by ID (UPDATE OR ABORT).</li>
 * </ul>
 */
public final class KindedDeleteUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final int kind;

    public KindedDeleteUpdateAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0: {
                // A row is deleted only when both the equipment id and the inspection form id
                // match.
                return "DELETE FROM `equipment_inspection_form` WHERE `equipment_id` = ? AND `inspection_form_id` = ?";
            }
            default: {
                // On a constraint violation, OR ABORT backs out this statement's changes and fails
                // it.
                return "UPDATE OR ABORT `JHARecordedSignature` SET `ID` = ?,`RecordedActivityId` = ?,`Name` = ?,`EmployeeID` = ?,`PhotoURI` = ?,`DateSigned` = ?,`RemoteUri` = ? WHERE `ID` = ?";
            }
        }
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement _connection, Object value) {
        switch (kind) {
            case 0: {
                // Bind the keys only
                EquipmentInspectionForm _entity = (EquipmentInspectionForm) value;
                // Positions follow the WHERE order: equipment first, then inspection form.
                _connection.bindLong(1, _entity.equipmentId);
                _connection.bindLong(2, _entity.inspectionFormId);
                break;
            }
            default: {
                // Bind all seven columns, then the ID for the WHERE clause
                JHARecordedSignature _entity = (JHARecordedSignature) value;
                _connection.bindLong(1, _entity.getId());
                _connection.bindLong(2, _entity.getRecordedActivityId());
                _connection.bindString(3, _entity.getName());
                _connection.bindLong(4, _entity.getEmployeeID());
                _connection.bindString(5, _entity.getPhotoURI());
                _connection.bindLong(6, _entity.getDateSigned());
                // Only remoteUri is routed through G when null; the other values go straight to f
                // or t.
                if (_entity.getRemoteUri() == null) {
                    _connection.bindNull(7);
                } else {
                    _connection.bindString(7, _entity.getRemoteUri());
                }
                // Position 8 is the WHERE key, so the row is matched by the same id written to
                // position 1.
                _connection.bindLong(8, _entity.getId());
                break;
            }
        }
    }
}
