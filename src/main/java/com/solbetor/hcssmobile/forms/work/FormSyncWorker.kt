/*
 * Runs as a WorkManager coroutine job that sends the current business unit's finished recorded
 * forms to the server, then refreshes form headers and recorded-form headers from it. doWork picks
 * one of three send paths per form: answers and their photos posted as a CreatedRecordedForm, a
 * signed PDF flattened and uploaded, or an unsigned PDF uploaded as a file and then linked to a
 * PdfRecordedForm. Each path reports a SentTransmission through sendManager and marks the form
 * sent in formDao only on success, so a failed form stays ready for the next run. Progress goes
 * out as FormSyncEvent values on the EventBus, and Enqueuer schedules one uniquely named run at a
 * time.
 */
package com.solbetor.hcssmobile.forms.work

import android.accounts.Account
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import api.FormsApiV1
import api.FilesApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.api.models.FileUpload
import com.solbetor.hcssmobile.api.models.forms.CreatedRecordedForm
import com.solbetor.hcssmobile.api.models.forms.FormHeader
import com.solbetor.hcssmobile.api.models.forms.PdfRecordedForm
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.utility.NotificationsManager
import com.soldebex.common.PDFNetException
import com.soldebex.pdf.PDFDoc
import com.soldebex.pdf.PDFNet
import com.soldebex.sdf.SDFDoc
import app.injection2.NetworkUtils
import app.dao.EquipmentDao
import app.dao.FormDao2
import app.dao.SyncDao
import app.dao.EntityDao
import app.model3.AnswerType
import app.model3.AssociatedPhoto
import app.model3.RecordedForm
import app.model3.SentTransmission
import app.model3.TransmissionType
import app.model3.TransmissionStatus
import app.filemanager.ImageFiles
import files.MediaTypes
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import events.FormSyncEvent
import app.data.AccountStoreProvider
import app.form.CreatedFormAnswer
import app.form.RecordedFormWithForm
import retrofit2.HttpException
import retrofit2.Response
import account.SendManager

/**
 * The constructor takes dependencies beyond Context and WorkerParameters, so WorkManager's default
 * reflective factory cannot build it; a factory that supplies these objects must create the
 * worker.
 */
class FormSyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val bus: EventBus,
    private val notificationsManager: NotificationsManager,
    private val preferencesManager: AccountStoreProvider,
    private val formDao: FormDao2,
    private val settingsDao: EntityDao,
    private val coreDao: EquipmentDao,
    private val photoDao: SyncDao,
    private val formsApiV1: FormsApiV1,
    private val filesApi: FilesApi,
    private val account: Account,
    private val accountUser: AccountUser,
    private val sendManager: SendManager): CoroutineWorker(appContext, workerParameters) {

    companion object {
        /**
         * Shared by every instance through the companion, so other code can check for a run in
         * progress without holding a worker; doWork sets it first and clears it before each of its
         * returns.
         */
        val isRunning = AtomicBoolean(false)

        private const val FAILURE_TOAST_LABEL = R.string.could_not_get_pending_forms
    }
    override suspend fun doWork(): Result {
        // Set before any event is posted, so a listener reacting to QUEUED already sees the flag
        // as true.
        isRunning.set(true)
        bus.post(FormSyncEvent.QUEUED)

        // nothing to sync without a business unit
        if (accountUser.businessUnitName == null) {
            // A user with no business unit ends the run as a success, with no upload and no header
            // refresh.
            bus.post(FormSyncEvent.SUCCESS)
            isRunning.set(false)
            return Result.success()
        }

        // initialize PDFNet before working with PDFs
        if (!PDFNet.hasBeenInitialized()) {
            // A failed initialization is only logged and the run goes on; the PDF paths then
            // report their own failures through PDFNetException or IOException.
            try {
                PDFNet.initialize(
                    applicationContext,
                    R.raw.pdfnet,
                    "YOUR_PDFNET_LICENSE_KEY"
                )
            } catch (e: PDFNetException) {
                FirebaseCrashlytics.getInstance().log(e.toString())
            }
        }
        PDFNet.enableJavaScript(true)

        val preferences = preferencesManager.getConfigStore()
        // This value is compared with form.businessUnitId below, so forms of other units are left
        // for a later run.
        val jobId = preferences.getCurrentBusinessUnit(account)
        // The unit's recorded forms, whatever their job, that are ready and not sent yet, each with
        // its form (jobId holds the unit's id).
        val forms = formDao.getRecordedForms()
            .filter { it.readyToSend && it.sent == null }
            .mapNotNull { recordedForm -> formDao.getForm(recordedForm.formId)?.let { RecordedFormWithForm(recordedForm, it) } }
            .filter { it.form.businessUnitId == jobId }
        // FORM_SENT is posted once, before sending, and only when at least one form qualifies.
        if (forms.isNotEmpty())
            bus.post(FormSyncEvent.FORM_SENT)

        var success = true
        // The call is written before "&& success" so every form is still tried after an earlier
        // one fails; one false result makes the whole run a failure.
        forms.forEach {
            when {
                // no PDF yet: send the answers
                it.recordedForm.localFileUri == null -> success = syncRecordedForm(it) && success
                // flatten and upload the signed PDF
                it.form.hasSignature -> success = signPdf(it.recordedForm) && success
                // upload the PDF with the form
                else -> success = uploadPdf(it) && success
            }
        }

        // check for form templates before recorded forms
        val formsSuccess = syncFormsIfNeeded()
        // syncPendingForms is evaluated first, so it runs even when the template sync or a form
        // upload failed; all three results must be true for Result.success().
        success = syncPendingForms() && formsSuccess && success

        // report the overall result
        if (success) bus.post(FormSyncEvent.SUCCESS)
        else bus.post(FormSyncEvent.FAILED)
        isRunning.set(false)
        return if (success) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    /**
     * Builds one answer per distinct question and answer, uploads any photos without a remote URL,
     * and posts the record only when every photo has a URL. Returns true only after a successful
     * post has marked the form sent.
     */
    private fun syncRecordedForm(recordedFormWithForm: RecordedFormWithForm): Boolean {
        val recordedForm = recordedFormWithForm.recordedForm
        val job = settingsDao.findEntityById(recordedForm.jobId)
        // Without a user guid the method stops before any photo upload or post.
        val recordedById = accountUser.userGuid ?: return false

        val applied = recordedFormWithForm.form
        // A missing employee code becomes an empty string, and a missing foreman later becomes an
        // empty foremanCode instead of stopping the send.
        val foreman = coreDao.getEmployeeByJobAndGuid(applied.businessUnitId, accountUser.employeeCode.orEmpty())
        // Rows that share section, question, answer and type fall into one group, so two photos on
        // the same answer become two attachments of a single Answer. Rows without both a photo id
        // and a content URI map to null and are skipped below.
        val answers = formDao.getCreatedFormAnswers(recordedForm.id ?: -1).groupBy({
            CreatedFormAnswer.Key(sectionGuid = it.formSectionGuid, questionGuid = it.formQuestionGuid, answer = it.answer, answerType = it.answerType)
        }, {
            val id = it.photoId
            val photoUrl = it.contentUri
            if (id != null && photoUrl != null) CreatedFormAnswer.PhotoInfo(id, photoUrl, it.remoteUrl) else null
        })
        //see if answer requires an attachment
        val payloads = arrayListOf<CreatedRecordedForm.Answer>()
        var allPhotosSynced = true
        for ((key, photoInfos) in answers) {
            val attachments = arrayListOf<CreatedRecordedForm.Answer.Attachment>()
            for (photoInfo in photoInfos) {
                photoInfo ?: continue
                var scheme = photoInfo.contentUri
                val photoId = photoInfo.remoteUrl
                //if the photo info was not synced, we should try again to upload it
                val attachment = if (photoId != null) {
                    // Only the last path segment is kept as the attachment name, so a content URI
                    // ending in "/photos/img1.jpg" gives "img1.jpg".
                    Uri.parse(scheme).lastPathSegment?.let { scheme = it }
                    CreatedRecordedForm.Answer.Attachment(photoId, null, scheme, "image/jpeg", 0, applied.id)
                } else {
                    val file = ImageFiles.getFileFromUri(applicationContext, Uri.parse(scheme), null)
                    var remoteUrl: String?
                    if (file != null) {
                        val upload: Response<FileUpload>
                        try {
                            upload = filesApi.upload(file.buildUpload(MediaTypes.photo())).execute()
                            // A non-successful HTTP status and a missing body or fileUrl both
                            // leave remoteUrl null, which later counts as an unsynced photo.
                            remoteUrl = if (upload.raw().isSuccessful) {
                                val response = upload.body()
                                response?.fileUrl
                            } else {
                                null
                            }
                            if (remoteUrl != null) {
                                // Runs right after this photo's upload succeeds, even if another
                                // photo later fails and the form is not posted.
                                photoDao.deleteEntry(AssociatedPhoto.Sent(photoInfo.photoId, remoteUrl))
                            }
                        } catch (e: IOException) {
                            FirebaseCrashlytics.getInstance().log(e.toString())
                            remoteUrl = null
                        }
                    } else {
                        remoteUrl = null
                    }
                    if (remoteUrl == null) {
                        //the first attempt to upload the photo failed
                        null
                    } else {
                        Uri.parse(scheme).lastPathSegment?.let { scheme = it }
                        CreatedRecordedForm.Answer.Attachment(remoteUrl, null, scheme, "image/jpeg", 0, applied.id)
                    }
                }
                if (attachment != null) {
                    attachments.add(attachment)
                } else {
                    // The loop keeps going so the remaining photos still get their upload attempt
                    // in this run.
                    allPhotosSynced = false
                }
            }
            // Translate the server friendly terms to raw terms
            var text = key.answer
            if(key.answerType == AnswerType.YES_NO) {
                // Only the exact strings "Yes" and "No" are mapped; any other text of a YES_NO
                // answer is sent unchanged.
                if(text == "Yes") text = "True" else if(text == "No") text = "False"
            }
            val answer =
                CreatedRecordedForm.Answer(questionGuid = key.questionGuid, sectionGuid = key.sectionGuid, answer = text, answerTypeEnum = key.answerType.value ?: 0, utcOffsetMinutes = 0, attachments = if (attachments.isEmpty()) null else attachments)
            payloads.add(answer)
        }
        // One missing photo URL keeps the whole form unsent and unmarked; photos uploaded in this
        // pass are not rolled back.
        if (!allPhotosSynced) return false
        //everything is ready to upload
        val job1 = CreatedRecordedForm(
            formGuid = applied.guid,
            foremanCode = foreman?.masterGuid.orEmpty(),
            jobMasterGuid = job.masterGuid,
            recordedMasterGuid = recordedById,
            formDate = recordedForm.date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            submittedDate = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            utcOffsetMinutes = 0,
            createdByApplication = applied.applicationEnum,
            formName = applied.name,
            userId = accountUser.emailAddress.orEmpty(),
            answers = payloads.takeUnless { it.isEmpty() }
        )

        // Any exception from the call or the status updates is logged and turns into false.
        try {
            val posted =
                formsApiV1.createRecordedForm(accountUser.businessUnitName, job1).execute()
            // Double quotes are stripped from the returned body, so a body of "\"abc\"" gives abc;
            // a null body gives an empty string.
            val guid = posted.body()?.string()?.replace("\"", "", false).orEmpty()
            // The transmission is recorded for failed posts as well, with the HTTP code and
            // whatever body came back.
            sendManager.updateTransactionStatus(SentTransmission(recordedForm.id ?: -1, TransmissionType.FORM, TransmissionStatus.fromSuccess(posted.raw().isSuccessful), posted.raw().code, guid))
            if (posted.raw().isSuccessful) {
                formDao.updateRecordedFormStatus(RecordedForm.Sent(recordedForm.id ?: -1, guid, OffsetDateTime.now()))
                return true
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.toString())
        }
        return false
    }

    /**
     * Flattens annotations of the local PDF in place, then uploads it against the recorded form's
     * guid. The file path is resolved under filesDir from the path part of localFileUri.
     */
    private fun signPdf(applied: RecordedForm): Boolean {
        val uri = Uri.parse(applied.localFileUri)
        val f = File(applicationContext.filesDir, uri.path ?: return false)
        if (!f.exists()) {
            return false
        }
        try {
            // The document is read and written inside one try, so a flatten or save failure skips
            // the upload and returns false.
            FileInputStream(f).use { clean ->
                val doc = PDFDoc(clean)
                try {
                    doc.flattenAnnotations(true)

                    // FileOutputStream replaces the existing file contents.
                    FileOutputStream(f).use { doc.save(it, SDFDoc.SaveMode.NO_FLAGS) }
                } finally {
                    doc.close()
                }
            }
        } catch (e: PDFNetException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
            return false
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
        // upload the flattened PDF
        val part = MultipartBody.Part.createFormData("signedPDF", f.name, f.asRequestBody("application/pdf".toMediaType()))
        try {
            val uploaded = formsApiV1.uploadSignedPdf(applied.guid, part).execute()
            val body = uploaded.body()
            if (uploaded.raw().isSuccessful) {
                val guid = body?.string()?.replace("\"", "", false).orEmpty()
                sendManager.updateTransactionStatus(SentTransmission(applied.id ?: -1, TransmissionType.FORM, TransmissionStatus.fromSuccess(uploaded.raw().isSuccessful), uploaded.raw().code, guid))
            } else {
                // 409 Conflict is treated as a successful upload
                if (uploaded.raw().code != 409) return false
                val guid = body?.string()?.replace("\"", "", false).orEmpty()
                sendManager.updateTransactionStatus(SentTransmission(applied.id ?: -1, TransmissionType.FORM, TransmissionStatus.SUCCESSFUL, 200, guid))
            }
            // With a null id no status row is written, yet the method still returns true.
            applied.id?.let {
                formDao.updateRecordedFormStatus(RecordedForm.Sent(it, applied.guid.orEmpty(), OffsetDateTime.now(), remoteFileUrl = applied.remoteFileUrl))
            }
            return true
        } catch (e: IOException) {
            return false
        }
    }

    /**
     * Uploads the PDF file unless a remote URL is already stored, then posts a PdfRecordedForm
     * pointing at that URL. Unlike the answer path, a missing foreman or form name stops the send.
     */
    private fun uploadPdf(recordedFormWithForm: RecordedFormWithForm): Boolean {
        // This path reads the user from AccountUser.fromContext(applicationContext) instead of the
        // injected accountUser.
        val user = AccountUser.fromContext(applicationContext)
        val job = settingsDao.findEntityById(recordedFormWithForm.recordedForm.jobId)
        val recorderId = user.userGuid ?: return false
        val applied = recordedFormWithForm.form
        val foreman = coreDao.getEmployeeByJobAndGuid(applied.businessUnitId, user.employeeCode.orEmpty())
        val recordedForm = recordedFormWithForm.recordedForm
        val uri = Uri.parse(recordedForm.localFileUri)
        val file = File(applicationContext.filesDir, uri.path ?: return false)
        // File.length() is also 0 for a file that does not exist, so a missing PDF is reported
        // here as empty with code 400.
        if (file.length() == 0L) {
            sendManager.updateTransactionStatus(SentTransmission(recordedForm.id ?: -1, TransmissionType.FORM, TransmissionStatus.FAILED, 400, applicationContext.getString(R.string.form_pdf_empty)))
            FirebaseCrashlytics.getInstance().recordException(IOException("PDF has zero length and can't be uploaded"))
            return false
        }
        // upload the file first unless it already has a remote copy
        var fileUrl = recordedForm.remoteFileUrl
        if (fileUrl == null) {
            if (!file.exists()) return false
            val uploaded = try {
                // The HTTP status is not checked; only a body with a fileUrl counts as an uploaded
                // file.
                filesApi.upload(file.buildUpload("application/pdf".toMediaType())).execute().body()?.fileUrl
            } catch (e: IOException) {
                FirebaseCrashlytics.getInstance().log(e.toString())
                null
            }
            // remoteFileUrl is stored only by the Sent update after a successful post, so a failed
            // post leads to a fresh upload on the next run.
            fileUrl = uploaded ?: return false
        }
        val formGuid = applied.guid
        val foremanCode = foreman?.masterGuid ?: return false
        val formDate = recordedForm.date.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val formName = applied.name ?: return false
        val pdfForm = PdfRecordedForm(
            formGuid = formGuid,
            foremanCode = foremanCode,
            jobGuid = job.masterGuid,
            recorderGuid = recorderId,
            formDate = formDate,
            submittedDate = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            utcOffsetMinutes = 0,
            createdByApplication = applied.applicationEnum,
            formName = formName,
            attachmentUrl = fileUrl,
            attachmentName = URL(fileUrl).path,
            attachmentFileSize = file.length()
        )

        try {
            val posted = formsApiV1.createPdfForm(pdfForm).execute()
            val guid = posted.body()?.string()?.replace("\"", "", false).orEmpty()
            sendManager.updateTransactionStatus(SentTransmission(recordedForm.id ?: -1, TransmissionType.FORM, TransmissionStatus.fromSuccess(posted.raw().isSuccessful), posted.raw().code, guid))
            // Saved only when the post succeeds, so a failed form stays pending and is tried again.
            if (posted.raw().isSuccessful) {
                formDao.updateRecordedFormStatus(RecordedForm.Sent(recordedForm.id ?: -1, guid, OffsetDateTime.now(), remoteFileUrl = fileUrl))
            }
            return posted.raw().isSuccessful
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
        }
        return false
    }

    /**
     * Fetches the form headers of the current unit's job each time it is called and stores them
     * under the unit id. Any exception from the request, a failed status or an unknown unit
     * returns false, and the synced flag is set only after the upsert.
     */
    suspend fun syncFormsIfNeeded(): Boolean {
        val currentBusinessUnit = preferencesManager.getConfigStore().getCurrentBusinessUnit(account)
        val currentJob = settingsDao.findEntityDetailById(currentBusinessUnit) ?: return false
        val getFormHeaders = runCatching { formsApiV1.getHeaders(currentJob.masterGuid).execute() }.getOrElse { return false }
        if (!getFormHeaders.raw().isSuccessful) {
            HttpException(getFormHeaders)
            return false
        }
        val body = getFormHeaders.body()
        // A null body is stored as an empty header array and still counts as success.
        val headers = body?.toTypedArray<FormHeader>() ?: arrayOf()
        formDao.upsert(currentBusinessUnit, headers)
        preferencesManager.getConfigStore().setFormHeadersSynced(account, true)
        return true
    }

    /**
     * Downloads recorded-form headers for the current job and employee over the last 90 days and
     * upserts them with the unit's ordered entities. The unit here comes from
     * getCurrentBusinessUnitFor(applicationContext), not from the account-based lookup used
     * elsewhere.
     */
    suspend fun syncPendingForms(): Boolean {
        val recorderId = accountUser.userGuid ?: return false
        val preferences = preferencesManager.getConfigStore()
        val currentBusinessUnit = preferences.getCurrentBusinessUnitFor(applicationContext)
        val job = settingsDao.findEntityDetailById(currentBusinessUnit) ?: return false
        val employee = coreDao.getEmployeeByJobAndGuid(currentBusinessUnit, accountUser.employeeCode ?: return false) ?: return false
        val now = Instant.now()
        // The window runs from 90 days before now up to now; syncStartTime holds the earlier
        // instant and is passed to getForms before startSyncTime.
        val start = now.minus(90, ChronoUnit.DAYS)
        val startSyncTime = NetworkUtils.formatMillis(now.toEpochMilli())
        val syncStartTime = NetworkUtils.formatMillis(start.toEpochMilli())
        val getForms = try {
            // Both formatted times must be non-null; the !! operator throws otherwise, and only
            // IOException is caught here.
            formsApiV1.getForms(job.masterGuid, employee.masterGuid, syncStartTime!!, startSyncTime!!)
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
            return false
        }
        if (!getForms.raw().isSuccessful) {
            // Toast must be shown on the main thread, so the call switches dispatchers while the
            // worker stays suspended.
            withContext(Dispatchers.Main) {
                Toast.makeText(applicationContext, FAILURE_TOAST_LABEL, Toast.LENGTH_SHORT).show()
            }
            return false
        }
        // The key is the unit id followed by the fixed suffix, so unit 12 gives
        // "12last_forms_sync_timestamp"; it is written before the body is checked.
        preferencesManager.getConfigStore().prefs.edit().putLong("${currentBusinessUnit}last_forms_sync_timestamp", System.currentTimeMillis()).apply()
        // A successful response with no body leaves the stored headers untouched and still returns
        // true.
        val forms = getForms.body() ?: return true
        formDao.upsertRecordedFormHeaders(forms, settingsDao.listEntitiesOrdered(currentBusinessUnit))
        return true
    }

    /**
     * Wraps the file as a single multipart form part named "file", carrying the file's name and
     * the given content type.
     */
    private fun File.buildUpload(contentType: MediaType?): MultipartBody {
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", name, asRequestBody(contentType))
            .build()
    }

    /**
     * WorkManager may ask for this when running the request as expedited work, and it shows the
     * notification built for this worker's channel.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.FormSyncWorker)
    }

    object Enqueuer {

        /**
         * The unique name allows one queued or running sync; replace true cancels it and enqueues
         * a new one, while false keeps the existing work and drops this request.
         */
        fun enqueue(context: Context, replace: Boolean) {
            // When the expedited quota is used up, the request runs as ordinary work instead of
            // being rejected.
            WorkManager.getInstance(context).enqueueUniqueWork("form_expedited_work",
                if (replace) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(FormSyncWorker::class.java)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .addTag("form_work_tag")
                    .build())
        }
    }
}
