/*
 * Serves two tables from one insertion adapter: the kind chosen at construction makes both
 * createQuery and bind pick the observation statement for 0 or the BusinessUnit statement for any
 * other value. Room compiles the query once and calls bind per entity, so the two switches must
 * stay in step, and each instance only accepts objects of its own type. An Observation is inserted
 * with OR IGNORE and an id of 0 turned into NULL, while a BusinessUnit is inserted with OR ABORT
 * and its id as given.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.BusinessUnit;
import app.model3.Observation;

public final class ObservationOrBusinessUnitInserter extends EntityInsertionAdapter {
    /**
     * Fixed for the adapter's lifetime. 0 selects observation and every other value selects
     * BusinessUnit, so 1 and 7 behave the same.
     */
    public final int kind;

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (kind) {
            case 0:
                // OR IGNORE skips a row that would break a key or unique constraint and leaves the
                // stored row untouched. nullif(?, 0) sends an id of 0 as NULL, so an INTEGER
                // PRIMARY KEY column receives a new value.
                return "INSERT OR IGNORE INTO `observation` (`id`,`job_id`,`name`,`email_id`,`is_anonymous`,`foreman_code`,`date`,`hour`,`minute`,`is_positive`,`description`,`risk_rate`,`cause`,`observation_type`,`last_sync_date`,`last_edit_date`,`ready_to_send`,`request_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // OR ABORT stops the statement with a constraint error on a duplicate key instead
                // of skipping or replacing the row.
                return "INSERT OR ABORT INTO `BusinessUnit` (`ID`,`CompanyGUID`,`AccountingCode`,`Code`,`Description`,`Name`,`DateTimeStamp`,`IsActive`,`MasterGuid`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        switch (this.kind) {
            case 0:
                // The cast follows kind, so an adapter built with 0 throws ClassCastException if
                // it is handed a BusinessUnit.
                Observation observation = (Observation) obj;
                c.bindLong(1, observation.getId());
                Long jobId = observation.getJobId();
                if (jobId == null) {
                    c.bindNull(2);
                } else {
                    c.bindLong(2, jobId.longValue());
                }
                String name = observation.getName();
                if (name == null) {
                    c.bindNull(3);
                } else {
                    c.bindString(3, name);
                }
                String emailId = observation.getEmailId();
                if (emailId == null) {
                    c.bindNull(4);
                } else {
                    c.bindString(4, emailId);
                }
                // Boolean fields such as isAnonymous, isPositive and readyToSend are stored as 1
                // or 0.
                c.bindLong(5, observation.isAnonymous() ? 1L : 0L);
                String foremanCode = observation.getForemanCode();
                if (foremanCode == null) {
                    c.bindNull(6);
                } else {
                    c.bindString(6, foremanCode);
                }
                // date, hour, minute, the sync and edit dates and requestId are bound without null
                // branches.
                c.bindString(7, observation.getDate());
                c.bindLong(8, observation.getHour());
                c.bindLong(9, observation.getMinute());
                c.bindLong(10, observation.isPositive() ? 1L : 0L);
                String observationDescription = observation.getDescription();
                if (observationDescription == null) {
                    c.bindNull(11);
                } else {
                    c.bindString(11, observationDescription);
                }
                Integer riskRate = observation.getRiskRate();
                if (riskRate == null) {
                    c.bindNull(12);
                } else {
                    // The risk rate is an Integer widened to long, since integers are bound as
                    // 64-bit values.
                    c.bindLong(12, (long) riskRate.intValue());
                }
                String cause = observation.getCause();
                if (cause == null) {
                    c.bindNull(13);
                } else {
                    c.bindString(13, cause);
                }
                String observationType = observation.getType();
                if (observationType == null) {
                    c.bindNull(14);
                } else {
                    c.bindString(14, observationType);
                }
                c.bindLong(15, observation.getLastSyncDate());
                c.bindLong(16, observation.getLastEditDate());
                c.bindLong(17, observation.getReadyToSend() ? 1L : 0L);
                c.bindString(18, observation.getRequestId());
                return;
            default:
                BusinessUnit businessUnit = (BusinessUnit) obj;
                // A null BusinessUnit id is bound as NULL, but there is no nullif here, so an id
                // of 0 is stored as 0, unlike in the observation branch.
                Long id = businessUnit.getId();
                if (id == null) {
                    c.bindNull(1);
                } else {
                    c.bindLong(1, id.longValue());
                }
                String companyGuid = businessUnit.getCompanyGUID();
                if (companyGuid == null) {
                    c.bindNull(2);
                } else {
                    c.bindString(2, companyGuid);
                }
                String accountingCode = businessUnit.getAccountingCode();
                if (accountingCode == null) {
                    c.bindNull(3);
                } else {
                    c.bindString(3, accountingCode);
                }
                c.bindString(4, businessUnit.getCode());
                String unitDescription = businessUnit.getDescription();
                if (unitDescription == null) {
                    c.bindNull(5);
                } else {
                    c.bindString(5, unitDescription);
                }
                String unitName = businessUnit.getName();
                if (unitName == null) {
                    c.bindNull(6);
                } else {
                    c.bindString(6, unitName);
                }
                Long dateTimeStamp = businessUnit.getDateTimeStamp();
                if (dateTimeStamp == null) {
                    c.bindNull(7);
                } else {
                    c.bindLong(7, dateTimeStamp.longValue());
                }
                // IsActive is bound as a number from getActive without folding it to 1 or 0, and
                // MasterGuid has no null branch.
                c.bindLong(8, businessUnit.getActive());
                c.bindString(9, businessUnit.getMasterGuid());
                return;
        }
    }

    public ObservationOrBusinessUnitInserter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }
}
