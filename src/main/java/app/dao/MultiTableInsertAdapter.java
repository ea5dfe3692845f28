/*
 * Room insertion adapter whose kind, set at construction, picks both the INSERT text and the
 * mapping of fields to placeholders in bind, so one class serves two entity types.
 */
package app.dao;

import app.model3.JhaRecordLink;
import app.model3.PayAdjustment;

// kind 0 inserts meeting/JHA links, any other kind inserts time card pay adjustments
public final class MultiTableInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public final int kind;

    public MultiTableInsertAdapter(androidx.room.RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT stops the statement on any constraint clash instead of replacing the
                // row.
                return "INSERT OR ABORT INTO `meeting_jha` (`meeting_id`,`jha_id`) VALUES (?,?)";
            default:
                // OR REPLACE overwrites a clashing row, so re-inserting a pay adjustment with the
                // same key replaces it.
                return "INSERT OR REPLACE INTO `ixnotia_pay_adjustment` (`_id`,`guid`,`business_unit_id`,`job_id`,`code`,`description`,`is_active`,`is_free_form`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                JhaRecordLink jhaRecordLink = (JhaRecordLink) obj;
                statement.bindLong(1, jhaRecordLink.meetingId);
                statement.bindLong(2, jhaRecordLink.jhaId);
                break;
            default:
                // The cast throws ClassCastException when the object does not match the kind.
                PayAdjustment payAdjustment = (PayAdjustment) obj;
                Long l = payAdjustment.id;
                // _id and job_id are nullable and are bound as SQL NULL when absent, while the
                // other fields are bound directly.
                if (l == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l.longValue());
                }
                statement.bindString(2, payAdjustment.guid);
                statement.bindLong(3, payAdjustment.businessUnitId);
                Long jobId = payAdjustment.jobId;
                if (jobId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, jobId.longValue());
                }
                statement.bindString(5, payAdjustment.code);
                statement.bindString(6, payAdjustment.description);
                // Flags are stored as 1 or 0, and type as its raw integer.
                statement.bindLong(7, payAdjustment.isActive ? 1L : 0L);
                statement.bindLong(8, payAdjustment.isFreeForm ? 1L : 0L);
                statement.bindLong(9, payAdjustment.type);
                break;
        }
    }
}
