/*
 * Applies a batch of schema changes through five CollectionFormatter.execute calls. It creates the
 * near_miss and near_miss_employee tables with their indexes, adds ready-to-send flags and remote
 * URI columns to several existing tables, and adds unique indexes on equipment, employee,
 * equipment_job, employee_job and pay_class_job. The new ready_to_send and ReadyToSend columns
 * default to 0, so existing rows start out not ready to send. Creating a unique index fails if
 * existing rows already repeat its key.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.CollectionFormatter;

public final class NearMissMigration extends Migration
{
   
   public NearMissMigration(final int startVersion, final int endVersion)
   {
      super(startVersion, endVersion);
   }
   
   @Override
   public void migrate(final SupportSQLiteDatabase database)
   {
      // Indexes job_id of ixnotia_default_pay_adjustment_job, the table PayAdjustmentJobMigration
      // creates with no index, so that table must already exist here. In near_miss, NO ACTION
      // means deleting a business unit or job fails while near_miss rows still refer to it with
      // enforcement on, while a changed ID is carried over by ON UPDATE CASCADE.
      CollectionFormatter.execute(database,
         "CREATE INDEX IF NOT EXISTS index_ixnotia_default_pay_adjustment_job_job_id " +
         "ON ixnotia_default_pay_adjustment_job" +
         "(" +
         "job_id" +
         ")",
         // associated photo
         "ALTER TABLE associated_photo " +
         "ADD COLUMN remote_uri TEXT",
         // near miss..
         "CREATE TABLE IF NOT EXISTS near_miss " +
         "(" +
         "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
         "business_unit_id INTEGER NOT NULL, " +
         "job_id INTEGER NOT NULL, " +
         "description TEXT NOT NULL, " +
         "location_description TEXT NOT NULL, " +
         "latitude REAL NOT NULL, " +
         "longitude REAL NOT NULL, " +
         "type_guid TEXT NOT NULL, " +
         "severity_guid TEXT NOT NULL, " +
         "probability_guid TEXT NOT NULL, " +
         "exposure_guid TEXT NOT NULL, " +
         "unsafe_act_guid TEXT NOT NULL, " +
         "condition_guid TEXT NOT NULL, " +
         "equipment_issue_guid TEXT NOT NULL, " +
         "corrective_action_guid TEXT NOT NULL, " +
         "corrective_action_note TEXT NOT NULL, " +
         "trade_id INTEGER, " +
         "category_id INTEGER, " +
         "commitment_id INTEGER, " +
         "is_sif INTEGER, " +
         "last_edit_timestamp INTEGER NOT NULL, " +
         "last_sync_timestamp INTEGER NOT NULL, " +
         "FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON UPDATE CASCADE ON DELETE NO ACTION, " +
         "FOREIGN KEY(job_id) REFERENCES Job(ID) ON UPDATE CASCADE ON DELETE NO ACTION" +
         ")",
         "CREATE INDEX IF NOT EXISTS index_near_miss_business_unit_id " +
         "ON near_miss(business_unit_id)");
      
      // Deleting a near_miss removes its employee links, but with enforcement on, an employee who
      // still has links cannot be deleted.
      CollectionFormatter.execute(database,
         "CREATE INDEX IF NOT EXISTS index_near_miss_job_id " +
            "ON near_miss(job_id)",
         // near miss employee
         "CREATE TABLE IF NOT EXISTS near_miss_employee " +
            "(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "near_miss_id INTEGER NOT NULL, " +
            "employee_id INTEGER NOT NULL, " +
            "FOREIGN KEY" +
            "(" +
            "near_miss_id" +
            ") " +
            "REFERENCES near_miss" +
            "(" +
            "id" +
            ") " +
            "ON UPDATE CASCADE " +
            "ON DELETE CASCADE, " +
            "FOREIGN KEY" +
            "(" +
            "employee_id" +
            ") " +
            "REFERENCES employee" +
            "(" +
            "_id" +
            ") " +
            "ON UPDATE CASCADE " +
            "ON DELETE NO ACTION" +
            ")",
         "CREATE INDEX IF NOT EXISTS index_near_miss_employee_near_miss_id " +
            "ON near_miss_employee(near_miss_id)",
         "CREATE INDEX IF NOT EXISTS index_near_miss_employee_employee_id " +
            "ON near_miss_employee(employee_id)");
      
      // ready to send flags
      CollectionFormatter.execute(database,
         // Q&A
         "ALTER TABLE FormAnswers " +
            "ADD COLUMN ready_to_send " +
            "INTEGER NOT NULL DEFAULT 0",
         // incidents / observations
         "ALTER TABLE incident " +
            "ADD COLUMN ready_to_send " +
            "INTEGER NOT NULL DEFAULT 0",
         // jha 
         "ALTER TABLE JHARecordedActivity " +
            "ADD COLUMN ReadyToSend " +
            "INTEGER NOT NULL DEFAULT 0",
         "ALTER TABLE JHARecordedSignature " +
            "ADD COLUMN RemoteUri " +
            "TEXT");
      
      // equipment.master_guid becomes unique on its own, and equipment_job rows become unique per
      // job and equipment pair. The old business unit index on employee is dropped so the next
      // call can replace it.
      CollectionFormatter.execute(database,
         "ALTER TABLE EmployeeSkill " +
            "ADD COLUMN ready_to_send " +
            "INTEGER NOT NULL DEFAULT 0",
         // unique index of master guids for equipments
         "CREATE UNIQUE INDEX IF NOT EXISTS index_equipment_master_guid " +
            "ON equipment " +
            "(" +
            "master_guid" +
            ")",
         // equipment job
         "CREATE UNIQUE INDEX IF NOT EXISTS index_equipment_job_equipment_id_job_id " +
            "ON equipment_job " +
            "(" +
            "job_id, equipment_id" +
            ")",
         // employee business unit => replaced by a unique index
         "DROP INDEX IF EXISTS index_employee_business_unit_id");
      
      // The new unique index leads with business_unit_id, so it still serves lookups by business
      // unit alone while forbidding a repeated master_guid within one business unit. Employee and
      // pay class job links become unique per pair.
      CollectionFormatter.execute(database,
         "CREATE UNIQUE INDEX IF NOT EXISTS index_employee_business_unit_id_master_guid " +
            "ON employee " +
            "(" +
            "business_unit_id, master_guid" +
            ")",
         // employee job
         "CREATE UNIQUE INDEX IF NOT EXISTS index_employee_job_employee_id_job_id " +
            "ON employee_job " +
            "(" +
            "job_id, employee_id" +
            ")",
         // pay classes
         "CREATE UNIQUE INDEX IF NOT EXISTS index_pay_class_job_job_id_pay_class_id " +
            "ON pay_class_job " +
            "(" +
            "job_id, pay_class_id" +
            ")");
   }
}
