/*
 * Runs the sign-in's main sync worker and then the core sync worker against a local backend, and
 * checks what each leaves in the account's store, database and content provider. Setup points the
 * network preferences at the backend and marks one account as signed in. Before each worker runs,
 * the test loads the JSON the backend should answer with. The main sync must run first, because it
 * writes the business unit and job rows whose codes and IDs the core sync's requests and the
 * selected job depend on.
 */
package com.solbetor.hcssmobile.sync

import android.accounts.Account
import android.accounts.AccountManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import auth.AuthStateManager
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.LauncherActivity
import com.solbetor.hcssmobile.core.CoreContract
import com.solbetor.hcssmobile.core.CoreSyncWorker
import injection.DependencyInjector
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The sign-in's main sync, then the core sync, run by WorkManager's factory against the backend. */
@RunWith(AppTestRunner::class)
class MainSyncWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val account = Account("crew@example.com", "com.solbetor.hcssmobile")
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Each test starts its own backend, and its base URL goes into the network preferences
        // before any worker runs.
        backend = BackendServer.start()
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        // Signed in: the account and the sign-in's configuration, as LauncherActivity leaves them
        AuthStateManager.getInstance(app).cachedConfig = LauncherActivity().createConfig()
        AuthStateManager.getInstance(app).setCurrentAccount(account)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds the worker through the app's own worker factory, so it gets the app's injected
     * dependencies, then blocks on startWork's future until the worker reports its result.
     */
    private inline fun <reified W : ListenableWorker> run(): ListenableWorker.Result =
        TestListenableWorkerBuilder<W>(app).setWorkerFactory(app.workerFactory).build().startWork().get()

    /**
     * Reads one column from every row the provider returns at the URI, in cursor order; a null
     * cursor fails the test through the non-null assertion, and the cursor is closed once the rows
     * are read.
     */
    private fun read(uri: Uri, column: String): List<String> =
        app.contentResolver.query(uri, arrayOf(column), null, null, null)!!.use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }

    @Test
    fun mainSyncPullsTheUserBusinessUnitAndJobsThenCoreSyncPullsTheJobsResources() {
        // Each load gives the backend a JSON body for one path and query. Some requests name the
        // business unit by its code (NORTH) and others by its master GUID (bu-1), so both forms
        // appear below.
        backend.load("identity/userinfo", """{"userGuid":"u-1","companyGuid":"c-1","businessUnitName":"NORTH",
            "firstName":"Pat","lastName":"Doe","employeeCode":"E7","companyName":"Acme"}""")
        backend.load("unifieddata/businessunits?activeOnly=true", """[{"masterGuid":"bu-1","credentialsGuid":"cr-1","code":"NORTH"}]""")
        backend.load("unifieddata/productinfo", """{"hasHeavyJob":true,"hasSafety":false}""")
        backend.load("heavyjob/info", """[{"HeavyJobVersion":"9.1","HJTransformVersion":"2",
            "IsHJWeb":false,"MobileImportVersion":"3"}]""")
        backend.load("heavyjob/fueltypes", """[{"ID":"f-1","Code":"DSL","Description":"Diesel","IsDeleted":false}]""")
        backend.load("credentials/usersettings", """{"Data":{"MobileConfig":{"Modules":[{"Name":"diary","Value":"Y"}]}}}""")
        backend.load("heavyjob/costtypes?businessUnit=NORTH", """[{"LegacyCode":"L","CostTypeDescription":"Labor"}]""")
        backend.load("heavyjob/preferences?businessUnit=bu-1", "[]")
        backend.load("unifieddata/businessunits/bu-1/jobs", """[{"masterGuid":"j-1","code":"100","description":"Main St",
            "businessUnitGuid":"bu-1","isActive":true,"heavyJob":{"guid":"hj-1","startOfPayWeek":"Monday","isActive":true}}]""")

        assertEquals(ListenableWorker.Result.success(), run<MainSyncWorker>())

        val component = DependencyInjector.get(app)
        val store = component.accountSessionComponent().getConfigStoreFor(account)
        // The user GUID from identity/userinfo is expected as the account's user data.
        assertEquals("u-1", AccountManager.get(app).getUserData(account, "key_user_id"))
        // Both flags share one assertion through &&, so a failure does not show which one was
        // false.
        assertEquals(true, store.hasHeavyJob() && store.hasPerformedSync(account))
        val database = component.databaseManager().getWritableDatabase(account)
        // The stored current business unit is the BusinessUnit row's ID; both Description and Name
        // are expected to come from the code NORTH.
        database.query("SELECT Description, Name FROM BusinessUnit WHERE ID = ?",
            arrayOf(store.getCurrentBusinessUnit(account))).use {
            it.moveToFirst()
            assertEquals("NORTH", it.getString(0))
            assertEquals("NORTH", it.getString(1)) // the near-miss post's BusinessUnitCode
        }
        // setJob below takes the job's local row ID, not its master GUID, so the ID is kept from
        // this query.
        val jobId = database.query("SELECT ID, Code FROM Job WHERE masterGuid = 'j-1'").use {
            it.moveToFirst()
            assertEquals("100", it.getString(1))
            it.getLong(0)
        }

        store.setJob(account, jobId)
        // The core sync's cost-code path carries the business unit code and the selected job's
        // code, 100 as read above, so the loaded path must match those values.
        backend.load("heavyjob/costcodes?businessUnit=NORTH&job=100", """[{"ID":"cc-1","Code":"1010",
            "Description":"Clear site","UOM":"AC","Quantity":12.5,"Filter1":"","Filter2":"","Filter3":"","Segment1":"10",
            "Segment2":"","Segment3":"","Segment4":"","WorkType":"W","ActivityDescription":"","BidItemDescription":"",
            "PhaseDescription":"","OtherDescription":"","IsTM":"True","IsMseOnly":"False","PayItemNumber":"7",
            "EstimateResourceNote":"","AdvNote":"","Active":1}]""")
        backend.load("heavyjob/payclasses?businessUnit=NORTH", """[{"ID":"pc-1","masterGuid":"pm-1",
            "AccountingCode":"","Code":"OPR","Description":"Operator","BaseRate":40.0,"Active":1,"IsLibrary":true}]""")
        backend.load("unifieddata/businessunits/bu-1/employees", """[{"masterGuid":"m-1","code":"E7","description":"Pat Doe",
            "businessUnitGuid":"bu-1","isActive":true}]""")
        backend.load("unifieddata/businessunits/bu-1/equipment", """[{"masterGuid":"q-1","code":"EX200",
            "description":"Excavator","isActive":true,"isFueler":false}]""")

        assertEquals(ListenableWorker.Result.success(), run<CoreSyncWorker>())
        // The core sync's results are checked through the content provider rather than SQL, one
        // column per table.
        assertEquals(listOf("1010"), read(CoreContract.CostCode.COST_CODE_URI, "Code"))
        assertEquals(listOf("OPR"), read(CoreContract.PayClass.PAY_CLASS_URI, "rate_code"))
        assertEquals(listOf("EX200"), read(CoreContract.Equipment.EQUIPMENT_URI, "code"))
        assertEquals(listOf("1"), read(CoreContract.Equipment.EQUIPMENT_URI, "is_active")) // the pickers list active equipment
    }
}
