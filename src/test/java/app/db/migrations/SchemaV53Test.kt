package app.db.migrations

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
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
        context.resources.openRawResource(2131951616).bufferedReader().forEachLine { v53.execSQL(it) }
        v53.version = 53
        v53.close()

        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("new.db")
                .callback(object : SupportSQLiteOpenHelper.Callback(54) {
                    override fun onCreate(db: SupportSQLiteDatabase) = error("the schema comes from version 53")
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                        PhotoMigration(context).migrate(db)
                }).build())
        val db = helper.writableDatabase

        assertEquals(54, db.version)
        db.query("SELECT _id, job_id, date, content_uri, notes FROM photo").use { assertEquals(0, it.count) }
        db.query("SELECT associated_id, association_enum, content_uri FROM associated_photo").use { assertEquals(0, it.count) }
        db.query("SELECT Guid, MasterGuid, startOfPayweek FROM Job").use { assertEquals(0, it.count) }
        helper.close()
    }
}
