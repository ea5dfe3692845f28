/*
 * One Room delete-or-update adapter class serving three entities, chosen by the kind given at
 * construction: 0 deletes an Inspection by ID, 1 updates a MeetingFillablePdfHeader found by form
 * and topic guid, and any other value updates a Skill by ID. createQuery and bind switch on the
 * same kind, so the statement and its bindings match. The object given to bind must be that kind's
 * entity type, or the cast throws ClassCastException.
 */
package app.dao;

import app.model3.Inspection;
import app.model3.MeetingFillablePdfHeader;
import app.model3.Skill;

public final class MultiEntityWriteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  // Selects which entity and statement this instance handles.
  public final int kind;
  public MultiEntityWriteAdapter(androidx.room.RoomDatabase database, int kind) {
    super(database);
    this.kind=kind;
  }

  @Override
  public final String createQuery() {
switch (kind) {
case 0:
        // Only the key is bound; a null id binds NULL, and ID = NULL matches no row.
        return "DELETE FROM `Inspection` WHERE `ID` = ?";
case 1:
        // OR IGNORE makes a constraint failure skip this row instead of aborting. The row is found
        // by the pair of form and topic guid.
        return "UPDATE OR IGNORE `meeting_fillable_pdf_header` SET `form_guid` = ?,`topic_guid` = ?,`form_name` = ?,`media_uri` = ?,`overall_form_version` = ?,`revision` = ?,`databound_edition` = ?,`local_file_path` = ?,`is_active` = ? WHERE `form_guid` = ? AND `topic_guid` = ?";
default:
        return "UPDATE OR ABORT `Skill` SET `ID` = ?,`companyGuid` = ?,`description` = ?,`expirationAlertThreshold` = ?,`hasExpiration` = ?,`guid` = ?,`isDeleted` = ?,`name` = ?,`skillTypeID` = ?,`isActive` = ? WHERE `ID` = ?";
}
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
                      Object badEntity) {
    switch (kind) {
    case 0:
        final Inspection entity=(Inspection)badEntity;
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        break;
    case 1:
        final MeetingFillablePdfHeader entity_1=(MeetingFillablePdfHeader)badEntity;
        statement.bindString(1, entity_1.getFormGuid());
        // The topic guid is read once and bound twice, once to set the column and once to find the
        // row.
        final String _tmpTopicGuid = entity_1.getTopicGuid();
        statement.bindString(2, _tmpTopicGuid);
        statement.bindString(3, entity_1.getFormName());
        statement.bindString(4, entity_1.getMediaUri());
        statement.bindLong(5, entity_1.getOverallFormVersion());
        statement.bindLong(6, entity_1.getRevision());
        statement.bindLong(7, entity_1.getDataboundEdition());
        if (entity_1.getLocalFilePath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity_1.getLocalFilePath());
        }
        final int _tmp = entity_1.isActive() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // Placeholders 10 and 11 repeat the values of 1 and 2, so the row is found by its current
        // key and keeps it.
        statement.bindString(10, entity_1.getFormGuid());
        statement.bindString(11, _tmpTopicGuid);
        break;
    default:
        final Skill entity_2=(Skill)badEntity;
        // The Skill id is bound without a null check, at placeholder 1 and again at placeholder 11
        // for the WHERE clause.
        statement.bindLong(1, entity_2.getId());
        statement.bindString(2, entity_2.getCompanyGuid());
        statement.bindString(3, entity_2.getDescription());
        statement.bindLong(4, entity_2.getExpirationAlertThreshold());
        // Booleans are stored as 1 or 0.
        final int _tmp_1 = entity_2.getHasExpiration() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindString(6, entity_2.getGuid());
        final int _tmp_2 = entity_2.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindString(8, entity_2.getName());
        statement.bindString(9, entity_2.getSkillTypeId());
        final int _tmp_3 = entity_2.isActive() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        statement.bindLong(11, entity_2.getId());
        break;
    }
  }
}
