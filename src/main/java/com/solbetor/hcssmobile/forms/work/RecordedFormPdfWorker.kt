/*
 * Downloads the PDF of one recorded form and saves it in app-private storage. The recorded form,
 * read by "recorded_form_id", must already hold a remote url; until it does, the work retries a
 * limited number of times. The server reply is a JSON body whose "bytes" field carries the PDF in
 * base64. After the decoded bytes are flushed to a new file, that file's name is stored on the
 * recorded form.
 */
package com.solbetor.hcssmobile.forms.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import api.FormsApiV1
import com.solbetor.hcssmobile.utility.NotificationsManager
import com.solbetor.hcssmobile.utility.NotificationsManager.NotificationChannelType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.dao.FormDao2 as FormDao
import app.model3.RecordedForm
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject

@HiltWorker
class RecordedFormPdfWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val formDao: FormDao,
    private val formsApiV1: FormsApiV1,
    private val notificationsManager: NotificationsManager
) :
    CoroutineWorker(
        appContext, workerParameters
    ) {
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationChannelType.RecordedFormPdfWorker)
    }

    override suspend fun doWork(): Result {
        val recordedFormId = inputData.getLong("recorded_form_id", -1L)

        val recordedForm = formDao.getRecordedForm(recordedFormId)
        val remotePdfEndpoint = recordedForm?.remoteFileUrl
            ?: return if (runAttemptCount < 2) {
                Result.retry()
            } else {
                Result.failure()
            }

        return runCatching {
            val response = formsApiV1.getPdf(remotePdfEndpoint).execute()
            val recordedFormPdfFile = response.body()

            // raw().isSuccessful is true only for 2xx HTTP codes; anything else, or a missing
            // body, fails before any file is written.
            if (!response.raw().isSuccessful || recordedFormPdfFile == null) {
                return Result.failure()
            }

            // A fresh millisecond-based name on each run, so each download writes a new file
            // rather than overwriting an earlier one.
            val fileName = "${System.currentTimeMillis()}.pdf"

            // The response carries the PDF as base64 in its "bytes" field
            File(
                applicationContext.filesDir,
                fileName
            ).let { file ->
                FileOutputStream(file, false).use { fos ->
                    fos.apply {
                        // Invalid JSON, a missing "bytes" field or bad base64 throws here, and
                        // runCatching turns it into failure.
                        write(
                            java.util.Base64.getDecoder()
                                .decode(JSONObject(recordedFormPdfFile.string()).get("bytes").toString())
                        )
                        flush()
                        // Stored only after flush. The bare file name is saved, not a path, so it
                        // is relative to filesDir.
                        formDao.updateRecordedFormPdf(
                            RecordedForm.PdfDownloaded(
                                recordedForm?.id ?: -1L,
                                fileName
                            )
                        )
                    }
                }
            }
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() }
        )
    }
}
