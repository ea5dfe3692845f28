package com.solbetor.hcssmobile

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentValues
import android.content.Context
import app.data.LocalDatabase
import backend.BackendServer
import injection.DependencyInjector
import network.Network

/**
 * What the main and core syncs leave for a signed-in foreman (MainSyncWorkerTest runs them): the
 * account's user data, its business unit, one job and the foreman's employee row, the unit and job
 * chosen, and the database LauncherActivity opens on its way to the dashboard; with a [backend], the app's base URL
 * is the backend's. Returns the job's id.
 */
object OnJob {
    fun choose(context: Context, account: Account, backend: BackendServer? = null): Long {
        val accounts = AccountManager.get(context)
        mapOf("key_user_id" to "u-1", "key_company_id" to "c-1", "key_pass_code" to "p-1", "key_business_unit_name" to "NORTH",
            "key_employee_code" to "E7", "key_email_address" to "crew@example.com").forEach { (key, value) ->
            accounts.setUserData(account, key, value)
        }
        val component = DependencyInjector.get(context)
        val db = component.databaseManager().getWritableDatabase(account)
        val unit = db.insert("BusinessUnit", 0, ContentValues().apply {
            put("Code", "NORTH"); put("Description", "NORTH"); put("IsActive", 1); put("MasterGuid", "bu-1")
        })
        val job = db.insert("Job", 0, ContentValues().apply {
            put("BusinessUnitID", unit); put("Code", "100"); put("Description", "Main St"); put("Guid", "hj-1")
            put("MasterGuid", "j-1")
        })
        db.insert("employee", 0, ContentValues().apply {
            put("master_guid", "m-1"); put("guid", "m-1"); put("business_unit_id", unit); put("code", "E7"); put("description", "Pat Doe")
            put("id_foreman", 1); put("is_library", 0); put("is_active", 1)
        })
        val store = component.accountSessionComponent().getConfigStoreFor(account)
        store.setBusinessUnit(account, unit)
        store.setJob(account, job)
        LocalDatabase.openDatabase(context)
        if (backend != null) context.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        return job
    }
}
