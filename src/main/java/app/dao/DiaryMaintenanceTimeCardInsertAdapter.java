/*
 * Binds one of three entity types into a prepared Room insert whose target table is fixed by kind
 * at construction. Room takes the SQL from createQuery and calls bind for each entity, so both
 * methods must agree on kind, column order and placeholder count. Each table uses its own SQLite
 * conflict rule: Diary replaces, maintenance_request ignores and ixnotia_quantity aborts.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Diary;
import app.model3.MaintenanceRequest;
import app.model3.CyroLiaQuantity;

/**
 * Insert adapter for three tables, chosen by kind. bind expects a Diary for 0, a
 * MaintenanceRequest for 1 and a CyroLiaQuantity otherwise.
 */
public final class DiaryMaintenanceTimeCardInsertAdapter extends EntityInsertionAdapter {
    // 0 = Diary, 1 = maintenance_request, anything else = ixnotia_quantity
    public final int kind;

    /**
     * kind is final, so one adapter instance always targets a single table; writing to a second
     * table needs a second instance.
     */
    public DiaryMaintenanceTimeCardInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // On a clash with a unique or primary key, REPLACE deletes the existing row and inserts
        // the new one, so saving a Diary again with an existing ID overwrites it.
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `Diary` (`ID`,`UserID`,`JobID`,`EntryDate`,`Date`,`Revision`,`WorkingConditions`,`Note`,`WeatherIconName`,`last_edit_time_stamp`,`last_sync_time_stamp`,`ready_to_send`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // On a key clash, IGNORE leaves the existing maintenance_request row untouched,
                // inserts nothing and raises no error.
                return "INSERT OR IGNORE INTO `maintenance_request` (`_id`,`business_unit_id`,`job_id`,`equipment_id`,`problem_description`,`ready_to_send`,`sync_time_stamp`,`transaction_id`,`date`) VALUES (?,?,?,?,?,?,?,?,?)";
            default:
                // On a clash, ABORT raises a constraint error and undoes that statement's changes,
                // so a duplicate ixnotia_quantity _id makes the insert fail.
                return "INSERT OR ABORT INTO `ixnotia_quantity` (`_id`,`time_card_id`,`cost_code_id`,`position`,`quantity`,`private_note`,`inspector_note`,`is_rework`,`is_tm`,`tag_guid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Placeholder indexes are 1-based and follow the column list of the matching createQuery
        // string. A value of the wrong type for kind throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                final Diary entityDiary = (Diary) value;
                final Long id = entityDiary.getId();
                // A null ID binds SQL NULL rather than a number. WeatherIconName below uses the
                // same pattern.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
                statement.bindLong(2, entityDiary.getUserID());
                statement.bindLong(3, entityDiary.getJobID());
                statement.bindLong(4, entityDiary.getEntryDate());
                statement.bindString(5, entityDiary.getDate());
                statement.bindLong(6, entityDiary.getRevision());
                statement.bindString(7, entityDiary.getWorkingConditions());
                statement.bindString(8, entityDiary.getNote());
                final String weatherIconName = entityDiary.getWeatherIconName();
                if (weatherIconName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, weatherIconName);
                }
                statement.bindLong(10, entityDiary.getLastEditTimeStamp());
                statement.bindLong(11, entityDiary.getLastSyncTimeStamp());
                statement.bindLong(12, entityDiary.getReadyToSend());
                break;
            case 1:
                final MaintenanceRequest entityMaintenance = (MaintenanceRequest) value;
                final Long id_1 = entityMaintenance.getId();
                if (id_1 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id_1);
                }
                statement.bindLong(2, entityMaintenance.getBusinessUnitId());
                final Long jobId = entityMaintenance.getJobId();
                if (jobId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, jobId);
                }
                final Long equipmentId = entityMaintenance.getEquipmentId();
                if (equipmentId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, equipmentId);
                }
                final String problemDescription = entityMaintenance.getProblemDescription();
                if (problemDescription == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, problemDescription);
                }
                // The boolean is stored as an integer: true binds 1 and false binds 0.
                final int _tmp = entityMaintenance.getReadyToSend() ? 1 : 0;
                statement.bindLong(6, _tmp);
                statement.bindLong(7, entityMaintenance.getSyncTimeStamp());
                // Transaction id and date have no null branch, so the getters' values are bound
                // straight as strings.
                statement.bindString(8, entityMaintenance.getTransactionId());
                statement.bindString(9, entityMaintenance.getDate());
                break;
            default:
                // This branch runs for every kind other than 0 and 1, for example 2 or -1.
                final CyroLiaQuantity entityTime = (CyroLiaQuantity) value;
                final Long id_2 = entityTime.get_id();
                if (id_2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id_2);
                }
                statement.bindLong(2, entityTime.getTimeCardId());
                statement.bindLong(3, entityTime.getCostCodeId());
                statement.bindLong(4, entityTime.getPosition());
                final Float quantity = entityTime.getQuantity();
                if (quantity == null) {
                    statement.bindNull(5);
                } else {
                    // The Float is widened to double for bindDouble. 2.5f binds exactly 2.5, but
                    // 0.1f binds 0.10000000149011612.
                    statement.bindDouble(5, quantity);
                }
                final String privateNote = entityTime.getPrivateNote();
                if (privateNote == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, privateNote);
                }
                final String inspectorNote = entityTime.getInspectorNote();
                if (inspectorNote == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, inspectorNote);
                }
                // Rework and tm each become 1 or 0, in columns 8 and 9.
                final int _tmp_1 = entityTime.getRework() ? 1 : 0;
                statement.bindLong(8, _tmp_1);
                final int _tmp_2 = entityTime.getTm() ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                final String tagGuid = entityTime.getTagGuid();
                if (tagGuid == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tagGuid);
                }
                break;
        }
    }
}
