/*
 * Builds and binds UPDATE OR REPLACE statements for one of two tables, chosen by the kind value
 * fixed at construction. Because createQuery and bind both switch on the same field, the SQL text
 * and the bound values always describe the same table. bind fills each SET placeholder in column
 * order and then binds the row's id once more as the WHERE key. Nullable fields are bound as SQL
 * NULL, and booleans are bound as 1 or 0.
 */
package app.dao;

import app.model3.Diary;
import app.model3.Observation;

public final class DiaryObservationUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0 binds diary entries, any other value observations
    public final int kind;
    
    public DiaryObservationUpdateAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
    
    @Override
    public final String createQuery() {
        // OR REPLACE means a uniqueness conflict deletes the clashing row and the update goes
        // ahead, instead of the statement failing.
        return switch (kind) {
            case 0 -> "UPDATE OR REPLACE `Diary` SET `ID` = ?,`UserID` = ?,`JobID` = ?,`EntryDate` = ?,`Date` = ?,`Revision` = ?,`WorkingConditions` = ?,`Note` = ?,`WeatherIconName` = ?,`last_edit_time_stamp` = ?,`last_sync_time_stamp` = ?,`ready_to_send` = ? WHERE `ID` = ?";
            default -> "UPDATE OR REPLACE `observation` SET `id` = ?,`job_id` = ?,`name` = ?,`email_id` = ?,`is_anonymous` = ?,`foreman_code` = ?,`date` = ?,`hour` = ?,`minute` = ?,`is_positive` = ?,`description` = ?,`risk_rate` = ?,`cause` = ?,`observation_type` = ?,`last_sync_date` = ?,`last_edit_date` = ?,`ready_to_send` = ?,`request_id` = ? WHERE `id` = ?";
        };
    }
    
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object entity) {
        switch (kind) {
            case 0: {
                final var value = (Diary) entity;
                // A null diary id binds NULL both here and in slot 13. Since WHERE ID = NULL is
                // never true in SQL, such an entity updates no row.
                if (value.getId() == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, value.getId());
                }
                // These getters are bound without null checks, unlike the id and weather icon
                // name.
                connection.bindLong(2, value.getUserID());
                connection.bindLong(3, value.getJobID());
                connection.bindLong(4, value.getEntryDate());
                connection.bindString(5, value.getDate());
                connection.bindLong(6, value.getRevision());
                connection.bindString(7, value.getWorkingConditions());
                connection.bindString(8, value.getNote());
                // The getter result is read once into a local, so the null check and the bind see
                // the same value.
                final var _tmpWeatherIconName = value.getWeatherIconName();
                if (_tmpWeatherIconName == null) {
                    connection.bindNull(9);
                } else {
                    connection.bindString(9, _tmpWeatherIconName);
                }
                connection.bindLong(10, value.getLastEditTimeStamp());
                connection.bindLong(11, value.getLastSyncTimeStamp());
                // readyToSend is bound as the number the getter returns, whereas the observation
                // branch below converts a boolean to 1 or 0.
                connection.bindLong(12, value.getReadyToSend());
                // Slot 13 is the WHERE key. It repeats the id from slot 1, so the update rewrites
                // ID to the value it already has.
                if (value.getId() == null) {
                    connection.bindNull(13);
                } else {
                    connection.bindLong(13, value.getId());
                }
                return;
            }
            default: {
                final var observation = (Observation) entity;
                // The observation id has no null check, unlike the diary id. It is bound again in
                // slot 19 as the WHERE key.
                connection.bindLong(1, observation.getId());
                final var _tmpJobId = observation.getJobId();
                if (_tmpJobId == null) {
                    connection.bindNull(2);
                } else {
                    connection.bindLong(2, _tmpJobId);
                }
                final var _tmpName = observation.getName();
                if (_tmpName == null) {
                    connection.bindNull(3);
                } else {
                    connection.bindString(3, _tmpName);
                }
                final var _tmpEmailId = observation.getEmailId();
                if (_tmpEmailId == null) {
                    connection.bindNull(4);
                } else {
                    connection.bindString(4, _tmpEmailId);
                }
                // The boolean becomes 1L or 0L; for example, an anonymous observation stores
                // is_anonymous = 1.
                final var _tmpIsAnonymous = observation.isAnonymous() ? 1L : 0L;
                connection.bindLong(5, _tmpIsAnonymous);
                final var _tmpForemanCode = observation.getForemanCode();
                if (_tmpForemanCode == null) {
                    connection.bindNull(6);
                } else {
                    connection.bindString(6, _tmpForemanCode);
                }
                // date is bound as the string the getter returns, without any conversion.
                connection.bindString(7, observation.getDate());
                connection.bindLong(8, observation.getHour());
                connection.bindLong(9, observation.getMinute());
                final var _tmpIsPositive = observation.isPositive() ? 1L : 0L;
                connection.bindLong(10, _tmpIsPositive);
                final var _tmpDescription = observation.getDescription();
                if (_tmpDescription == null) {
                    connection.bindNull(11);
                } else {
                    connection.bindString(11, _tmpDescription);
                }
                // risk_rate is nullable and is bound as a long only when present.
                final var _tmpRiskRate = observation.getRiskRate();
                if (_tmpRiskRate == null) {
                    connection.bindNull(12);
                } else {
                    connection.bindLong(12, _tmpRiskRate);
                }
                final var _tmpCause = observation.getCause();
                if (_tmpCause == null) {
                    connection.bindNull(13);
                } else {
                    connection.bindString(13, _tmpCause);
                }
                final var _tmpType = observation.getType();
                if (_tmpType == null) {
                    connection.bindNull(14);
                } else {
                    connection.bindString(14, _tmpType);
                }
                connection.bindLong(15, observation.getLastSyncDate());
                connection.bindLong(16, observation.getLastEditDate());
                // ready_to_send is stored here as 1 or 0 from a boolean getter.
                final var _tmpReadyToSend = observation.getReadyToSend() ? 1L : 0L;
                connection.bindLong(17, _tmpReadyToSend);
                connection.bindString(18, observation.getRequestId());
                // This matches slot 1, so only the row with this observation's id is updated.
                connection.bindLong(19, observation.getId());
                return;
            }
        }
    }
}
