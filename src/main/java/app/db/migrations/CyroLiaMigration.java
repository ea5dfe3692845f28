/*
 * Upgrades two tables to a new schema by reading their rows out through a cursor, recreating each
 * table and inserting the copies back with their original _id values. ixnotia is rebuilt first,
 * and the rebuild must come before the job step, because job_id exists only in the new schema.
 * Whether that step runs depends on one row of available_module; when it runs, each time card's
 * job_id is filled from the cost code of its quantities. The attendance code table is rebuilt last
 * by the same copy pattern and does not depend on the earlier steps.
 */
package app.db.migrations;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

import app.dashboard.FeatureModule;
import cursor.ColumnCopier;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import androidx.sqlite.db.SupportSQLiteDatabase;
/**
 * Rebuilds ixnotia and ixnotia_attendance_code in four steps: read every row into
 * memory, drop the table, recreate it with the new schema, then reinsert the rows. Between the
 * drop and the inserts, the old contents exist only in these lists.
 */
public final class CyroLiaMigration extends Migration
{
    public CyroLiaMigration(int i, int j)
    {
        super(i, j);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase sqldatabase)
    {
        SupportSQLiteQueryBuilder querybuilder = SupportSQLiteQueryBuilder.builder("ixnotia");
        // The position of each name in this array is the cursor column read below: _id is 0,
        // business_unit_id is 1, and multijob_link_guid is 21. Only these 22 names are queried, so
        // last_edit_date, job_id and ready_to_send are never read from the old table.
        querybuilder.columns(new String[] {
            "_id", "business_unit_id", "revision", "date", "last_sync_date", "foreman_code", "shift", "is_approved", "approved_by_id", "approved_date", 
            "is_reviewed", "reviewed_by_id", "reviewed_date", "is_accepted", "accepted_by_id", "accepted_date", "is_rejected", "rejected_by_id", "rejected_date", "rejection_note", 
            "warnings_active", "multijob_link_guid"
        });
        Cursor cursor = QueryCursors.queryAt(querybuilder, sqldatabase, -1);
        // Every row of the old table is read before anything is changed, as one ContentValues per
        // card.
        ArrayList arraylist = new ArrayList();
        while (cursor.moveToNext()) 
        {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("_id", Long.valueOf(cursor.getLong(0)));
            // putAndGetLong receives contentvalues, a key, a value, the cursor and a column index,
            // and its return is stored under the next key; here columns 1 and 2 feed
            // business_unit_id and revision.
            contentvalues.put("revision", ContentValuesHelper.putAndGetLong(contentvalues, "business_unit_id", Long.valueOf(cursor.getLong(1)), cursor, 2));
            // copyColumn takes cursor column 3 with the key date, and column 4; its result is
            // stored as last_sync_date.
            contentvalues.put("last_sync_date", ColumnCopier.copyColumn(cursor, 3, contentvalues, "date", 4));
            // last_edit_date was not in the old column list, so every migrated card gets the time
            // of this migration in milliseconds since the epoch instead of the column default of
            // 0.
            contentvalues.put("last_edit_date", Long.valueOf(System.currentTimeMillis()));
            contentvalues.put("foreman_code", cursor.getString(5));
            // Java evaluates the innermost call first, so the chain starts with shift from column
            // 6 and then takes columns 7 through 18 in ascending order, each return becoming the
            // value argument of the next outer call; the outermost result is stored as
            // rejected_date, the key paired with column 18.
            contentvalues.put("rejected_date", ContentValuesHelper.putAndGetLong(contentvalues, "rejected_by_id", ContentValuesHelper.putAndGetLong(contentvalues, "is_rejected", ContentValuesHelper.putAndGetLong(contentvalues, "accepted_date", ContentValuesHelper.putAndGetLong(contentvalues, "accepted_by_id", ContentValuesHelper.putAndGetLong(contentvalues, "is_accepted", ContentValuesHelper.putAndGetLong(contentvalues, "reviewed_date", ContentValuesHelper.putAndGetLong(contentvalues, "reviewed_by_id", ContentValuesHelper.putAndGetLong(contentvalues, "is_reviewed", ContentValuesHelper.putAndGetLong(contentvalues, "approved_date", ContentValuesHelper.putAndGetLong(contentvalues, "approved_by_id", ContentValuesHelper.putAndGetLong(contentvalues, "is_approved", ContentValuesHelper.putAndGetLong(contentvalues, "shift", Long.valueOf(cursor.getLong(6)), cursor, 7), cursor, 8), cursor, 9), cursor, 10), cursor, 11), cursor, 12), 
            cursor, 13), cursor, 14), cursor, 15), cursor, 16), cursor, 17), cursor, 18));
            contentvalues.put("rejection_note", cursor.getString(19));
            contentvalues.put("warnings_active", Long.valueOf(cursor.getLong(20)));
            contentvalues.put("multijob_link_guid", cursor.getString(21));
            arraylist.add(contentvalues);
        }
        // The cursor is closed before the table it reads is dropped.
        cursor.close();
        sqldatabase.execSQL("DROP TABLE ixnotia");
        // The new schema adds a nullable job_id and a ready_to_send that defaults to 0; reinserted
        // rows set neither, so every card starts with job_id null and not ready to send.
        // business_unit_id, date and foreman_code are NOT NULL, so a row holding null in one of
        // them cannot be reinserted.
        sqldatabase.execSQL("CREATE TABLE ixnotia (_id INTEGER PRIMARY KEY AUTOINCREMENT, business_unit_id INTEGER NOT NULL, job_id INTEGER, revision INTEGER NOT NULL DEFAULT 0, date TEXT NOT NULL, foreman_code TEXT NOT NULL, last_sync_date INTEGER NOT NULL DEFAULT 0, last_edit_date INTEGER NOT NULL DEFAULT 0, ready_to_send INTEGER NOT NULL DEFAULT 0, shift INTEGER NOT NULL DEFAULT 1, is_approved INTEGER NOT NULL DEFAULT 0, approved_by_id INTEGER, approved_date INTEGER NOT NULL DEFAULT 0, is_reviewed INTEGER NOT NULL DEFAULT 0, reviewed_by_id INTEGER, reviewed_date INTEGER NOT NULL DEFAULT 0, is_accepted INTEGER NOT NULL DEFAULT 0, accepted_by_id INTEGER, accepted_date INTEGER NOT NULL DEFAULT 0, is_rejected INTEGER NOT NULL DEFAULT 0, rejected_by_id INTEGER, rejected_date INTEGER NOT NULL DEFAULT 0, rejection_note TEXT, warnings_active INTEGER NOT NULL DEFAULT 0, multijob_link_guid TEXT,  FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE,  FOREIGN KEY(job_id) REFERENCES Job(ID) ON DELETE CASCADE)");
        // DROP TABLE removes the old table's indexes, so the indexes on both foreign key columns
        // are created again here.
        sqldatabase.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_job_id ON ixnotia(job_id)");
        sqldatabase.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_business_unit_id ON ixnotia(business_unit_id)");
        // All reinserts share one transaction; if one throws, setTransactionSuccessful is skipped
        // and the finally block ends the transaction without committing.
        sqldatabase.beginTransaction();
        try
        {
            // Conflict algorithm 1 is CONFLICT_ROLLBACK. Each row carries its old _id, so
            // AUTOINCREMENT assigns no new ids, and rows elsewhere that refer to a card by _id
            // still match it.
            for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); sqldatabase.insert("ixnotia", 1, (ContentValues)iterator.next())) { }
            sqldatabase.setTransactionSuccessful();
        }
        finally
        {
            sqldatabase.endTransaction();
        }
        String[] columns = new String[] {
            "is_available"
        };
        String[] selectionArgs = new String[1];
        // The selection argument is the module name reported by FeatureModule.MULTI_JOB_TIME_CARD,
        // compared against available_module.module_name.
        selectionArgs[0] = FeatureModule.MULTI_JOB_TIME_CARD.getHDMModuleName();
        SupportSQLiteQueryBuilder moduleQuery = SupportSQLiteQueryBuilder.builder("available_module");
        moduleQuery.columns(columns);
        moduleQuery.selection("module_name=?", selectionArgs);
        Cursor moduleCursor = sqldatabase.query(moduleQuery.create());
        int available;
        // Only a first matching row whose is_available equals 1 counts as available. No matching
        // row, or a value such as 0 or 2, gives 0 and lets the job backfill run. If several rows
        // share the module name, only the first one is checked.
        if (moduleCursor.moveToFirst() && moduleCursor.getInt(0) == 1)
        {
            available = 1;
        } else
        {
            available = 0;
        }
        moduleCursor.close();
        // Without the multi-job module, each time card takes its job from the cost code of its quantity
        if (available == 0)
        {
            // The join matches ixnotia_quantity on the card's own _id. Under LEFT JOIN, a
            // card with no matching quantity yields a null id in column 0, so its update matches
            // no row.
            SupportSQLiteQueryBuilder jobQuery = SupportSQLiteQueryBuilder.builder("ixnotia LEFT JOIN ixnotia_quantity ON ixnotia_quantity.time_card_id=ixnotia._id LEFT JOIN CostCode ON CostCode.ID=ixnotia_quantity.cost_code_id");
            jobQuery.columns(new String[] {
                "ixnotia_quantity.time_card_id", "CostCode.JobID"
            });
            Cursor jobCursor = sqldatabase.query(jobQuery.create());
            // Position -1 is before the first row, so the first moveToNext lands on row 0.
            jobCursor.moveToPosition(-1);
            sqldatabase.beginTransaction();
            try
            {
                while (jobCursor.moveToNext())
                {
                    ContentValues contentvalues1 = new ContentValues();
                    // A null CostCode.JobID, as for a quantity without a cost code, writes job_id
                    // null.
                    contentvalues1.put("job_id", jobCursor.isNull(1) ? null : Long.valueOf(jobCursor.getLong(1)));
                    // A card with several quantities appears once per quantity, and each of those
                    // rows rewrites the same card's job_id, so the last row in cursor order wins.
                    // The query has no ORDER BY, so that order is whatever SQLite returns. For
                    // example, card 7 with quantities on cost codes of jobs 3 and 5 is updated
                    // twice and keeps the job from the later row.
                    sqldatabase.update("ixnotia", 1, contentvalues1, "_id=?", new String[] {
                        jobCursor.getString(0)
                    });
                }
                sqldatabase.setTransactionSuccessful();
            }
            finally
            {
                // endTransaction runs even when an update throws partway through the loop.
                sqldatabase.endTransaction();
            }
            jobCursor.close();
        }
        SupportSQLiteQueryBuilder codeQuery = SupportSQLiteQueryBuilder.builder("ixnotia_attendance_code");
        // As above, the array positions are cursor columns, from _id at 0 to is_active at 8.
        codeQuery.columns(new String[] {
            "_id", "guid", "business_unit_id", "is_employee", "position", "code", "description", "is_excluded", "is_active"
        });
        Cursor codeCursor = QueryCursors.queryAt(codeQuery, sqldatabase, -1);
        ArrayList arraylist1 = new ArrayList();
        while (codeCursor.moveToNext())
        {
            ContentValues contentvalues2 = new ContentValues();
            contentvalues2.put("_id", Long.valueOf(codeCursor.getLong(0)));
            contentvalues2.put("guid", codeCursor.getString(1));
            contentvalues2.put("business_unit_id", Long.valueOf(codeCursor.getLong(2)));
            contentvalues2.put("is_employee", Integer.valueOf(codeCursor.getInt(3)));
            contentvalues2.put("position", Long.valueOf(codeCursor.getLong(4)));
            // copyColumn takes column 5 with the key code, and column 6; its result is stored as
            // description, the key paired with column 6.
            contentvalues2.put("description", ColumnCopier.copyColumn(codeCursor, 5, contentvalues2, "code", 6));
            contentvalues2.put("is_excluded", Integer.valueOf(codeCursor.getInt(7)));
            contentvalues2.put("is_active", Integer.valueOf(codeCursor.getInt(8)));
            arraylist1.add(contentvalues2);
        }
        codeCursor.close();
        sqldatabase.execSQL("DROP TABLE ixnotia_attendance_code");
        // In the new schema guid is UNIQUE and NOT NULL, code and description are NOT NULL, and
        // is_active defaults to 1. All nine columns are copied explicitly, so these defaults apply
        // only to later inserts that leave them out.
        sqldatabase.execSQL("CREATE TABLE ixnotia_attendance_code (_id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT NOT NULL UNIQUE, business_unit_id INTEGER NOT NULL, is_employee INTEGER NOT NULL DEFAULT 0, position INTEGER NOT NULL DEFAULT 0, code TEXT NOT NULL, description TEXT NOT NULL, is_excluded INTEGER NOT NULL DEFAULT 0, is_active INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE)");
        sqldatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ixnotia_attendance_code_guid ON ixnotia_attendance_code(guid)");
        sqldatabase.execSQL("CREATE INDEX IF NOT EXISTS index_ixnotia_attendance_code_business_unit_id ON ixnotia_attendance_code(business_unit_id)");
        // Each row is reinserted with CONFLICT_ROLLBACK and its old _id. Two old rows with the
        // same guid would now break the unique constraint.
        for (Iterator iterator1 = arraylist1.iterator(); iterator1.hasNext(); sqldatabase.insert("ixnotia_attendance_code", 1, (ContentValues)iterator1.next())) { }
    }
}
