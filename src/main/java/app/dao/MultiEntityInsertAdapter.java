/*
 * Room insertion adapter that serves two entity types from one class, choosing both the SQL and
 * the binding by the kind value fixed at construction. Room prepares the statement from
 * createQuery and then calls bind for each entity, so kind must match the type of the objects
 * passed in.
 */
package app.dao;

import app.model3.Skill;
import app.model3.CyroLiaTimeCardPayAdjustment;
// kind 0 inserts skills, any other kind inserts time card pay adjustment values
public final class MultiEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {

    /**
     * Read by both createQuery and bind, and any value other than 0 selects the pay adjustment
     * branch.
     */
    public final int kind;

    public MultiEntityInsertAdapter(androidx.room.RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns an ID of 0 into NULL, so a Skill with id 0 is written with a
                // NULL ID rather than 0. OR ABORT makes a clashing key fail the statement.
                return "INSERT OR ABORT INTO `Skill` (`ID`,`companyGuid`,`description`,`expirationAlertThreshold`,`hasExpiration`,`guid`,`isDeleted`,`name`,`skillTypeID`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            default:
                // OR REPLACE deletes any existing row that clashes on a unique key before
                // inserting this one.
                return "INSERT OR REPLACE INTO `ixnotia_time_card_pay_adjustment` (`_id`,`resource_id`,`pay_adjustment_id`,`value`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        long j;
        switch (this.kind) {
            case 0:
                Skill skill = (Skill) obj;
                statement.bindLong(1, skill.getId());
                statement.bindString(2, skill.getCompanyGuid());
                statement.bindString(3, skill.getDescription());
                statement.bindLong(4, skill.getExpirationAlertThreshold());
                statement.bindLong(5, skill.getHasExpiration() ? 1L : 0L);
                statement.bindString(6, skill.getGuid());
                statement.bindLong(7, skill.isDeleted() ? 1L : 0L);
                statement.bindString(8, skill.getName());
                statement.bindString(9, skill.getSkillTypeId());
                if (skill.isActive()) {
                    j = 1;
                } else {
                    j = 0;
                }
                statement.bindLong(10, j);
                break;
            default:
                // A mismatch between kind and the object's type surfaces here as a
                // ClassCastException.
                CyroLiaTimeCardPayAdjustment timeCardPayAdjustment = (CyroLiaTimeCardPayAdjustment) obj;
                Long l = timeCardPayAdjustment.get_id();
                // A null _id or a null value is bound as SQL NULL rather than as a number.
                if (l == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l.longValue());
                }
                statement.bindLong(2, timeCardPayAdjustment.getResourceId());
                statement.bindLong(3, timeCardPayAdjustment.getPayAdjustmentId());
                Double value = timeCardPayAdjustment.getValue();
                if (value == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, value.doubleValue());
                }
                break;
        }
    }
}
