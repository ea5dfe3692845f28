/*
 * Opens an account database through the app's own entry points. It checks that the database
 * reaches version 101 and that DatabaseManager hands back one Room instance per account. It also
 * checks that the LocalDatabase raw-SQL helpers read and write on the same file. The second test
 * writes a row through one manager and calls resetDatabase, then opens the file again with a fresh
 * DatabaseManager and finds the row still there at version 101.
 */
package app.data

import android.accounts.Account
import auth.AuthStateManager
import com.solbetor.hcssmobile.AppTestRunner
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * A new account's database, opened as the app opens it (LocalDatabase.openDatabase through the
 * component's DatabaseManager): DatabaseHelper creates v53, Room's migrations carry it to 101, and
 * every table Room's invalidation tracker watches can be read.
 */
@RunWith(AppTestRunner::class)
class AccountDatabaseTest {

    @Test
    fun newAccountDatabaseIsCreatedAndMigratedToRoomsVersion() {
        val context = RuntimeEnvironment.getApplication()
        val account = Account("crew@example.com", "com.solbetor.hcssmobile")
        // The account is set before openDatabase, which receives only the context.
        AuthStateManager.getInstance(context).setCurrentAccount(account)

        assertTrue(LocalDatabase.openDatabase(context))
        val db = LocalDatabase.database
        assertEquals(101, db.version)
        val manager = DependencyInjector.get(context).databaseManager()
        val room = manager.getDatabase(account)
        // A second getDatabase for the same account must return the very same instance, not a
        // newly built one.
        assertSame(room, manager.getDatabase(account))
        // The table list comes from a Kotlin internal getter, whose JVM name carries the module
        // suffix, so it is reached by reflection.
        val watched = room.invalidationTracker.javaClass.getMethod("getTablesNames\$room_runtime_release")
            .invoke(room.invalidationTracker) as Array<*>
        assertEquals(114, watched.size)
        for (table in watched) {
            // LIMIT 0 returns no rows but still fails if the table is missing, so each loop turn
            // shows that one watched name exists in the file.
            db.query("SELECT * FROM `$table` LIMIT 0").close()
        }

        // The legacy raw-SQL paths on the same handle.
        LocalDatabase.saveConfigValue("UseCostCodes", "false")
        // Saving the same setting twice must leave one row holding the later value, as the count
        // of 1 and the value true below check.
        LocalDatabase.saveConfigValue("UseCostCodes", "true")
        db.query("SELECT Value FROM Config WHERE Setting = ?", arrayOf("UseCostCodes")).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("true", it.getString(0))
        }
        db.execSQL("INSERT INTO BusinessUnit (ID, Code, Description, masterGuid) VALUES (3, 'BU3', 'North', 'bu-guid')")
        val unit = LocalDatabase.loadBusinessUnit(3)
        assertEquals(3, unit.id)
        assertEquals("BU3", unit.code)
        assertEquals("bu-guid", unit.masterGuid)
    }

    /** The app's next start: a new DatabaseManager opens the account's file Room has carried to 101. */
    @Test
    fun existingAccountDatabaseIsOpenedByANewManager() {
        val context = RuntimeEnvironment.getApplication()
        val account = Account("crew@example.com", "com.solbetor.hcssmobile")
        val first = DependencyInjector.get(context).databaseManager()
        first.getWritableDatabase(account).execSQL("INSERT INTO BusinessUnit (ID, Code, Description, masterGuid) VALUES (3, 'BU3', 'North', 'bu-guid')")
        first.resetDatabase(account)

        // A new manager has no cached handle, so this opens the file on disk. Version 101 and the
        // BU3 row show that the file was reused, not rebuilt.
        val db = DatabaseManager(context).getWritableDatabase(account)
        assertEquals(101, db.version)
        db.query("SELECT Code FROM BusinessUnit WHERE ID = 3").use { it.moveToFirst(); assertEquals("BU3", it.getString(0)) }
    }
}
