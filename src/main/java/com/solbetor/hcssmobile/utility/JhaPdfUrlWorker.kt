package com.solbetor.hcssmobile.utility

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.MeetingsApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dao.SafetyDao
import kotlinx.coroutines.flow.Flow
import java.io.IOException

private const val SENT_JHA_IDS_PARAM = "sent_jha_ids"
private const val SUCCESSFUL_JHA_IDS_PARAM = "successful_ids"
private const val PDF_URLS = "pdf_urls"
private const val TAG = "jha_pdf_url_work_tag"
private const val JHA_PDF_URL_EXPEDITED_WORK_NAME = "jha_pdf_url_expedited_work"

/**
 * Worker that, given a list of JHA ids whose PDF URL is empty, requests the URL from the server
 * and then updates the client's database.
 *
 * The ids and URLs of the JHA's that succeeded are returned as output data.
 */
class JhaPdfUrlWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val meetingsApi: MeetingsApi,
    private val safetyDao: SafetyDao,
    private val notificationsManager: NotificationsManager,
) : CoroutineWorker(appContext, workerParameters) {

    object Enqueuer {

        /**
         * Enqueues the job as unique work in WorkManager and returns a [Flow] to observe the
         * state of the job.
         */
        fun enqueueAndObserve(context: Context, jhaIds: List<Long>): Flow<WorkInfo?> {
            val workManager = WorkManager.getInstance(context)

            val operation = OneTimeWorkRequestBuilder<JhaPdfUrlWorker>()
                .setInputData(workDataOf(SENT_JHA_IDS_PARAM to jhaIds.toTypedArray()))
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag(TAG)
                .build()

            // REPLACE cancels any pending or running request under this unique name, so only the
            // most recently enqueued id list is processed.
            workManager.enqueueUniqueWork(JHA_PDF_URL_EXPEDITED_WORK_NAME, ExistingWorkPolicy.REPLACE, operation)

            // The flow follows this request's id, not the unique name. It carries nullable
            // WorkInfo.
            return workManager.getWorkInfoByIdFlow(operation.id)
        }
    }

    /**
     * Loads the JHA's for the given ids, requests the PDF URL of those that have none and
     * subsequently updates the client's database to reflect such changes.
     */
    override suspend fun doWork(): Result {
        val successfulJhaIds = mutableListOf<Long>()
        val successfulPdfUrls = mutableListOf<String>()

        // With no id array in the input, both lists stay empty and the worker still returns
        // success.
        inputData.getLongArray(SENT_JHA_IDS_PARAM)?.also { sentJhaIds ->
            val jhaList = sentJhaIds
                .map { id -> safetyDao.getFormById(id) }
                .filterNotNull()
                .filter { jha ->
                    jha.pdfUrl.isNullOrBlank() && !jha.guid.isNullOrBlank()
                }

            jhaList.forEach { jha ->
                try {
                    // execute() is a blocking Retrofit call, made once per JHA in sequence.
                    meetingsApi.getRecordedActivityReports(jha.guid).execute().also { response ->
                        val reports = response.body()
                        if (response.isSuccessful && !reports.isNullOrEmpty()) {
                            // Only the first report's URL is used. A null URL leaves the JHA out
                            // of the output.
                            val url = reports[0].attachmentUrl
                            url?.also {
                                safetyDao.updateName(jha.guid!!, url)
                                // Ids and URLs are appended together, so index i of both output
                                // arrays refers to the same JHA.
                                successfulJhaIds.add(jha.id!!)
                                successfulPdfUrls.add(url)
                            }
                        }
                    }
                } catch (e: IOException) {
                    // Only IOException is caught. It is logged and the loop moves on to the next
                    // JHA.
                    FirebaseCrashlytics.getInstance().log(e.toString())
                }
            }
        }

        val outputData = workDataOf(
            SUCCESSFUL_JHA_IDS_PARAM to successfulJhaIds.toTypedArray(),
            PDF_URLS to successfulPdfUrls.toTypedArray(),
        )

        // Always success, even if every request failed. Callers must read the output arrays to see
        // what succeeded.
        return Result.success(outputData)
    }

    /**
     * Foreground info for this worker, provided by the notifications manager.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        // WorkManager calls this when expedited work needs a foreground notification.
        return notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.JhaPdfUrlWorker)
    }
}
