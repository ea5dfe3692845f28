/*
 * Runs the diary sync worker against a fake backend and checks the rows it writes through the
 * diary content provider. Each test signs in, gives the account an employee code and user id, and
 * inserts a business unit and its jobs through the provider. It then records the chosen unit and
 * job in the account's config store, adds a matching employee row to the account database, and
 * points the network base URL at the backend before loading canned JSON. The worker is built with
 * the app's own worker factory, started and awaited, and only then is the provider queried. setUp
 * starts a new backend before every test and tearDown stops it.
 */
package com.solbetor.hcssmobile.diary.work

import android.accounts.AccountManager
import android.content.ContentUris
import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.data.AccountStoreProvider
import app.diary.contract.DiaryContract
import app.model3.Employee
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.provider.HdmContract
import injection.DependencyInjector
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import time.ITimeSpan

@RunWith(AppTestRunner::class)
class DiarySyncWorkerTest {
    /**
     * The application whose content resolver, worker factory and shared preferences carry both the
     * setup and the assertions.
     */
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    /**
     * Assigned in setUp rather than at construction, so each test gets a server started just
     * before it runs.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The diary sync of a signed-in user with an employee record, built by the app's worker
     * factory with the business unit stored as the main sync stores it, pulls the unit's note-index
     * phrases.
     */
    @Test
    fun diarySyncStoresTheBusinessUnitsPhrases() {
        val account = SignIn.signIn(app, "foreman")
        // The same code, F1, that the Employee row inserted below carries.
        AccountManager.get(app).setUserData(account, "key_employee_code", "F1")
        AccountManager.get(app).setUserData(account, "key_user_id", "u-1")
        val resolver = app.contentResolver
        // parseId takes the new row id from the URI that insert returns, and the !! fails the test
        // at once if the provider gave back null.
        val buId = ContentUris.parseId(resolver.insert(HdmContract.BusinessUnitColumns.uri, ContentValues().apply {
            put("MasterGuid", "bu-1"); put("Description", "NORTH"); put("AccountingCode", ""); put("Code", "NORTH")
            put("CompanyGUID", "c-1"); put("Name", ""); put("DateTimeStamp", 0L); put("IsActive", 1)
        })!!)
        // The job is tied to the unit by the unit's row id, buId.
        val jobId = ContentUris.parseId(resolver.insert(HdmContract.JobColumns.uri, ContentValues().apply {
            put("MasterGuid", "j-1"); put("Code", "100"); put("Description", "Main St"); put("BusinessUnitID", buId)
            put("Guid", "hj-1"); put("IsActive", true)
        })!!)
        // Both the unit and the job are stored as row ids, not as guids or codes.
        val store = AccountStoreProvider(app).getConfigStoreFor(account)
        store.setBusinessUnit(account, buId)
        store.setJob(account, jobId)
        // The employee belongs to unit buId, and its code F1 matches the account's
        // key_employee_code.
        DependencyInjector.get(app).databaseManager().getDatabase(account).baseDao().insertEquipmentList(arrayListOf(
            Employee(null, "e-1", "m-1", buId, null, "F1", "Pat Doe", null, "Pat", "Doe", true, false, true, null)))
        // commit writes synchronously, so the base URL is in place before the worker is started.
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        // The request is keyed by the unit's Code, NORTH, not by its MasterGuid. It returns one
        // header, h-1, with one child phrase, p-1, whose code is RN.
        backend.load("diary/categories?businessUnit=NORTH", """[{"ID":"h-1","Code":"WX","Description":"Weather",
            "Type":"QuickPhrase","SortOrder":1,"IsDeleted":false,"Children":[{"ID":"p-1","Code":"RN",
            "Description":"Rain","Type":"QuickPhrase","SortOrder":1,"IsDeleted":false}]}]""")

        // startWork returns a future, and get blocks until the worker finishes, so the query below
        // sees everything it wrote.
        TestListenableWorkerBuilder<DiarySyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()

        // Filtering on the header's ID finds only its children, so a single RN row shows the child
        // phrase was stored under its header.
        resolver.query(DiaryContract.NotePhraseColumns.phraseUri, arrayOf("Code"), "ParentGUID=?", arrayOf("h-1"), null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("RN", it.getString(0))
        }
    }

    /**
     * A diary the range import brings for another job of the unit than the chosen one keeps
     * its note-index rows under its own job. Unit NORTH is row 2, the chosen job 100 row 2, and the
     * diary's job 200 row 3.
     */
    @Test
    fun importedDiarysNoteIndexesStayOnItsOwnJob() {
        val account = SignIn.signIn(app, "foreman")
        AccountManager.get(app).setUserData(account, "key_employee_code", "F1")
        AccountManager.get(app).setUserData(account, "key_user_id", "u-1")
        val resolver = app.contentResolver
        // Local helpers that insert a unit or a job and return its row id; a job's Guid is "hj-"
        // followed by its code.
        fun unit(guid: String, code: String) = ContentUris.parseId(resolver.insert(HdmContract.BusinessUnitColumns.uri, ContentValues().apply {
            put("MasterGuid", guid); put("Description", code); put("AccountingCode", ""); put("Code", code)
            put("CompanyGUID", "c-1"); put("Name", ""); put("DateTimeStamp", 0L); put("IsActive", 1)
        })!!)
        fun job(guid: String, code: String, unit: Long) = ContentUris.parseId(resolver.insert(HdmContract.JobColumns.uri, ContentValues().apply {
            put("MasterGuid", guid); put("Code", code); put("Description", "Job $code"); put("BusinessUnitID", unit)
            put("Guid", "hj-$code"); put("IsActive", true)
        })!!)
        // This SOUTH unit and its job 50 take the first row of each table, so the ids the test
        // relies on start at 2.
        job("j-0", "50", unit("bu-0", "SOUTH"))
        val buId = unit("bu-1", "NORTH")
        val chosen = job("j-1", "100", buId)
        // Job 200 has the master guid j-2, which is the guid the imported diary names as its
        // JobID.
        val other = job("j-2", "200", buId)
        val store = AccountStoreProvider(app).getConfigStoreFor(account)
        store.setBusinessUnit(account, buId)
        store.setJob(account, chosen)
        DependencyInjector.get(app).databaseManager().getDatabase(account).baseDao().insertEquipmentList(arrayListOf(
            Employee(null, "e-1", "m-1", buId, null, "F1", "Pat Doe", null, "Pat", "Doe", true, false, true, null)))
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        // The import range in epoch milliseconds, passed to the worker as input data and also
        // formatted into the request path.
        val from = 1713571200000L
        val to = 1715299200000L
        // The path is built with the same ITimeSpan formatting of from and to, plus the unit code
        // and the employee guid e-1. The diary's note index points at phrase p-1.
        backend.load("diary/diaries?from=${ITimeSpan(from)}&to=${ITimeSpan(to)}&businessUnit=NORTH&employee=e-1",
            """[{"ID":"d-1","JobID":"j-2","Revision":1,"Date":"2024-05-01T00:00:00","WorkingConditions":"Dry","Phrases":"",
            "NoteIndexes":[{"ID":"n-1","NoteIndexID":"p-1","Code":"RN","Description":"Rain","Note":"Light rain"}]}]""")

        // Only this run passes the two range keys, so only here does the worker perform the range
        // import.
        TestListenableWorkerBuilder<DiarySyncWorker>(app).setWorkerFactory(app.workerFactory)
            .setInputData(workDataOf("extra_import_from_date" to from, "extra_import_end_date" to to)).build().startWork().get()

        // The one row for phrase p-1 must carry other's row id (3) and not chosen's (2), along
        // with the diary's note text.
        resolver.query(DiaryContract.EntityNoteIndexColumns.entityNoteIndexUri, arrayOf("JobID", "Note"), "NoteIndexPhraseGUID=?", arrayOf("p-1"), null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(other, it.getLong(0))
            assertEquals("Light rain", it.getString(1))
        }
    }
}
