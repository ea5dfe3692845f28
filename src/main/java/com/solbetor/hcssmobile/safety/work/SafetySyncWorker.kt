/*
 * Runs a one-off background job that pushes unsent near misses, then JHA activities, then employee
 * skills from the local DAOs to the server. Before each record is sent, any photo or signature
 * files it needs are uploaded so that their remote URLs can go into the request. enqueue schedules
 * the job under a unique name, and doWork walks each DAO's unsent list, builds the request models
 * and records a SentTransmission through sendManager after each attempt. Three completion flags,
 * one per record kind, start true and are cleared by failures; together they choose the event
 * posted and the work result.
 */
package com.solbetor.hcssmobile.safety.work

import android.accounts.Account
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import api.FilesApi
import api.SafetyApi
import api.SafetyMobileApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.solbetor.hcssmobile.api.models.safety.AutoValue_JhaRecordedActivityHolder_JhaCategoryAndItems
import com.solbetor.hcssmobile.api.models.safety.AutoValue_JhaRecordedActivityHolder_JhaSignature
import com.solbetor.hcssmobile.api.models.safety.AutoValue_JhaRecordedActivityHolder_JhaStep
import com.solbetor.hcssmobile.api.models.safety.AutoValue_JhaRecordedActivityHolder_JhaStepDetail
import com.solbetor.hcssmobile.api.models.safety.AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment
import com.solbetor.hcssmobile.api.models.safety.JhaRecordedActivity
import com.solbetor.hcssmobile.api.models.safety.JhaRecordedActivityHolder
import app.model3.JHARecordedSignature
import app.model3.JHARecordedStep
import app.model3.JHARecordedStepDetail
import app.model3.JHARecordedToolsEquipment
import app.model3.JHATemplateHazardsCheckboxCategory
import app.model3.JHATemplatePPECheckboxCategory
import com.solbetor.hcssmobile.api.models.safety.SkillAttachment
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.AttachmentListWrapper
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.AutoValue_AttachmentListWrapper
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.AutoValue_AttachmentListWrapper_AttachmentHolder
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.AutoValue_EmployeeListWrapper
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.AutoValue_EmployeeListWrapper_EmployeeHolder
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.AutoValue_RecordedNearMissWrapper
import com.solbetor.hcssmobile.api.models.safety_mobile.near_miss.AutoValue_RecordedNearMissWrapper_RecordedNearMissHolder
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.businessobjects.AutoValueGsonTypeAdaptorFactory
import app.model3.AssociatedPhoto
import app.model3.BusinessUnit
import com.solbetor.hcssmobile.utility.NotificationsManager
import app.dao.EquipmentDao
import app.dao.SyncDao
import app.dao.SafetyDao
import app.dao.EntityDao
import app.model3.AssociationType
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import events.SyncEvent
import java.io.File
import java.io.IOException
import java.util.TimeZone
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import files.MediaTypes
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.data.AccountStoreProvider
import account.SendManager
import app.injection2.NetworkUtils

/**
 * The constructor takes collaborators beyond Context and WorkerParameters, so WorkManager can only
 * create this worker through a factory that supplies them. The account is used to read the current
 * business unit from the config store.
 */
class SafetySyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val eventBus: EventBus,
    private val notificationsManager: NotificationsManager,
    private val preferencesManager: AccountStoreProvider,
    private val safetyMobileApi: SafetyMobileApi,
    private val safetyApi: SafetyApi,
    private val coreDao: EquipmentDao,
    private val photoDao: SyncDao,
    private val safetyDao: SafetyDao,
    private val settingsDao: EntityDao,
    private val filesApi: FilesApi,
    private val sendManager: SendManager,
    private val account: Account
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Holds state and scheduling that callers reach without a worker instance.
     */
    companion object {
        // True while a safety sync is in progress
        val syncRunning = AtomicBoolean(false)

        /**
         * Schedules one sync and returns without waiting for it to run.
         */
        fun enqueue(context: Context) {
            // Because of the unique name and REPLACE, a request already queued or running under
            // this name is cancelled and replaced, so at most one of these requests exists at a
            // time. The request is expedited, and when the expedited quota is used up it runs as
            // ordinary work instead of being dropped.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "safety_expedited_sync",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(SafetySyncWorker::class.java)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .addTag("safety_work_tag")
                    .build()
            )
        }
    }

    /**
     * Uploads the photo's local file and returns the server's url for it, or null when the upload
     * fails.
     */
    private fun uploadPhoto(photo: AssociatedPhoto): String? {
        // A photo with no local content URI cannot be read, so it counts as a failed upload and
        // the caller sees null.
        val uri = Uri.parse(photo.contentUri ?: return null)
        // Only IOException is caught here; any other exception from the resolver or the call
        // reaches doWork's outer handler and fails the whole run.
        return try {
            // The whole file is read into memory before the request is built; a resolver that
            // returns no stream also yields null.
            val bytes = applicationContext.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
            // The form part is named "file", takes the last segment of the URI as its file name
            // and is always labelled as JPEG, whatever the source file is.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", uri.lastPathSegment, bytes.toRequestBody(MediaTypes.jpeg()))
                .build()
            // Runs synchronously on the worker's thread. A non-2xx status or a body without a
            // fileUrl both come back as null, the same as a thrown IOException.
            val response = filesApi.uploadFile(body).execute()
            if (response.isSuccessful) response.body()?.fileUrl else null
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
            null
        }
    }

    /**
     * Handles near misses, JHAs and skills one after another in one pass. Each section skips
     * records that fail and goes on with the rest, so one bad record does not block the others,
     * but it does make the whole run fail.
     */
    override suspend fun doWork(): Result {
        // These flags start true, so a section that is skipped, for example because the employee
        // code is blank, does not make the run fail.
        var nearMissCompleted = true
        var jhaCompleted = true
        var skillsCompleted = true
        syncRunning.set(true)

        val context = applicationContext
        try {
        // With no company GUID nothing is uploaded; all three flags stay true and the run reports
        // success.
        if (AccountUser.fromContext(context).companyGuid != null) {
            val accountUser = AccountUser.fromContext(context)
            // Upload near misses
            val employeeCode = accountUser.employeeCode
            // Near misses are sent only when the user has a non-blank employee code, which also
            // goes into each request.
            if (employeeCode != null && !employeeCode.isBlank()) {
                // The month is padded to two digits, while the day, hour, minute and second are
                // not, and the hour is on a 12-hour clock with an AM/PM marker; Locale.US fixes
                // that marker's text.
                val simpleDateFormat = SimpleDateFormat("MM-d-yyyy h:m:s a", Locale.US)
                val nearMisses = safetyDao.getUnsentNearMisses()
                for (nearMiss in nearMisses) {
                    // Each unsent near miss is expected to have a database id; a null id throws
                    // here and is caught by the outer handler, failing the run.
                    val nearMissId = nearMiss.id!!
                    val attachments: MutableList<AttachmentListWrapper.AttachmentHolder> = mutableListOf()
                    // Cleared when any photo of this near miss is left without a remote URL; the
                    // near miss is then held back so it is never sent with missing attachments.
                    var nearMissPhotosSent = true
                    val photos = photoDao.findRange(nearMissId, AssociationType.NEAR_MISS.association.toLong())
                    for (photo in photos) {
                        // A photo that already has a remote URI from an earlier run is not
                        // uploaded again.
                        val location = photo.remoteUri
                        if (location == null || location.isBlank()) {
                            photo.remoteUri = uploadPhoto(photo)
                            // The result is saved even when it is null, so a failed upload is
                            // tried again on the next run.
                            photoDao.updateItem(photo)
                        }
                        val serverlocation = photo.remoteUri
                        if (serverlocation != null && !serverlocation.isBlank()) {
                            // The extension comes from the remote URL, but the file name comes
                            // from the local content URI.
                            val fileExtension = NetworkUtils.normalizeExtension(NetworkUtils.getExtension(photo.remoteUri))
                            val fileName = NetworkUtils.getFileName(photo.contentUri)
                            // The remote URL is passed in two of the holder's fields, and
                            // "RecordedNearMiss" is passed as a fixed string.
                            val attachmentHolder = AutoValue_AttachmentListWrapper_AttachmentHolder(
                                fileName,
                                fileExtension,
                                photo.remoteUri,
                                "RecordedNearMiss",
                                photo.remoteUri
                            )
                            attachments.add(attachmentHolder)
                        } else {
                            // A failed photo is logged with a fixed 500 code and message, since no
                            // server response is at hand. The loop still goes on to upload the
                            // remaining photos, so their URLs are saved for the next attempt.
                            sendManager.updateTransactionStatus(
                                SentTransmission(
                                    nearMissId,
                                    TransmissionType.NEAR_MISS,
                                    TransmissionStatus.FAILED,
                                    500,
                                    "Near miss photo failed to send"
                                )
                            )
                            nearMissPhotosSent = false
                        }
                    }

                    val attachmentListWrapper = if (nearMissPhotosSent)
                        AutoValue_AttachmentListWrapper(attachments)
                    else
                        null

                    // A near miss with any failed photo is skipped and counts as incomplete.
                    if (attachmentListWrapper == null) {
                        nearMissCompleted = false
                        continue
                    }

                    val employees = safetyDao.getNearMissEmployees(nearMiss.id)
                    val employeeListWrapper = AutoValue_EmployeeListWrapper(
                        employees.map {
                            AutoValue_EmployeeListWrapper_EmployeeHolder(it.guid)
                        }
                    )

                    // A new random id is made on each attempt, so a resend after a failure carries
                    // a different id from the first try.
                    val uniqueId = UUID.randomUUID().toString()
                    // The current business unit is looked up again for every near miss, through
                    // the account's config store.
                    val myBusinessUnit: BusinessUnit = settingsDao.findEntityDetailById(
                        preferencesManager.getConfigStoreFor(account).getCurrentBusinessUnit(account)
                    )

                    val recordedNearMissHolder = AutoValue_RecordedNearMissWrapper_RecordedNearMissHolder(
                        uniqueId,
                        accountUser.employeeCode,
                        myBusinessUnit.masterGuid,
                        myBusinessUnit.name,
                        settingsDao.findEntityById(nearMiss.jobId).masterGuid,
                        nearMiss.description,
                        nearMiss.locationDescription,
                        nearMiss.latitude,
                        nearMiss.longitude,
                        nearMiss.typeGuid,
                        nearMiss.severityGuid,
                        nearMiss.probabilityGuid,
                        nearMiss.exposureGuid,
                        nearMiss.unsafeActGuid,
                        nearMiss.conditionGuid,
                        nearMiss.equipmentIssueGuid,
                        nearMiss.correctiveActionGuid,
                        nearMiss.correctiveActionNote,
                        accountUser.isAcigCompany,
                        nearMiss.tradeValue,
                        nearMiss.categoryValue,
                        nearMiss.commitmentValue,
                        nearMiss.isSif,
                        simpleDateFormat.format(Date(nearMiss.lastEditTimestamp)),
                        TimeZone.getDefault().getOffset(nearMiss.lastEditTimestamp) / 60000L,
                        attachmentListWrapper,
                        employeeListWrapper,
                        null,
                        null
                    )

                    val wrapper = AutoValue_RecordedNearMissWrapper(recordedNearMissHolder)

                    // Any exception from the call or the status update is logged and falls through
                    // to mark the near miss incomplete.
                    try {
                        val response = safetyMobileApi.sendNearMiss(wrapper).execute()
                        val rawResponse = response.raw()
                        // fromSuccess maps the HTTP result to a transmission status, so both
                        // success and failure are recorded with the real response code and body.
                        val status = TransmissionStatus.fromSuccess(rawResponse.isSuccessful)
                        val responseCode = rawResponse.code
                        val message = response.body()?.string()
                        val sentTransmission = SentTransmission(
                            nearMissId,
                            TransmissionType.NEAR_MISS,
                            status,
                            responseCode,
                            message
                        )
                        sendManager.updateTransactionStatus(sentTransmission)
                        if (rawResponse.isSuccessful) {
                            // A successful send stamps the sync time and saves it, then moves to
                            // the next near miss without reaching the failure line below.
                            nearMiss.lastSyncTimestamp = System.currentTimeMillis()
                            safetyDao.updateNearMiss(nearMiss)
                            continue
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().log(e.toString())
                    }
                    // Reached after a non-2xx response or an exception, but not after a success,
                    // because that path continues early.
                    nearMissCompleted = false
                }
            } else {
                nearMissCompleted = true
            }
            // Upload JHAs
            val jhaEmployeeCode = AccountUser.fromContext(context).employeeCode
            if (jhaEmployeeCode != null && !jhaEmployeeCode.isBlank()) {
                // One timestamp is taken for the whole batch, so every JHA sent in this run
                // carries the same sentDate.
                val now = OffsetDateTime.now().toString()
                // The label lets a failed signature upload skip straight to the next activity from
                // inside the signature loop.
                activities@ for (activityWithTemplate in safetyDao.getUnsentJhaActivities()) {
                    // The stored date is multiplied by 1000 before formatting, so 1,700,000,000 is
                    // passed on as 1,700,000,000,000.
                    val date = NetworkUtils.formatTimestamp(
                        activityWithTemplate.recordedActivity.date * 1000
                    )
                    val jhaActivity = activityWithTemplate.recordedActivity
                    val job = settingsDao.findEntityById(jhaActivity.jobId)
                    val recorder = coreDao.findEquipmentByCode(jhaEmployeeCode)
                    val activityId = jhaActivity.id
                    // An activity without an id ends the JHA loop, so any later activities wait
                    // for the next run.
                    if (activityId == null) {
                        jhaCompleted = false
                        break
                    } else {
                        val recordedSteps = safetyDao.getRecordedSteps(activityId)
                        val recordedTools = safetyDao.getRecordedTools(activityId)
                        val recordedSignatures = safetyDao.getRecordedSignatures(activityId)
                        val recordedHazards = safetyDao.getHazardCategories(activityId)
                        val recordedPpe = safetyDao.getPpeCategories(activityId)

                        // Every signature must end up with a remote URI before the activity is
                        // built. Signatures with no local file are skipped, and ones already
                        // uploaded are reused.
                        for (signature in recordedSignatures) {
                            val signatureFile = signature.photoURI
                            if (!signatureFile.isBlank()) {
                                val blobLink = signature.remoteUri
                                if (blobLink == null || blobLink.isBlank()) {
                                    // Signature files are looked up by the stored file name inside
                                    // the app's "JHASignatures" external files directory.
                                    val directory = context.getExternalFilesDir("JHASignatures")

                                    val path = "$directory"

                                    val serverFile = File(path, signature.photoURI)

                                    try {
                                        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                                            addPart(
                                                MultipartBody.Part.createFormData(
                                                    "file",
                                                    serverFile.name,
                                                    serverFile.asRequestBody(MediaTypes.octetStream())
                                                )
                                            )
                                        }.build()
                                        // The signature is sent as a generic octet stream, unlike
                                        // photos, which are sent as JPEG.
                                        val signatureResponse = filesApi.uploadFile(requestBody).execute()
                                        val rawResponse = signatureResponse.raw()
                                        val upload = signatureResponse.body()
                                        // On success the URL is saved at once, so a later failure
                                        // in this activity does not cause this signature to be
                                        // uploaded again.
                                        if (rawResponse.isSuccessful) {
                                            if (upload?.fileUrl != null) {
                                                signature.remoteUri = upload?.fileUrl
                                                safetyDao.updateSignature(signature)
                                                continue
                                            }
                                        }
                                        // Reached when the status is not 2xx or the body has no
                                        // fileUrl; the failure is logged with a fixed 500 code.
                                        sendManager.updateTransactionStatus(
                                            SentTransmission(
                                                activityId,
                                                TransmissionType.JHA,
                                                TransmissionStatus.FAILED,
                                                500,
                                                "JHA signature failed to send"
                                            )
                                        )
                                    } catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().log(e.toString())
                                    }
                                    // Reached after a logged failure or an exception. The activity
                                    // is held back and the loop moves to the next one.
                                    jhaCompleted = false
                                    continue@activities
                                }
                            }
                        }

                        val jhaTemplate = activityWithTemplate.template
                        // The activity id sent is the template's GUID, not the local activity id.
                        // The recorder is looked up by the user's employee code and must exist,
                        // because the !! throws otherwise and the outer handler fails the run.
                        val jhaRecordedActivity = JhaRecordedActivityHolder.Builder().apply {
                            this.activityId = jhaTemplate?.guid
                            recorderId = recorder!!.masterGuid
                            jobId = job.masterGuid
                            // The server receives the next revision number: a stored revision of 2
                            // is sent as 3.
                            revision = jhaActivity.revision + 1
                            this.date = date
                            name = jhaActivity.name
                            notes = jhaActivity.notes
                            formName = jhaActivity.formName
                            locationNote = jhaActivity.locationNote
                            supervisorNote = jhaActivity.supervisorNote
                            // Each step's hazards are loaded from the DAO inside the mapping, one
                            // query per step.
                            steps = recordedSteps.map<JHARecordedStep, JhaRecordedActivity.Step> {
                                val hazards = safetyDao.getStepHazards(it.id)
                                AutoValue_JhaRecordedActivityHolder_JhaStep(
                                    it.name,
                                    it.sortOrder,
                                    hazards.map<JHARecordedStepDetail, JhaRecordedActivity.StepDetail> { hazard ->
                                        AutoValue_JhaRecordedActivityHolder_JhaStepDetail(
                                            hazard.sortOrder,
                                            hazard.riskAssessmentCode,
                                            hazard.controlText,
                                            hazard.hazardText
                                        )
                                    }
                                )
                            }
                            toolsAndEquipment = recordedTools.map<JHARecordedToolsEquipment, JhaRecordedActivity.ToolOrEquipment> {
                                AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment(
                                    it.sortOrder,
                                    it.equipmentText,
                                    it.inspectionText,
                                    it.trainingText
                                )
                            }
                            // By this point every signature with a local file has a remote URI,
                            // because any upload failure skipped this activity earlier.
                            signatures = recordedSignatures.map<JHARecordedSignature, JhaRecordedActivity.Signature> {
                                AutoValue_JhaRecordedActivityHolder_JhaSignature(
                                    it.remoteUri,
                                    it.name
                                )
                            }
                            // Hazard and PPE categories use the same category-and-items model; the
                            // items for each category are loaded for this activity.
                            primaryHazards = recordedHazards.map<JHATemplateHazardsCheckboxCategory, JhaRecordedActivity.Hazard> {
                                AutoValue_JhaRecordedActivityHolder_JhaCategoryAndItems(
                                    it.name,
                                    safetyDao.getHazardItems(activityId, it.id)
                                )
                            }
                            ppe = recordedPpe.map<JHATemplatePPECheckboxCategory, JhaRecordedActivity.Hazard> {
                                AutoValue_JhaRecordedActivityHolder_JhaCategoryAndItems(
                                    it.name,
                                    safetyDao.getPpeItems(activityId, it.id)
                                )
                            }
                            format = jhaActivity.format
                            initBits = 1
                            sentDate = now
                            // Emails and additional assessments are always sent as empty lists.
                            emails = emptyList()
                            additionalAssessments = emptyList()
                        }.build()

                        try {
                            val savedActivity = safetyMobileApi.sendJhaActivity(jhaRecordedActivity).execute()
                            // The error body is parsed as JSON only when there is one; a body that
                            // is not JSON throws and is handled like any other exception below.
                            val errorString = savedActivity.errorBody()?.string()?.let {
                                JSONObject(it)
                            }
                            val rawResponse = savedActivity.raw()
                            // The success body is read as a string with all double quotes removed,
                            // so a body of "abc" in quotes becomes abc.
                            val message = savedActivity.body()?.let {
                                it.string().replace("\"", "", false)
                            }

                            // A "Duplicate record" exception message means the server already has
                            // this activity, so it counts as sent; this stops a resend after a
                            // lost response from failing every time.
                            if (rawResponse.isSuccessful || errorString?.getString("ExceptionMessage") == "Duplicate record") {
                                sendManager.updateTransactionStatus(
                                    SentTransmission(
                                        activityId,
                                        TransmissionType.JHA,
                                        TransmissionStatus.SUCCESSFUL,
                                        rawResponse.code,
                                        message
                                    )
                                )

                                // A non-blank response body is taken as the server's GUID for the
                                // activity; an empty body leaves the existing GUID unchanged.
                                if (message != null && !message.isBlank()) {
                                    jhaActivity.guid = message
                                }

                                jhaActivity.sentDate = NetworkUtils.currentTimestamp()
                                // Clearing readyToSend and saving removes the activity from the
                                // unsent list for later runs.
                                jhaActivity.readyToSend = false
                                safetyDao.updateActivity(jhaActivity)
                            } else {
                                // A rejected activity keeps its unsent state, so the next run
                                // tries it again.
                                jhaCompleted = false
                                sendManager.updateTransactionStatus(
                                    SentTransmission(
                                        activityId,
                                        TransmissionType.JHA,
                                        TransmissionStatus.FAILED,
                                        rawResponse.code,
                                        message
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            jhaCompleted = false
                            FirebaseCrashlytics.getInstance().log(e.toString())
                        }
                    }
                }
            } else {
                jhaCompleted = true
            }

            // Upload Skills
            val skillsEmployeeCode = AccountUser.fromContext(context).employeeCode
            if (skillsEmployeeCode != null && !skillsEmployeeCode.isBlank()) {
                // The business unit and its settings are loaded once for the whole skills batch,
                // not per skill.
                val businessUnitId = preferencesManager.getConfigStoreFor(account).getCurrentBusinessUnit(account)
                val companySettings = settingsDao.findEntityDetailById(businessUnitId)

                skills@ for (employeeSkill in safetyDao.getUnsentSkills()) {
                    val skillId = employeeSkill.id
                    // A skill with no id is skipped without changing skillsCompleted, so it does
                    // not fail the run.
                    if (skillId != null) {
                        val attachments = ArrayList<SkillAttachment>()
                        // Skill photos follow the near-miss pattern, except that the first failed
                        // upload skips the rest of this skill's photos.
                        for (photo in photoDao.findRange(skillId, AssociationType.SKILLS.association.toLong())) {
                            val location = photo.remoteUri
                            if (location == null || location.isBlank()) {
                                photo.remoteUri = uploadPhoto(photo)
                                photoDao.updateItem(photo)
                                val uploadedLocation = photo.remoteUri
                                if (uploadedLocation == null || uploadedLocation.isBlank()) {
                                    sendManager.updateTransactionStatus(
                                        SentTransmission(
                                            skillId,
                                            TransmissionType.SKILL,
                                            TransmissionStatus.FAILED,
                                            500,
                                            "Skill photo failed to send"
                                        )
                                    )
                                    skillsCompleted = false
                                    // Leaves this skill at once; photos already uploaded keep
                                    // their saved URLs for the next try.
                                    continue@skills
                                }
                            }
                            // Both the extension passed as mimeType and the name come from the
                            // local content URI, not from the remote URL.
                            val filePath = photo.contentUri
                            val fileExtension = NetworkUtils.normalizeExtension(NetworkUtils.getExtension(filePath))
                            attachments.add(
                                SkillAttachment.builder()
                                    .discriminator("SkillsAttachment")
                                    .attachmentId(UUID.randomUUID().toString())
                                    .mimeType(fileExtension)
                                    .attachmentLocation(photo.remoteUri)
                                    .name(NetworkUtils.getFileName(filePath))
                                    .build()
                            )
                        }

                        val employee = coreDao.getEmployeeById(employeeSkill.employeeId)
                        val skill = safetyDao.getSkillById(employeeSkill.skillId)
                        // Both dates are converted to Int before formatting.
                        val issueDate: String = NetworkUtils.formatDate(employeeSkill.certificationDate.toInt())
                        val expirationDate = employeeSkill.expirationDate
                        // A zero expiration date is treated as having no expiry, and the fixed
                        // date string below is sent in its place.
                        val dateString: String = if (expirationDate != 0L) {
                            NetworkUtils.formatDate(expirationDate.toInt())
                        } else {
                            "12/31/9999 23:59:59.000"
                        }
                        // The AutoValue adapter factory is registered so the attachment list is
                        // written as JSON; the list is sent as a string parameter.
                        val gson = GsonBuilder().registerTypeAdapterFactory(
                            AutoValueGsonTypeAdaptorFactory.create()
                        ).create()

                        try {
                            // A skill whose definition is not found throws at skill!! and is
                            // handled by the catch below.
                            val response = safetyApi.addEmployeeSkill(
                                companySettings.companyGUID,
                                employeeSkill.guid,
                                gson.toJson(attachments),
                                employee?.guid,
                                skill!!.name,
                                issueDate,
                                dateString,
                                "Skill entered from Android Mobile App."
                            ).execute()
                            val rawResponse = response.raw()
                            // The body's toString() output is stored as both the logged result
                            // and, on success, the skill's GUID.
                            val result = response.body().toString()
                            sendManager.updateTransactionStatus(
                                SentTransmission(
                                    skillId,
                                    TransmissionType.SKILL,
                                    TransmissionStatus.fromSuccess(rawResponse.isSuccessful),
                                    rawResponse.code,
                                    result
                                )
                            )
                            if (rawResponse.isSuccessful) {
                                // Saving the new GUID and clearing readyToSend removes the skill
                                // from the unsent list.
                                employeeSkill.guid = result
                                employeeSkill.readyToSend = false
                                safetyDao.updateEmployeeSkill(employeeSkill)
                                continue
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().log(e.toString())
                        }
                        // Reached after a non-2xx response or an exception; a successful skill
                        // continued earlier and never gets here.
                        skillsCompleted = false
                    }
                }
            }
        }
        } catch (e: Exception) {
            // Any exception that escapes the sections, such as a failed !! check, fails the run
            // through the near-miss flag, whichever section threw.
            FirebaseCrashlytics.getInstance().log(e.toString())
            nearMissCompleted = false
        }

        // All three sections must have finished cleanly for the success event; any one failure
        // posts SYNC_FAILED.
        if (nearMissCompleted && jhaCompleted && skillsCompleted) {
            eventBus.post(SyncEvent.SYNC_SUCCEEDED)
        } else {
            eventBus.post(SyncEvent.SYNC_FAILED)
        }

        // The event is posted while syncRunning is still true, and the flag is cleared only
        // afterwards.
        syncRunning.set(false)

        return if (nearMissCompleted && jhaCompleted && skillsCompleted) {
            Result.success()
        } else {
            // Result.failure tells WorkManager not to retry this request; failed records stay
            // unsent and are picked up again by the next enqueue.
            Result.failure()
        }
    }

    /**
     * Expedited work may have to run as a foreground service, for which WorkManager asks this
     * method for the notification; it is built for the safety sync channel.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.SafetySyncWorker)
    }
}
