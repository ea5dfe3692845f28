package com.solbetor.hcssmobile

import android.accounts.Account
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import backend.BackendServer
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.sync.MainSyncWorker
import injection.DependencyInjector
import network.Network
import org.junit.Assert.assertEquals

/**
 * What the main sync leaves for a foreman of a HeavyJob company with two business units, NORTH and
 * WEST, who worked on NORTH's jobs 6601 and 6602, then chose WEST in the settings and, after the
 * next main sync, its job 8820: units NORTH and WEST (rows 1 and 2), jobs 6601, 6602 and 8820
 * (rows 1, 2 and 3), WEST and 8820 chosen; then the core sync stores WEST's employees, the foreman
 * among them. The app's base URL is the backend's; the user info says whether the company is
 * [acig]. Returns 8820's row id.
 */
object SyncedJob {
    fun choose(app: HCSSMobileApp, account: Account, backend: BackendServer, acig: Boolean = false): Long {
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        backend.load("identity/userinfo", """{"userGuid":"u-1","companyGuid":"c-1","passCode":"p-1","businessUnitName":"NORTH",
            "firstName":"Pat","lastName":"Doe","employeeCode":"E7","companyName":"Acme","isAcigCompany":"$acig"}""")
        backend.load("unifieddata/businessunits?activeOnly=true", """[{"masterGuid":"bu-1","credentialsGuid":"cr-1","code":"NORTH"},
            {"masterGuid":"bu-2","credentialsGuid":"cr-2","code":"WEST"}]""")
        backend.load("unifieddata/productinfo", """{"hasHeavyJob":true,"hasSafety":false}""")
        backend.load("heavyjob/info", """[{"HeavyJobVersion":"9.1","HJTransformVersion":"2","IsHJWeb":false,"MobileImportVersion":"3"}]""")
        backend.load("credentials/usersettings", """{"Data":{"MobileConfig":{"Modules":[{"Name":"diary","Value":"Y"}]}}}""")
        for ((unit, jobs) in listOf("bu-1" to listOf("j-1" to "6601", "j-2" to "6602"), "bu-2" to listOf("j-3" to "8820"))) {
            backend.load("unifieddata/businessunits/$unit/jobs", jobs.joinToString(",", "[", "]") { (guid, code) ->
                """{"masterGuid":"$guid","code":"$code","description":"Job $code","businessUnitGuid":"$unit","isActive":true,
                "heavyJob":{"guid":"hj-$code","startOfPayWeek":"Monday","isActive":true}}"""
            })
        }
        val database = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        fun id(sql: String) = database.query(sql).use { it.moveToFirst(); it.getLong(0) }
        val store = DependencyInjector.get(app).accountSessionComponent().getConfigStoreFor(account)
        sync<MainSyncWorker>(app)
        store.setBusinessUnit(account, id("SELECT ID FROM BusinessUnit WHERE Code = 'WEST'"))
        sync<MainSyncWorker>(app)
        val job = id("SELECT ID FROM Job WHERE MasterGuid = 'j-3'")
        store.setJob(account, job)
        backend.load("unifieddata/businessunits/bu-2/employees", """[{"masterGuid":"m-1","code":"E7","description":"Pat Doe",
            "businessUnitGuid":"bu-2","isActive":true}]""")
        sync<CoreSyncWorker>(app)
        return job
    }

    /** Runs a sync worker through the app's worker factory, as WorkManager does; it succeeds. */
    inline fun <reified W : ListenableWorker> sync(app: HCSSMobileApp) = assertEquals(ListenableWorker.Result.success(),
        TestListenableWorkerBuilder<W>(app).setWorkerFactory(app.workerFactory).build().startWork().get())
}
