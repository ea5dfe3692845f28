/*
 * One Room delete-or-update adapter class serving three entities, chosen by the kind given at
 * construction: 0 deletes an InspectionItem by ID, 1 updates a MeetingFillablePdf by id, and any
 * other value updates an EmployeeSkill by id. createQuery and bind switch on the same kind, so
 * each statement gets bindings in its own column order. The object given to bind must be the
 * entity type for that kind, or the cast throws ClassCastException.
 */
package app.dao;

import app.model3.EmployeeSkill;
import app.model3.InspectionItem;
import app.model3.MeetingFillablePdf;

public final class MultiEntityWriteAdapter2 extends androidx.room.EntityDeletionOrUpdateAdapter {
  // Selects which entity and statement this instance handles.
  public final int kind;
  public MultiEntityWriteAdapter2(androidx.room.RoomDatabase database, int kind) {
    super(database);
    this.kind=kind;
  }

  @Override
  public final String createQuery() {
switch (kind) {
case 0:
        // A null id binds NULL, and ID = NULL matches no row, so nothing is deleted.
        return "DELETE FROM `InspectionItem` WHERE `ID` = ?";
case 1:
        // OR IGNORE skips a row whose update breaks a constraint. Placeholder 8 repeats the id
        // from placeholder 1, so the row keeps its key.
        return "UPDATE OR IGNORE `meeting_fillable_pdf` SET `id` = ?,`form_guid` = ?,`form_name` = ?,`meeting_id` = ?,`local_file_path` = ?,`remote_file_path` = ?,`sync_timestamp` = ? WHERE `id` = ?";
default:
        return "UPDATE OR ABORT `EmployeeSkill` SET `id` = ?,`guid` = ?,`businessUnitID` = ?,`employeeID` = ?,`expirationDate` = ?,`skillID` = ?,`note` = ?,`isDeleted` = ?,`isDismissed` = ?,`isActive` = ?,`certificationDate` = ?,`lastUpdate` = ?,`ready_to_send` = ? WHERE `id` = ?";
}
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
                      Object badEntity) {
    switch (kind) {
    case 0:
        final InspectionItem entity=(InspectionItem)badEntity;
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        break;
    case 1:
        final MeetingFillablePdf entity_1=(MeetingFillablePdf)badEntity;
        if (entity_1.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity_1.getId());
        }
        // Form guid, form name and local file path are bound with no null check, so they must hold
        // text; only the remote path may be missing.
        statement.bindString(2, entity_1.getFormGuid());
        statement.bindString(3, entity_1.getFormName());
        statement.bindLong(4, entity_1.getMeetingId());
        statement.bindString(5, entity_1.getLocalFilePath());
        if (entity_1.getRemoteFilePath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity_1.getRemoteFilePath());
        }
        // The sync timestamp is bound as a plain number with no conversion.
        statement.bindLong(7, entity_1.getSyncTimestamp());
        if (entity_1.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity_1.getId());
        }
        break;
    default:
        final EmployeeSkill entity_2=(EmployeeSkill)badEntity;
        // As in the other cases, a null id becomes NULL in both placeholder 1 and the WHERE
        // placeholder 14, and then no row matches.
        if (entity_2.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity_2.getId());
        }
        statement.bindString(2, entity_2.getGuid());
        statement.bindLong(3, entity_2.getBusinessUnitId());
        statement.bindLong(4, entity_2.getEmployeeId());
        // The expiration, certification and last update dates are bound as plain numbers with no
        // conversion.
        statement.bindLong(5, entity_2.getExpirationDate());
        statement.bindLong(6, entity_2.getSkillId());
        statement.bindString(7, entity_2.getNote());
        // The deleted, dismissed, active and ready-to-send flags are stored as 1 or 0.
        final int _tmp = entity_2.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity_2.isDismissed() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity_2.isActive() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        statement.bindLong(11, entity_2.getCertificationDate());
        statement.bindLong(12, entity_2.getLastUpdate());
        final int _tmp_3 = entity_2.getReadyToSend() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        if (entity_2.getId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity_2.getId());
        }
        break;
    }
  }
}
