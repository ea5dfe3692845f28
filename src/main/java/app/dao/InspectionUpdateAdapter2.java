/*
 * Room update adapter with two forms chosen by kind. Kind 0 rewrites an InspectionForm row from an
 * InspectionTemplate under OR ABORT; any other kind rewrites a photo row from a Photo under OR
 * REPLACE. createQuery and bind switch on the same field, so the SQL and the binding always agree.
 * The entity passed in must match kind, or the cast throws ClassCastException.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Photo;
import com.solbetor.hcssmobile.inspections.api.models.InspectionTemplate;

public final class InspectionUpdateAdapter2 extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public InspectionUpdateAdapter2(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE OR ABORT `InspectionForm` SET `ID` = ?,`Guid` = ?,`Name` = ?,`InspectionType` = ?,`IsActive` = ?,`SortOrder` = ?,`IsEquipmentType` = ?,`IsFree` = ? WHERE `ID` = ?";
            default:
                // With OR REPLACE, if the new values clash with a unique constraint, SQLite
                // deletes the clashing row and completes the update instead of failing.
                return "UPDATE OR REPLACE `photo` SET `_id` = ?,`job_id` = ?,`date` = ?,`last_sync_time_stamp` = ?,`last_edit_time_stamp` = ?,`ready_to_send` = ?,`content_uri` = ?,`content_uri_annotations` = ?,`storage_url` = ?,`notes` = ? WHERE `_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                InspectionTemplate entity2 = (InspectionTemplate) entity;
                // Positions 1 to 8 fill the SET list in column order, and 9 repeats the id for
                // WHERE. getGuid, getName and getType have no null check, so they must be
                // non-null.
                statement.bindLong(1, entity2.getId());
                statement.bindString(2, entity2.getGuid());
                statement.bindString(3, entity2.getName());
                statement.bindString(4, entity2.getType());
                statement.bindLong(5, entity2.getActive() ? 1L : 0L);
                statement.bindLong(6, entity2.getSortOrder());
                statement.bindLong(7, entity2.isEquipment() ? 1L : 0L);
                statement.bindLong(8, entity2.isFree() ? 1L : 0L);
                statement.bindLong(9, entity2.getId());
                return;
            default:
                Photo entity3 = (Photo) entity;
                Long id = entity3.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
                statement.bindLong(2, entity3.getJobId());
                statement.bindString(3, entity3.getDate());
                statement.bindLong(4, entity3.getLastSyncTimeStamp());
                statement.bindLong(5, entity3.getLastEditTimeStamp());
                // readyToSend has three states: null binds NULL, true binds 1 and false binds 0.
                Boolean bool = entity3.getReadyToSend();
                Integer num = null;
                if (bool != null) {
                    num = Integer.valueOf(bool.booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, num.intValue());
                }
                // date and contentUri are bound with no null check, so a Photo needs both;
                // annotations, storage URL and notes may be NULL.
                statement.bindString(7, entity3.getContentUri());
                if (entity3.getContentUriAnnotations() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity3.getContentUriAnnotations());
                }
                if (entity3.getStorageUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity3.getStorageUrl());
                }
                if (entity3.getNotes() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity3.getNotes());
                }
                // A null id binds NULL here as well, and _id = NULL is never true in SQL, so such
                // a photo updates no row.
                if (entity3.getId() == null) {
                    statement.bindNull(11);
                    return;
                } else {
                    statement.bindLong(11, entity3.getId());
                    return;
                }
        }
    }
}
