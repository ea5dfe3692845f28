/*
 * Downloads the first remote attachment of one form into app-private storage and links it to the
 * local records. The form id comes from the "form_id" input and must be set; the DAO supplies the
 * form's guid for the API call. The file is fetched from the attachment's absolute url. After
 * that, both the form's attachment fields and the recorded form given by "recorded_form_id" are
 * updated. Every exception, including a missing form or a null response body, ends in
 * Result.failure() and never a retry.
 */
package com.solbetor.hcssmobile.forms.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import api.FormsApi
import com.solbetor.hcssmobile.utility.NotificationsManager
import com.solbetor.hcssmobile.utility.NotificationsManager.NotificationChannelType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.dao.FormDao2 as FormDao
import app.model3.Feature as Form
import app.model3.RecordedForm
import app.injection2.NetworkUtils
import util.FileUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@HiltWorker
class FormAttachmentWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val formDao: FormDao,
    private val formsApi: FormsApi,
    private val notificationsManager: NotificationsManager
) :
    CoroutineWorker(
        appContext, workerParameters
    ) {

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationChannelType.FormAttachmentWorker)
    }

    override suspend fun doWork(): Result {
        return runCatching {
            val formId = inputData.getLong("form_id", -1L)
            // A missing input falls back to -1, so check throws and runCatching turns it into
            // failure.
            check(formId != -1L) { "Invalid form id: $formId" }

            val formLocalRecord = formDao.getForm(formId)
            val remoteFormAttachments = formsApi
                .getAttachments(formLocalRecord!!.guid)
                .execute()
                .body()?.get(0) ?: throw IllegalArgumentException("Invalid null attachments")

            // Separators are stripped so the name is one file directly under filesDir; for
            // example, a/b.pdf becomes ab.pdf.
            val remoteFormSignaturePath = remoteFormAttachments.name().replace(File.separator, "")

            // A blank url or an already downloaded file stops the work as failure, before any
            // write or DB update.
            if (remoteFormAttachments.url().isBlank() ||
                File(applicationContext.filesDir, remoteFormSignaturePath).exists()
            ) {
                return Result.failure()
            }

            val url = FileUtils.toAbsoluteUrl(remoteFormAttachments.url())
            val inputStream = (URL(url).openConnection() as HttpURLConnection).inputStream
            FileUtils.copy(
                applicationContext.openFileOutput(remoteFormSignaturePath, Context.MODE_PRIVATE),
                inputStream
            )

            // Runs only after the copy returns, so the form points to a file that has been
            // written.
            formDao.updateAttachment(
                Form.AttachmentUpdate(
                    formId,
                    attachmentUrl = remoteFormAttachments.url(),
                    signaturePath = remoteFormSignaturePath
                )
            )

            val signature = NetworkUtils.resolveUri(applicationContext, remoteFormSignaturePath)

            // Not checked against -1 the way form_id is; a missing input passes -1 to the DAO.
            val recordedFormId = inputData.getLong("recorded_form_id", -1L)
            formDao.updateRecordedFormPdf(
                RecordedForm.PdfDownloaded(
                    recordedFormId,
                    signature
                )
            )
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() }
        )
    }
}
