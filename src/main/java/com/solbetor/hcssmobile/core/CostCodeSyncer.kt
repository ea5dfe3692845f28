/*
 * Pulls cost codes for one job from the HeavyJob API and saves them through the content resolver.
 * The request asks only for codes since the day of the last sync. That time is stored in shared
 * preferences under a key built from the account name and the job guid. Each returned code is
 * turned into ContentValues with job, business-unit and flag columns added, and all rows go in one
 * bulk insert. The sync time is saved only after a successful response has been inserted.
 */
package com.solbetor.hcssmobile.core

import android.accounts.Account
import android.content.ContentResolver
import api.HeavyJobApi
import app.model3.CodedEntity
import com.solbetor.hcssmobile.api.models.JobCostCode
import app.dao.EntityDao
import org.joda.time.DateTime
import app.data.AccountStoreProvider
import strings.MessageCallback
import network.Network
import time.Clock
import java.util.Locale

class CostCodeSyncer(
    private val preferencesManager: AccountStoreProvider,
    private val clock: Clock,
    private val jobRepository: EntityDao,
    private val account: Account,
    private val heavyJobCoreApi: HeavyJobApi,
    private val syncPrefs: Network,
    private val contentResolver: ContentResolver,
) {
    companion object {
        @JvmStatic
        fun formatSyncTimestamp(timestamp: Long, isFullSyncRequired: Boolean) : String {
            val finalTimestamp = if (isFullSyncRequired) 0L else timestamp
            return DateTime(finalTimestamp).withTimeAtStartOfDay().toString(
                "MM/dd/yyyy HH:mm:ss a",
                Locale.US
            )
        }
    }

    fun syncCostCodes (jobId: Long) : Boolean {
        // -1 means there is no job, which counts as success with nothing to do.
        if (jobId == -1L) {
            return true
        }
        // PHASE 1: Collect
        val account = account
        val preferences = preferencesManager.getConfigStoreFor(account)
        val clock = clock
        // The time is taken before the request so that codes changed while the request runs are
        // not skipped at the next sync.
        val timestamp = clock.now()
        val jobLocal = jobRepository.findEntityById(jobId)
        val businessUnit = jobRepository.findEntityDetailById(preferences.getCurrentBusinessUnit(account))
        val debtorKey = businessUnit.description
        val jobKey = jobLocal.code
        val syncTimeKey = MessageCallback.concat(account.name, "_cost_code_sync_", jobLocal.guid)
        // With no stored value the default 0 is used, which means the first sync covers everything
        // from the epoch.
        val lastSyncTime = syncPrefs.sharedPreferences.getLong(syncTimeKey, 0L)
        val costCodes = formatSyncTimestamp(lastSyncTime, false)
        
        // PHASE 2: Run
        val costCodesResponse = heavyJobCoreApi.getCostCodes(
            debtorKey,
            jobKey,
            costCodes,
        ).execute()
        if (costCodesResponse.isSuccessful) {
            // PHASE 3: Transform
            val params = costCodesResponse.body() as List<JobCostCode>? ?: return false
            val newItemsValues = params.map {
                val costCode = it as JobCostCode
                val values = costCode.toContentValues()
                values.put("BusinessUnitID", businessUnit.id!!)
                values.put("JobID", jobId)
                // Stored as whole seconds since the epoch, narrowed to Int.
                values.put("DateTimeStamp", (clock.now() / 1000L).toInt())
                values.put("Rework", false)
                values.put("ToDate", 0.0f)
                values.put("AdvNote", costCode.advNote.replace("±", "\n", false))
                values.put("EstimateResourceNote", costCode.estimateResourceNote.replace("±", "\n", false))
                // Only the exact string "True" counts as true; "true" or null gives false.
                values.put("TandM", costCode.isTm == "True")
                values.put("is_mse", costCode.isMse == "True")
                // A null or empty pay item number is stored as -1 instead of an empty value.
                if (costCode.payItemNumber.isNullOrEmpty()) {
                    values.put("PayItemNumber", -1)
                } else {
                    values.put("PayItemNumber", costCode.payItemNumber)
                }

                values
            }
            // PHASE 4: Persist
            contentResolver.bulkInsert(CoreContract.CostCode.COST_CODE_URI, newItemsValues.toTypedArray())
            // This runs after bulkInsert, so a failed call never moves the sync time forward.
            syncPrefs.sharedPreferences
                .edit()
                .putLong(syncTimeKey, timestamp)
                .apply()
        } else {
            return false
        }

        return true
    }
}
