/*
 * Fetches one time card by GUID, syncs it, and can post a notification about it, as background
 * work. Enqueuer packs the GUID and notification options into the request's input data, using the
 * companion keys. WorkManager later runs doWork, which reads the same keys back. The fetched
 * card's job and date drive the sync, and the single id the sync returns is both the notification
 * target and the work's output. Any missing input, failed fetch or ambiguous sync result ends the
 * work with failure and no output.
 */
package com.solbetor.hcssmobile.ixnotia.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.TimeCardApi
import com.solbetor.hcssmobile.utility.NotificationsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.timecard3.TimeCardSynchronizer
import java.util.UUID

/**
 * Worker that sync's a particular timecard.
 */
@HiltWorker
class RejectedTimeCardWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val cyroLiaApi: TimeCardApi,
    val timeCardSyncHelper: TimeCardSynchronizer,
    val notificationsManager: NotificationsManager
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val timeGuid = inputData.getString(INPUT_TIME_CARD_GUID)
        if (timeGuid == null) {
            return Result.failure()
        }

        // The request is executed in-line, so doWork waits for the response before checking it.
        val api = cyroLiaApi.fetchTimeCard(timeGuid).execute()
        if (!api.isSuccessful) {
            return Result.failure()
        }

        // A null body or an empty list fails the work; only the first card is used.
        val timeCard = api.body()?.firstOrNull() ?: return Result.failure()

        // The card's date is passed as both bounds, so the sync covers just that one date for its
        // job.
        val syncResult = timeCardSyncHelper.syncTimeCards(
            timeCard.jobId!!, timeCard.date, timeCard.date
        )

        // Zero or several synced ids both fail the work; for example, two ids returned gives
        // failure.
        val outTimeCardId = syncResult.singleOrNull() ?: return Result.failure()

        // Missing title or body extras become empty strings rather than skipping the notification.
        if (inputData.getBoolean(INPUT_CREATE_NOTIFICATION, false)) {
            val notificationTitle = inputData.getString(INPUT_NOTIFICATION_TITLE).orEmpty()
            val notificationBody = inputData.getString(INPUT_NOTIFICATION_BODY).orEmpty()
            notificationsManager.notifyRejectedTimeCard(
                timeCardId = outTimeCardId,
                title = notificationTitle,
                body = notificationBody,
            )
        }

        val outputData = workDataOf(OUTPUT_TIME_CARD_ID to outTimeCardId)
        return Result.success(outputData)
    }

    /**
     * WorkManager asks for this when expedited work must run as a foreground service.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.RejectedTimeCardWorker)
    }

    /**
     * The unique name with APPEND_OR_REPLACE chains a new request after any pending one, and
     * replaces the chain if the earlier work failed or was cancelled.
     */
    object Enqueuer {

        @JvmStatic
        fun enqueue(
            context: Context,
            timeCardGuid: String,
            createTimeCardNotification: Boolean,
            notificationTitle: String?,
            notificationBody: String?,
        ): UUID {
            val workerInputData = workDataOf(
                INPUT_TIME_CARD_GUID to timeCardGuid,
                INPUT_CREATE_NOTIFICATION to createTimeCardNotification,
                INPUT_NOTIFICATION_TITLE to notificationTitle,
                INPUT_NOTIFICATION_BODY to notificationBody,
            )

            // If the expedited quota is used up, the request runs as ordinary work instead of
            // being dropped.
            val worker = OneTimeWorkRequestBuilder<RejectedTimeCardWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(workerInputData)
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, worker)

            // The request id lets callers observe the work's state and output.
            return worker.id
        }
    }

    /**
     * Enqueuer writes the input keys and doWork reads them, so both must use these same names.
     */
    companion object {
        private const val TAG = "rejected_time_card_work"
        private const val OUTPUT_TIME_CARD_ID = "output_time_card_id"
        private const val INPUT_TIME_CARD_GUID = "input_time_card_guid"
        private const val INPUT_CREATE_NOTIFICATION = "input_create_notification"
        private const val INPUT_NOTIFICATION_TITLE = "input_notification_title"
        private const val INPUT_NOTIFICATION_BODY = "input_notification_body"
    }
}
