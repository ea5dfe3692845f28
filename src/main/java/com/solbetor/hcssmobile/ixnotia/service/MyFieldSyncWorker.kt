/*
 * Checks recent on-device time cards against the backend and marks each as up to date or needing
 * an update. As a WorkManager coroutine job, doWork calls syncFieldUpdates, which loads the last
 * two weeks of cards from the DAO and sends their date, job and foreman keys to the API in one
 * request. It then matches each returned entry to a local card and writes only the sync status
 * back through the DAO. An unsuccessful response or a missing body fails the work.
 * getForegroundInfo supplies the notification used when the work runs in the foreground.
 */
package com.solbetor.hcssmobile.ixnotia.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import api.TimeCardApi
import app.dao.CyroLiaDao
import app.model3.CyroLia
import app.model3.SyncStatus2
import com.solbetor.hcssmobile.utility.NotificationsManager
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
import jobs.MyFieldDateJobForeman

/**
 * The extra constructor parameters mean WorkManager's default reflective factory cannot build this
 * worker, so a WorkerFactory must supply them.
 */
class MyFieldSyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val notificationsManager: NotificationsManager,
    private val cyroLiaDao: CyroLiaDao,
    private val myFieldApi: TimeCardApi
) : CoroutineWorker(
    appContext,
    workerParameters,
) {

    /**
     * A false result becomes Result.failure(), which WorkManager does not retry.
     */
    override suspend fun doWork(): Result {
        return  if (!syncFieldUpdates()) {
            Result.failure()
        } else {
            Result.success()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationInfo = notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.MyFieldSyncWorker)
        return notificationInfo
    }

    private suspend fun syncFieldUpdates(): Boolean {
        val today = LocalDate.now()
        // The DAO is queried from 14 days before today through today.
        val since = today.minusWeeks(2)
        val timeCardsOnDevice = cyroLiaDao.getTimeCardJobsBetween(
            startDate = since,
            endDate = today
        )
        val lastModifiedRequest = timeCardsOnDevice.map {
            MyFieldDateJobForeman(
                date = it.date,
                jobGuid = it.jobId,
                foremanGuid = it.foreman,
            )
        }
        // Keys for every local card go in a single call, and an empty list is still sent.
        val response = myFieldApi.fetchLastModified(lastModifiedRequest)
        val responseBody = response.body()
        // The body is read before this check but used only after it, so a failed HTTP status ends
        // the sync with no local statuses changed.
        if (! response.isSuccessful) return false
        val syncStatuses = responseBody?.mapNotNull {  lastModifiedResponse ->
            val request = lastModifiedResponse.request

            val lastModifiedOnBackend = lastModifiedResponse.lastModified
            // Each response entry is matched by rebuilding the key from every local card and
            // comparing with ==. The first matching card wins if keys repeat, and entries with no
            // match become null, which mapNotNull drops.
            val timecardAtThisDate = timeCardsOnDevice.firstOrNull { item ->
                val item2 = MyFieldDateJobForeman(
                    date = item.date,
                    jobGuid = item.jobId,
                    foremanGuid = item.foreman,
                )
                item2 == request
            }
            if (timecardAtThisDate != null) {

                val currentSyncStatus = timecardAtThisDate.lastModified
                val lastModifiedOnDevice = currentSyncStatus
                // Backend copy older than the device copy (in epoch millis) means the device is up to date
                val shouldUpdate = (lastModifiedOnBackend.toEpochSecond() * 1000) < lastModifiedOnDevice
                val newSyncStatus = if (shouldUpdate) {
                    SyncStatus2.UP_TO_DATE
                } else {
                    SyncStatus2.NEEDS_UPDATE
                }

                CyroLia.TimeCardSyncState.MyFieldSyncStatusOnly(
                    id = timecardAtThisDate.id,
                    myFieldSyncStatus = newSyncStatus,
                )
            } else {
                null
            }
        }
        syncStatuses?.let {
            // All statuses are written in one call. An empty result still reaches the return of
            // true.
            cyroLiaDao.updateMyFieldSyncStatuses(*it.toTypedArray())
        } ?: run {
            return false
        }

        return true
    }

    companion object {
        const val UNSET = 0
        private val initialRunAttempted = AtomicBoolean(false)
    }
}
