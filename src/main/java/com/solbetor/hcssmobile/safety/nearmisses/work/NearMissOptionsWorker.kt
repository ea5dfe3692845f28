/*
 * Runs as a background coroutine worker that fetches three sets of near-miss option data for the
 * current business unit from the safety API and writes them to the local database. doWork posts a
 * STARTED event, resolves the business unit, runs the three sync routines concurrently, and posts
 * SUCCEEDED or FAILED depending on their combined outcome. Each routine follows the same steps: it
 * calls the API synchronously inside runCatching, reports failure on an exception or non-2xx
 * response, and reports success on a null body. Otherwise it maps the response into entities
 * tagged with the business unit's id and makes two DAO calls.
 */
package com.solbetor.hcssmobile.safety.nearmisses.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import api.SafetyMobileApi
import retrofit2.HttpException
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.utility.NotificationsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.dao.EntityDao
import app.dao.SafetyDao
import app.data.AccountStoreProvider
import events.NearMissOptionsSyncEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.model3.AcigOption
import app.model3.Attachment3
import app.model3.BusinessUnit
import app.model3.LeadingIndicator
import org.greenrobot.eventbus.EventBus

@HiltWorker
class NearMissOptionsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val eventBus: EventBus,
    private val preferencesManager: AccountStoreProvider,
    private val settingsDao: EntityDao,
    private val safetyDao: SafetyDao,
    private val safetyMobileApi: SafetyMobileApi,
    private val accountUser: AccountUser,
    private val notificationsManager: NotificationsManager
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result = coroutineScope {
        eventBus.post(NearMissOptionsSyncEvent.STARTED)

        // The business unit id comes from the account's config store, and the full entity is then
        // loaded so its masterGuid and id can be used by each sync.
        val bunitId = preferencesManager.getConfigStore().getCurrentBusinessUnitFor(applicationContext)
        val businessUnit = settingsDao.findEntityDetailById(bunitId)

        // The three requests run in parallel, and awaitAll waits for all of them. The result is
        // true only if every routine returns true; for example, true, false, true yields FAILED
        // and Result.failure(). A routine that throws instead, such as on a null businessUnit.id,
        // cancels its siblings, and no finishing event is posted.
        val isSuccess = listOf(
            async { syncNearMissOptions(businessUnit) },
            async { syncNearMissDropdowns(businessUnit) },
            async { syncNearMissAcigItems(businessUnit) }
        ).awaitAll().all { it }

        return@coroutineScope if (isSuccess) {
            eventBus.post(NearMissOptionsSyncEvent.SUCCEEDED)
            Result.success()
        } else {
            eventBus.post(NearMissOptionsSyncEvent.FAILED)
            Result.failure()
        }
    }

    /**
     * Supplies the notification WorkManager shows if this work runs in the foreground.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.NearMissOptionsWorker)
    }

    private suspend fun syncNearMissOptions(businessUnit: BusinessUnit): Boolean {
        val result = runCatching {
            safetyMobileApi.getLeadingIndicators(listOf(businessUnit.masterGuid)).execute()
        }
        if (result.isFailure)
            return false

        val result2 = result.getOrThrow()
        if (!result2.isSuccessful) {
            val error = HttpException(result2)
            return false
        }

        // A null body ends the routine as a success without touching the database.
        val indicators = result2.body() ?: return true

        // itemOrder is each indicator's position in the response, so the third one gets 2.
        val indicatorLib = indicators.mapIndexed { index, indicator ->
            LeadingIndicator(
                id = 0L,
                guid = indicator.guid,
                name = indicator.name,
                description = indicator.description,
                businessUnitId = businessUnit.id!!,
                itemOrder = index,
                isActive = true,
            )
        }
        // This runs before the upsert, scoped to the same business unit id.
        safetyDao.loadSectionsSuspend(businessUnit.id!!)
        safetyDao.upsertForms(*indicatorLib.toTypedArray())
        return true
    }

    private suspend fun syncNearMissAcigItems(businessUnit: BusinessUnit): Boolean {
        // Load ACIG Options
        if (!accountUser.isAcigCompany)
            // Accounts that are not ACIG companies skip this sync, and it counts as success.
            return true

        val result = runCatching { safetyMobileApi.getNearMissAcigOptions().execute() }
        if (result.isFailure)
            return false

        val result2 = result.getOrThrow()
        if (!result2.isSuccessful) {
            val error = HttpException(result2)
            return false
        }

        val options = result2.body() ?: return true

        val acigOptions = options.map { o ->
            val type = runCatching {
                // valueOf is case-sensitive and throws on any unknown name; runCatching turns that
                // into Unsupported rather than failing the whole sync.
                AcigOption.AcigCategory.valueOf(o.type)
            }.getOrDefault(AcigOption.AcigCategory.Unsupported)
            AcigOption(
                id = 0L,
                value = o.value.toInt(),
                option = o.option,
                itemOrder = o.order.toInt(),
                type = type,
                isActive = 1,
                businessUnit = businessUnit.id!!
            )
        }
        // Called with no arguments before the new options are upserted.
        safetyDao.deleteSuspend()
        safetyDao.upsertStatusesSuspend(*acigOptions.toTypedArray())
        return true
    }

    private suspend fun syncNearMissDropdowns(businessUnit: BusinessUnit): Boolean {
        val result = runCatching {
            safetyMobileApi.getNearMissDropdowns(listOf(businessUnit.masterGuid)).execute()
        }
        if (result.isFailure)
            return false

        val result2 = result.getOrThrow()
        if (!result2.isSuccessful) {
            val error = HttpException(result2)
            return false
        }

        val dropdowns = result2.body() ?: return true

        val libraryGroups = dropdowns.map {
            // Unlike the ACIG mapping, this match ignores case, so "severity" would match an entry
            // named Severity. Any unmatched type falls back to Unsupported.
            val type = Attachment3.NearMissOptionType.entries.find { type ->
                type.name.equals(it.type, ignoreCase = true)
            } ?: Attachment3.NearMissOptionType.Unsupported

            // itemOrder restarts at 0 within each dropdown group, so order is only meaningful
            // together with type.
            it.items.mapIndexed { index, dropdown ->
                Attachment3(
                    id = 0L,
                    guid = dropdown.guid,
                    name = dropdown.name,
                    type = type,
                    isActive = 1,
                    businessUnit = businessUnit.id!!,
                    itemOrder = index.toLong()
                )
            }
        }

        // The per-group lists are merged into one list so a single upsert call writes every item.
        val libraryItems = libraryGroups.flatten()
        safetyDao.loadItemsSuspend(businessUnit.id!!)
        safetyDao.upsertRecords(*libraryItems.toTypedArray())
        return true
    }
}
