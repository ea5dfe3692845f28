/*
 * Builds version-53 database files by running a raw schema resource line by line. It then opens
 * them with SupportSQLiteOpenHelper at a higher version, so only onUpgrade runs. at53 writes such
 * a file, with optional seed rows. open applies the app's migration list, filtered to the span
 * being upgraded. The later tests seed data at one version, close the helper and reopen at the
 * next version, so only one step's data rules act on the rows. Both callbacks throw in onCreate,
 * so a file that is not already at version 53 fails instead of being created empty.
 */
package app.db.migrations

import android.accounts.Account
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.data.DatabaseManager
import auth.AuthStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A new account's file: the version-53 schema that DatabaseHelper.onCreate reads from raw resource
 * 2131951616, one statement a line, then Room's first step, PhotoMigration (53 to 54).
 */
@RunWith(AppTestRunner::class)
class SchemaV53Test {

    @Test
    fun newDatabaseAt53TakesThePhotoStep() {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("new.db").apply { parentFile!!.mkdirs() }
        val v53 = SQLiteDatabase.openOrCreateDatabase(file, null)
        // Each line is passed to execSQL on its own, so every line of the resource must be one
        // complete statement.
        context.resources.openRawResource(2131951616).bufferedReader().forEachLine { v53.execSQL(it) }
        // Setting the version last marks the file as already created, so the helper below calls
        // onUpgrade from 53 rather than onCreate.
        v53.version = 53
        v53.close()

        // Using Callback(54) with PhotoMigration as the whole upgrade tests that single step apart
        // from the rest of the migration list.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("new.db")
                .callback(object : SupportSQLiteOpenHelper.Callback(54) {
                    override fun onCreate(db: SupportSQLiteDatabase) = error("the schema comes from version 53")
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                        PhotoMigration(context).migrate(db)
                }).build())
        val db = helper.writableDatabase

        assertEquals(54, db.version)
        // These empty queries on named columns pass only if photo, associated_photo and the listed
        // Job columns all exist at 54.
        db.query("SELECT _id, job_id, date, content_uri, notes FROM photo").use { assertEquals(0, it.count) }
        db.query("SELECT associated_id, association_enum, content_uri FROM associated_photo").use { assertEquals(0, it.count) }
        db.query("SELECT Guid, MasterGuid, startOfPayweek FROM Job").use { assertEquals(0, it.count) }
        helper.close()
    }

    /** Writes [name] at version 53 as a new account's file is, with [rows] added before the version is set. */
    private fun at53(name: String, rows: SQLiteDatabase.() -> Unit = {}) {
        val context = RuntimeEnvironment.getApplication()
        val v53 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null)
        context.resources.openRawResource(2131951616).bufferedReader().forEachLine { v53.execSQL(it) }
        // Seed rows go in before the version is set, so they are data of the 53 file that the
        // later steps have to carry.
        v53.rows()
        v53.version = 53
        v53.close()
    }

    /** Opens [name] at [version], upgraded through the app's own migration list. */
    private fun open(name: String, version: Int) = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(name)
            .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                override fun onCreate(db: SupportSQLiteDatabase) = error("the schema comes from version 53")
                // A migration runs only when it lies wholly inside the span. From 53 to 55, that
                // keeps 53→54 and 54→55 and drops any step that starts below 53 or ends above 55.
                // The kept steps run in the list's own order.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                    DatabaseManager.migrations(RuntimeEnvironment.getApplication())
                        .filter { it.startVersion >= oldVersion && it.endVersion <= newVersion }
                        .forEach { it.migrate(db) }
            }).build())

    /**
     * 54 to 55 without the multi-job module: card 5's one quantity (id 1) has cost code 3 of job 7,
     * so the card takes job 7. The app's own migration list carries the file from 53.
     */
    @Test
    fun cardTakesTheJobOfItsOwnQuantityAt55() {
        // The card is inserted without a job. Its only link to job 7 is quantity 1, whose cost
        // code 3 belongs to job 7.
        at53("cards.db") {
            execSQL("INSERT INTO BusinessUnit (ID, Code) VALUES (2, 'BU2')")
            execSQL("INSERT INTO Job (ID, BusinessUnitID, Code) VALUES (7, 2, 'J7')")
            execSQL("INSERT INTO CostCode (ID, BusinessUnitID, Code, JobID) VALUES (3, 2, 'CC3', 7)")
            execSQL("INSERT INTO ixnotia (_id, business_unit_id, date, foreman_code) VALUES (5, 2, '2024-05-01', 'F1')")
            execSQL("INSERT INTO ixnotia_quantity (_id, time_card_id, cost_code_id) VALUES (1, 5, 3)")
        }
        // Opening at 55 runs 53→54 and then 54→55 on this file.
        val helper = open("cards.db", 55)
        helper.writableDatabase.query("SELECT job_id FROM ixnotia WHERE _id = 5").use {
            it.moveToFirst()
            assertEquals(7L, it.getLong(0))
        }
        helper.close()
    }

    /**
     * 65 to 66: cards 5 and 6 share a date but not their job (each from its own quantity's cost
     * code) nor their foreman, so each gets its own local guid.
     */
    @Test
    fun cardsOfTwoJobsOnOneDateGetTwoGuidsAt66() {
        // TimecardMigration (59 to 60) reads the signed-in account's settings.
        AuthStateManager.getInstance(RuntimeEnvironment.getApplication()).setCurrentAccount(Account("crew@example.com", "com.solbetor.hcssmobile"))
        // The rows are inserted after the file is opened at 65, so they use that version's schema,
        // and reopening at 66 runs only the 65→66 step on them.
        at53("days.db")
        val v65 = open("days.db", 65)
        v65.writableDatabase.apply {
            execSQL("INSERT INTO BusinessUnit (ID, Code) VALUES (2, 'BU2')")
            execSQL("INSERT INTO Job (ID, BusinessUnitID, Code) VALUES (7, 2, 'J7')")
            execSQL("INSERT INTO Job (ID, BusinessUnitID, Code) VALUES (8, 2, 'J8')")
            execSQL("INSERT INTO CostCode (ID, BusinessUnitID, Code, JobID) VALUES (3, 2, 'CC3', 7)")
            execSQL("INSERT INTO CostCode (ID, BusinessUnitID, Code, JobID) VALUES (4, 2, 'CC4', 8)")
            execSQL("INSERT INTO ixnotia (_id, business_unit_id, job_id, date, foreman_code) VALUES (5, 2, 7, '2024-05-01', 'F1')")
            // Card 6 has the same date as card 5 but a different job and foreman.
            execSQL("INSERT INTO ixnotia (_id, business_unit_id, job_id, date, foreman_code) VALUES (6, 2, 8, '2024-05-01', 'F2')")
            execSQL("INSERT INTO ixnotia_quantity (_id, time_card_id, cost_code_id) VALUES (1, 5, 3)")
            execSQL("INSERT INTO ixnotia_quantity (_id, time_card_id, cost_code_id) VALUES (2, 6, 4)")
        }
        v65.close()

        val v66 = open("days.db", 66)
        val guids = v66.writableDatabase.query("SELECT local_only_guid FROM ixnotia ORDER BY _id").use {
            // The sequence ends at the first null, so the size check of 2 below also shows that
            // neither card was left with a null guid.
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }
        assertEquals(2, guids.size)
        // The two guids differ, so the step gave each card its own guid even though both share a
        // date.
        assertNotEquals(guids[0], guids[1])
        v66.close()
    }

    /**
     * 85 to 86: an incident's photo (association type 6) becomes one of its attachments, with a
     * guid of its own and its file's name.
     */
    @Test
    fun incidentPhotoBecomesAnAttachmentAt86() {
        AuthStateManager.getInstance(RuntimeEnvironment.getApplication()).setCurrentAccount(Account("crew@example.com", "com.solbetor.hcssmobile"))
        at53("photos.db")
        val v85 = open("photos.db", 85)
        // associated_id 9 should become the attachment's incident_id, and the last segment of
        // content_uri, crack.jpg, should become its name.
        v85.writableDatabase.execSQL("INSERT INTO associated_photo (_id, associated_id, association_enum, content_uri, last_edit_time_stamp, last_sync_time_stamp) " +
            "VALUES (3, 9, 6, 'content://com.solbetor.hcssmobile.file/images/crack.jpg', 0, 0)")
        v85.close()

        val v86 = open("photos.db", 86)
        v86.writableDatabase.query("SELECT incident_id, guid, name, type FROM incident_attachment").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(9L, it.getLong(0))
            // Only the guid's length of 32 is fixed. Its value is produced by the step, so it is
            // not compared.
            assertEquals(32, it.getString(1).length)
            assertEquals("crack.jpg", it.getString(2))
            assertEquals("PHOTO", it.getString(3))
        }
        v86.close()
    }
}
