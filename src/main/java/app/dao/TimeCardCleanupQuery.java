/*
 * Supplies one of two single-argument statements: kind 0 flags one JHARecordedActivity row ready
 * to send, and any other kind deletes time-card pay-adjustment links.
 */
package app.dao;

public final class TimeCardCleanupQuery extends androidx.room.SharedSQLiteStatement {
    // Selects which of the statements below this instance represents.
    public final int kind;

    public TimeCardCleanupQuery(androidx.room.RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "\n        UPDATE JHARecordedActivity \n        SET ReadyToSend=1\n        WHERE ID=?\n    ";
            default:
                // The subquery joins each link to its pay adjustment, its resource and that
                // resource's time card. It deletes only links whose time card _id equals argument
                // 1 and whose pay adjustment has a job_id, so links without a job-specific
                // adjustment stay.
                return "DELETE FROM ixnotia_time_card_pay_adjustment WHERE ixnotia_time_card_pay_adjustment._id IN (SELECT ixnotia_time_card_pay_adjustment._id FROM ixnotia_time_card_pay_adjustment LEFT JOIN ixnotia_pay_adjustment ON ixnotia_pay_adjustment._id=ixnotia_time_card_pay_adjustment.pay_adjustment_id LEFT JOIN ixnotia_resource ON ixnotia_resource._id=ixnotia_time_card_pay_adjustment.resource_id LEFT JOIN ixnotia ON ixnotia._id=ixnotia_resource.time_card_id WHERE ixnotia._id=? AND ixnotia_pay_adjustment.job_id IS NOT NULL)";
        }
    }
}
