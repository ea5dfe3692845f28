/*
 * Runs the incident module's background sync in three stages. It refreshes the stored incident
 * form definitions, posts each queued recorded incident to the server, and downloads recently
 * changed recorded incidents into the local database. doWork always runs all three stages in that
 * order, and only reports success when every stage returns true. The stages' sync times are kept
 * in preferences under keys that include the business unit id. Photos and attachments are uploaded
 * before an incident is posted, and their remote URLs are saved locally so a later run can reuse
 * them.
 */
package com.solbetor.hcssmobile.incidents.work

import app.data.AccountStoreProvider
import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.FormsApi
import api.FilesApi
import api.SafetyMobileApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.utility.NotificationsManager
import core.RecordedIncidentsResponse
import app.dao.EntityDao
import app.dao.EquipmentDao
import app.dao.FormDao
import app.dao.FormDao2
import app.dao.SyncDao
import app.model3.AnswerType
import app.model3.AssociationType
import app.model3.Feature
import app.model3.FormEnum
import app.model3.FormQuestion
import app.model3.FormSection
import app.model3.Incident
import app.model3.IncidentAttachment
import app.model3.AssociatedPhoto
import entities.MultiLevelList
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import app.filemanager.ImageFiles
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.injection.IncidentFilter
import incident.post.IncidentPostBodyRelation
import app.incident2.IncidentPostBody
import app.incident2.IncidentPostBodyWrapper
import account.SendManager
import app.injection2.NetworkUtils

/**
 * Background worker that syncs the incident forms, sends the pending recorded incidents
 * and downloads the recorded incidents.
 */
class IncidentSyncWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters,
    private val contentResolver: ContentResolver,
    private val account: Account,
    private val accountUser: AccountUser,
    private val preferencesManager: AccountStoreProvider,
    private val safetyMobileApi: SafetyMobileApi,
    private val coreDao: EquipmentDao,
    private val prefs: AccountStoreProvider,
    private val settingsDao: EntityDao,
    val incidentDao: FormDao,
    private val formDao: FormDao2,
    private val notificationsManager: NotificationsManager,
    private val photoDao: SyncDao,
    private val sendManager: SendManager,
    private val filesApi: FilesApi,
    private val formsApi: FormsApi,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Schedules one run of this worker; RefreshAllIncidents is false, so the recorded incident
     * stage starts from the stored sync time instead of the 90-day window.
     */
    companion object {
        fun enqueue(context: Context) {
            // Asks for expedited execution, but if the app is out of expedited quota the policy
            // lets the request run as ordinary work instead of being dropped.
            val oneTimeRequest = OneTimeWorkRequest.Builder(IncidentSyncWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(workDataOf("RefreshAllIncidents" to false))
                .build()

            val workManager = WorkManager.getInstance(context)
            // Plain enqueue rather than unique work, so each call adds another independent run
            // even if one is already queued.
            workManager.enqueue(listOf(oneTimeRequest))
        }
    }

    /**
     * The three calls are made one after another regardless of earlier results, so a failed form
     * sync still lets pending incidents be sent and recorded incidents be downloaded.
     */
    override suspend fun doWork(): Result {
        val formSyncSucceeded = syncIncidentForms()
        val pendingSubmissionsSucceeded = sendPendingIncidents()
        val recordedSyncSucceeded = syncRecordedIncidents()

        // Any failing stage returns Result.failure, which WorkManager does not retry; the next
        // sync happens only when enqueue is called again.
        return if (formSyncSucceeded && pendingSubmissionsSucceeded && recordedSyncSucceeded) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    /**
     * WorkManager uses this notification when it has to run the expedited request as a foreground
     * service, as on platform versions before Android 12.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        notificationsManager.createForegroundInfo(
            NotificationsManager.NotificationChannelType.RecordedIncidentWorker
        )

    /**
     * Returns false on network, HTTP or parsing failure. The sync timestamp is written only after
     * both the summaries and the full form definitions have been processed.
     */
    private suspend fun syncIncidentForms(): Boolean {
        val prefs = preferencesManager.getConfigStoreFor(account)
        // The business unit id scopes the form filter, the stored timestamp key and the written
        // form rows.
        val currentBusinessUnitId = prefs.getCurrentBusinessUnit(account)
        val currentBusinessUnit = settingsDao.findEntityDetailById(currentBusinessUnitId)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The key includes the business unit id, so each business unit keeps its own sync time.
        val lastSyncKey = "pref_incidents_last_synced_time_$currentBusinessUnitId"
        // With no stored value the default 0 becomes the epoch date, so the first run requests
        // every summary. Only the day is sent, which means forms changed earlier on the same day
        // are requested again.
        val lastSyncedTime = dateFormat.format(Date(prefs.prefs.getLong(lastSyncKey, 0)))

        val summariesResponse = try {
            // The call runs synchronously on the worker's thread through execute().
            formsApi.getFormSummaries(
                currentBusinessUnit.description,
                lastSyncedTime,
                "40",
                "1",
            ).execute()
        } catch (exception: IOException) {
            // On an IOException nothing local has been changed yet, so returning false leaves the
            // stored forms as they were.
            FirebaseCrashlytics.getInstance().recordException(exception)
            return false
        }

        // A non-2xx status also stops the stage before any local write.
        if (!summariesResponse.raw().isSuccessful) {
            return false
        }

        // A null body is treated as an empty list, so every existing incident form then counts as
        // missing below.
        val summaries = summariesResponse.body() ?: emptyList()
        // Only forms of the current business unit that belong to the safety incident feature are
        // compared, so forms of other units or features are never touched here.
        val existingForms = formDao.getForms().filter {
            it.businessUnitId == currentBusinessUnitId &&
                it.createdByApplication == Feature.FeatureType.SAFETY_INCIDENT
        }

        // Each summary is written whether or not it changed; only the requires-update flag
        // differs.
        summaries.forEach { summary ->
            val existing = existingForms.firstOrNull { it.formLinkGuid == summary.formLinkId }
            // A form that is new or whose revision changed has to be refreshed
            val needsUpdate = !(existing != null && existing.revision == summary.formRevision.toLong())
            // The needsUpdate value goes into the last field. For example, local revision 3
            // against summary revision 4 gives true, equal revisions give false, and a link id
            // with no local form gives true.
            formDao.upsert(
                Feature.FormEntity(
                    0L,
                    summary.formId,
                    summary.formLinkId,
                    summary.formRevision.toLong(),
                    summary.overallFormVersion.toLong(),
                    summary.name,
                    currentBusinessUnitId,
                    summary.userType,
                    Feature.FeatureType.SAFETY_INCIDENT.hdmName!!,
                    summary.applicationEnum.toLong(),
                    FormEnum.CREATED,
                    true,
                    false,
                    needsUpdate,
                )
            )
        }

        // These are local forms whose link id is absent from this response. They are passed to
        // updateForms rather than deleted.
        val missingForms = existingForms.filterNot { existing ->
            summaries.any { summary -> summary.formLinkId == existing.formLinkGuid }
        }
        // The forms not listed by the server go through updateForms in a single call.
        formDao.updateForms(*missingForms.toTypedArray())

        try {
            // A second request fetches the full definitions (sections and questions), keyed by the
            // business unit's master guid rather than its description.
            val formsResponse = safetyMobileApi.getForms(currentBusinessUnit.masterGuid).execute()
            // A null body fails the stage; the summaries upserted above stay in place and the
            // timestamp is not advanced.
            val forms = formsResponse.body() ?: return false

            for (form in forms) {
                val sections = ArrayList<FormSection>()
                val questions = ArrayList<FormQuestion.Partial>()
                // A definition is applied only to a form already stored under the same guid;
                // unknown guids are skipped.
                val existingForm = formDao.findFormByGuid(form.formId) ?: continue
                val featureId = existingForm.id
                // The stored form's name and revision are replaced with the server's before its
                // sections are reconciled.
                formDao.updateFormRevision(
                    Feature.Form(featureId, existingForm.guid, form.name, form.revision)
                )

                for (section in form.sections) {
                    // The returned row id links the section's questions below; the null id lets
                    // the DAO assign or match the row.
                    val sectionId = formDao.upsertFormSection(
                        FormSection(
                            null,
                            featureId,
                            section.id,
                            section.guid,
                            section.title,
                            section.sortOrder,
                            section.revision,
                        )
                    )
                    // This copy keeps the stored id, and its guid is used below to find the
                    // sections that the server dropped.
                    sections.add(
                        FormSection(
                            sectionId,
                            featureId,
                            section.id,
                            section.guid,
                            section.title,
                            section.sortOrder,
                            section.revision,
                        )
                    )
                    // Questions from every section are gathered into one list so changes and
                    // removals can be computed for the whole form.
                    questions.addAll(
                        section.questions.map { question ->
                            val answerType = AnswerType.typeMap[question.answerType]?.name
                                ?: question.answerType.toString()
                            FormQuestion.Partial(
                                0L,
                                question.id,
                                question.guid,
                                question.text,
                                question.required,
                                answerType,
                                question.sortOrder,
                                sectionId,
                                question.options,
                                question.revision,
                                question.parentGuid,
                                null,
                            )
                        }
                    )
                }

                // Stored sections whose guid is absent from the server's form are deleted.
                val removedSections = formDao.getSections(featureId).filterIsInstance<FormSection>().filter { existingSection ->
                    sections.none { it.guid == existingSection.guid }
                }
                formDao.deleteSections(removedSections)

                // Sections are read again after the deletion, so questions of removed sections are
                // not included here; a section with a null id is looked up as 0.
                val existingQuestions = formDao.getSections(featureId).filterIsInstance<FormSection>().flatMap { section ->
                    formDao.getQuestions(section.id ?: 0L).filterIsInstance<FormQuestion>()
                }
                // A question is written only if it is new or its revision differs. For example,
                // stored revision 2 against server revision 2 is skipped, and 3 is rewritten.
                val changedQuestions = questions.filter { question ->
                    val existingQuestion = existingQuestions.firstOrNull { it.guid == question.guid }
                    existingQuestion == null || existingQuestion.revision != question.revision
                }.sortedBy { it.sortOrder }
                // Stored questions whose guid no longer appears in any section of the server's
                // form are deleted.
                val removedQuestions = existingQuestions.filter { existingQuestion ->
                    questions.none { it.guid == existingQuestion.guid }
                }
                // Deletion runs before the upsert; both use the question lists computed above.
                formDao.deleteQuestions(removedQuestions)
                formDao.upsertFormQuestions(changedQuestions)
                // The form is marked as no longer needing an update only after its sections and
                // questions have been written.
                formDao.updateFormStatus(Feature.FormRequiresUpdate(featureId, false))
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            return false
        }

        // Stored in milliseconds; the next run turns it back into a yyyy-MM-dd date for the
        // summaries request.
        preferencesManager.getConfigStore().prefs.edit().putLong(
            "pref_incidents_last_synced_time_$currentBusinessUnitId",
            System.currentTimeMillis()
        ).apply()
        return true
    }

    /**
     * Builds the post body for one queued incident. It uploads any form photo or attachment that
     * has no remote URL yet, and it throws if one of them cannot be uploaded; sendPendingIncidents
     * catches that and records a failed transmission.
     */
    private suspend fun buildIncidentSubmission(recordedIncident: IncidentPostBodyRelation): IncidentPostBodyWrapper {
        val incident = recordedIncident.incident
        val location = IncidentPostBody.SFIncidentAddress(
            incident.address1,
            incident.address2,
            incident.city,
            incident.state,
            incident.zip,
            incident.country,
        )
        // The three dates are sent as ISO date-time strings that include their offset; a null date
        // stays null in the body.
        val reportedDate = incident.reportedGmtDate?.format(DateTimeFormatter.ISO_DATE_TIME)
        val incidentDate = incident.incidentGmtDate?.format(DateTimeFormatter.ISO_DATE_TIME)
        val recordedDate = incident.recordedGmtDate?.format(DateTimeFormatter.ISO_DATE_TIME)

        val forms = recordedIncident.recordedFormsRelation.map { relation ->
            val answers = relation.formAnswers
                .filter { formAnswer ->
                    val type = formAnswer.formQuestion.answerType
                    // Answers whose question type has no numeric value are left out of the
                    // submission.
                    type.value != null
                }
                .map { formAnswer ->
                    val photos = formAnswer.associatedPhotos
                        .filterIsInstance<AssociatedPhoto>()
                        .filter { it.associationEnum == AssociationType.FORM.association.toLong() }
                        .map { attachment ->
                            if (attachment.remoteUri == null) {
                                // A photo is uploaded only if it has no remote URI yet, and a
                                // successful upload is saved through photoDao so a retry of this
                                // incident does not upload it again.
                                val uploaded = uploadFile(Uri.parse(attachment.contentUri))
                                if (uploaded != null) {
                                    attachment.remoteUri = uploaded
                                    photoDao.updateItem(attachment)
                                }
                            }

                            // A photo that is still not uploaded throws an IllegalStateException,
                            // which aborts the whole submission for this incident.
                            val remoteUri = attachment.remoteUri ?: error("Form photo failed to send")

                            IncidentPostBody.MobileIncidentRecordedForm.MobileIncidentRecFormAnswer.MobileIncidentFormAttachment(
                                UUID.randomUUID().toString(),
                                NetworkUtils.getFileName(attachment.contentUri),
                                contentResolver.getType(Uri.parse(attachment.contentUri)),
                                remoteUri,
                                "IncidentPublicAttachment",
                            )
                        }

                    val question = formAnswer.formQuestion
                    // The base answer is shared by every answer type; the branches below only add
                    // the type-specific lists through copy.
                    val answerBody = IncidentPostBody.MobileIncidentRecordedForm.MobileIncidentRecFormAnswer(
                        answerId = formAnswer.guid,
                        answerText = formAnswer.answer,
                        formAttachments = photos,
                        answerTypeEnum = question.answerType.value?.toString(),
                        formSectionId = question.sectionGuid,
                        questionId = question.guid,
                    )

                    // Only multi-level list and passenger list answers carry extra data; every
                    // other type is sent as the base answer.
                    when (question.answerType) {
                        AnswerType.MULTI_LEVEL_LIST -> {
                            // The stored answer is JSON for a selection and becomes two entries,
                            // parent then child, each with a fresh id; a null answer leaves the
                            // list null.
                            val levels = formAnswer.answer?.let { json ->
                                val selection = Gson().fromJson(json, MultiLevelList.Selection::class.java)
                                listOf(
                                    IncidentPostBody.MobileIncidentRecordedForm.MobileIncidentRecFormAnswer.MobileIncidentMultiLevelSelection(
                                        UUID.randomUUID().toString(),
                                        selection.parentValue,
                                    ),
                                    IncidentPostBody.MobileIncidentRecordedForm.MobileIncidentRecFormAnswer.MobileIncidentMultiLevelSelection(
                                        UUID.randomUUID().toString(),
                                        selection.childValue,
                                    ),
                                )
                            }
                            answerBody.copy(multiLevelSelections = levels)
                        }

                        AnswerType.PASSENGER_LIST -> {
                            // Every passenger stored on the answer is sent with address, name and
                            // both phone numbers.
                            val passengers = formAnswer.passengers.map { passenger ->
                                IncidentPostBody.MobileIncidentRecordedForm.MobileIncidentRecFormAnswer.MobileIncidentPassenger(
                                    passenger.address,
                                    passenger.name,
                                    passenger.mobilePhone,
                                    passenger.homePhone,
                                )
                            }
                            answerBody.copy(passengers = passengers)
                        }

                        else -> answerBody
                    }
                }
            // Each recorded form carries its filtered answers together with the form guid and the
            // recorded form's own guid.
            IncidentPostBody.MobileIncidentRecordedForm(answers, relation.formGuid, relation.guid)
        }

        // The offset is the device's at send time, not at the incident's time. For example, UTC-5
        // gives -18000 seconds / 60 = -300, and UTC+5:30 gives 330.
        val timezoneOffsetMinutes =
            (OffsetDateTime.now().offset.totalSeconds / 60) // minutes from UTC, includes DST

        // Incident attachments are uploaded after all form photos, so a failing form photo stops
        // the submission before any attachment upload.
        val attachments = uploadAttachments(recordedIncident.attachments)

        return IncidentPostBodyWrapper(
            IncidentPostBody(
                requestId = incident.requestId,
                description = incident.description,
                jobId = recordedIncident.jobMasterGuid,
                recorderId = recordedIncident.recorderMasterGuid,
                locationDescription = incident.location,
                incidentGmtDate = incidentDate,
                personInChargeId = recordedIncident.personInChargeMasterGuid,
                personInChargePhone = incident.personInChargePhone,
                personInChargeEmail = incident.personInChargeEmail,
                personMostFamiliarId = recordedIncident.personMostFamiliarMasterGuid,
                personMostFamiliarPhone = incident.personMostFamiliarPhone,
                personMostFamiliarEmail = incident.personMostFamiliarEmail,
                recordedGmtDate = recordedDate,
                reportedGmtDate = reportedDate,
                recordedForms = forms,
                uTCOffsetMinutes = timezoneOffsetMinutes,
                recordedIncidentId = incident.recordedIncidentGuid,
                notes = incident.note,
                incidentBaseId = incident.guid,
                attachments = attachments,
                address = location,
            )
        )
    }

    /**
     * A missing incident filter or one with syncing turned off counts as success, so doWork is not
     * failed for a module that does not sync.
     */
    private suspend fun syncRecordedIncidents(): Boolean {
        // The first available module that IncidentFilter.map knows decides the filter.
        val incidentFilter = coreDao.getAvailableModules().firstNotNullOfOrNull { IncidentFilter.map[it] }
        if (incidentFilter == null || !incidentFilter.shouldSyncIncidents) {
            return true
        }

        val refreshAllIncidents = inputData.getBoolean("RefreshAllIncidents", false)
        val businessUnitId = prefs.getConfigStore().getCurrentBusinessUnit(account)
        val currentBusinessUnit = settingsDao.findEntityDetailById(businessUnitId)
        // The stored value is in milliseconds, and 0 means no earlier sync.
        var lastSyncExpense = prefs.getConfigStore().prefs
            .getLong(
                "pref_recorded_incidents_last_synced_time_$businessUnitId",
                0,
            )

        // A full refresh or a first sync looks back 90 days. For example, a run at day 100 sends
        // the time of day 10.
        if (refreshAllIncidents || lastSyncExpense == 0L) {
            val cutoff = OffsetDateTime.now()
                .minusDays(90L)
            lastSyncExpense = cutoff.toEpochSecond() * 1000L
        }

        try {
            // The server is given seconds, so the millisecond value is divided by 1000.
            val response = safetyMobileApi.getIncidents(
                currentBusinessUnit.masterGuid,
                lastSyncExpense / 1000
            ).execute()

            // A non-2xx status returns false before anything is saved or the timestamp moves.
            if (!response.raw().isSuccessful) return false

            saveIncidentsFromResponse(response.body(), incidentFilter)

            // The timestamp is advanced only after the response has been saved.
            val now = System.currentTimeMillis()
            prefs.getConfigStore()
                .prefs
                .edit()
                .putLong(
                    "pref_recorded_incidents_last_synced_time_$businessUnitId",
                    now
                )
                .apply()

            return true
        } catch (exception: IOException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        return false
    }

    /**
     * Returns one entry per input attachment, in the same order, and throws if an attachment
     * without a remote URL cannot be uploaded.
     */
    private suspend fun uploadAttachments(
        attachments: ArrayList<IncidentPostBodyRelation.IncidentAttachmentRelation>,
    ): List<IncidentPostBody.MobileIncidentAttachment> {
        val tempAttachments = ArrayList<IncidentPostBody.MobileIncidentAttachment>(attachments.size)
        for (attachment in attachments) {
            // An attachment with a stored remote URL is reused without uploading it again.
            var uploadedRemoteUrl: String? = attachment.remoteUrl?.toString()
            if (uploadedRemoteUrl == null) {
                uploadedRemoteUrl = uploadFile(attachment.contentUri)

                // A failed upload throws an IllegalStateException here, so the remote URL is
                // stored only after a successful upload.
                val remoteUrl = checkNotNull(uploadedRemoteUrl) { "Attachment failed to send" }
                // The new remote URL is saved on ioDispatcher so a later retry skips this upload.
                withContext(ioDispatcher) {
                    incidentDao.insertRecordItem(IncidentAttachment.RemoteUrl(attachment.id, Uri.parse(remoteUrl)))
                }
            }

            tempAttachments.add(
                IncidentPostBody.MobileIncidentAttachment(
                    attachment.name,
                    attachment.guid,
                    contentResolver.getType(attachment.contentUri),
                    uploadedRemoteUrl,
                    "IncidentPublicAttachment",
                )
            )
        }
        return tempAttachments
    }

    /**
     * Uploads the file behind a content URI and returns its remote URL, or null when the file
     * can't be read or the upload fails.
     */
    private fun uploadFile(contentUri: Uri): String? {
        try {
            // If no file can be made from the URI, nothing is uploaded and null is returned.
            val file = ImageFiles.getFileFromUri(appContext, contentUri, null)
            if (file != null) {
                // The file is sent as the single form part named file, under its own name.
                val fileBody = file.asRequestBody("multipart/form-data".toMediaType())
                val multipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.name, fileBody).build()

                // The upload runs synchronously; a non-2xx response falls through to return null.
                val fileResponse = filesApi.upload(multipartBody).execute()

                if (fileResponse.raw().isSuccessful) {
                    val fileUpload = fileResponse.body()
                    // A successful response with no body also gives null.
                    return fileUpload?.fileUrl
                }
            }
        } catch (exception: Exception) {
            // Any exception, including IOException from the call, is recorded and turned into a
            // null result.
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        return null
    }

    /**
     * Converts the server's incidents into local rows for the current business unit and upserts
     * them. Items are dropped when the user may not see them or their job code is unknown.
     */
    private suspend fun saveIncidentsFromResponse(
        result: RecordedIncidentsResponse?,
        incidentFilter: IncidentFilter,
    ) {
        // Employee and job codes are resolved only within this business unit.
        val businessUnitId = prefs.getConfigStore().getCurrentBusinessUnitFor(appContext)
        // associateBy keeps the last entry for a duplicate code, in both this map and the jobs
        // map.
        val employeesByCode = coreDao.getEmployeesByBusinessUnit(businessUnitId).associateBy { it.code }
        val jobsByCode = settingsDao.listEntitiesOrdered(businessUnitId).associateBy { it.code }
        // If the user's employee code is not found this is null, and under a restricted filter
        // only items whose creator code is also unresolved then match.
        val userEmployeeId = employeesByCode[accountUser.employeeCode]?.id

        // A null response or a null incident list saves nothing.
        val recordedIncidents = result?.incidents ?: return

        val newItems = recordedIncidents.mapNotNull { item ->
            val createdById = employeesByCode[item.createdByCode]?.id
            // Without the permission to see all incidents only the user's own ones are kept
            if (!incidentFilter.canSeeAllIncidents && createdById != userEmployeeId) {
                // Under a restricted filter an incident created by someone else is left out.
                return@mapNotNull null
            }
            // Incidents whose job code has no local job are dropped.
            val job = jobsByCode[item.jobCode] ?: return@mapNotNull null
            val reportedById = employeesByCode[item.reportedByCode]?.id
            val supervisorId = employeesByCode[item.supervisorCode]?.id

            // Each date string must be an ISO local date-time without an offset. It is read as
            // UTC, and a malformed string makes LocalDateTime.parse throw.
            // The server's incidents are already sent, so their last change on the server is kept
            // as the sent date and they never show as local drafts.
            Incident(
                guid = item.incidentId,
                jobId = job.id,
                description = item.description,
                personMostFamiliarId = reportedById,
                personInChargeId = supervisorId,
                incidentGmtDate = OffsetDateTime.of(LocalDateTime.parse(item.incidentDate), ZoneOffset.UTC),
                reportedGmtDate = OffsetDateTime.of(LocalDateTime.parse(item.reportedDate), ZoneOffset.UTC),
                sentDate = OffsetDateTime.of(LocalDateTime.parse(item.modifiedDate), ZoneOffset.UTC),
                isActive = !item.closed,
                businessUnitId = businessUnitId,
                recorderId = createdById,
                note = item.notes,
                address1 = item.address?.addressLine1,
                address2 = item.address?.addressLine2,
                city = item.address?.city,
                state = item.address?.state,
                zip = item.address?.postalCode,
                country = item.address?.country,
            )
        }

        // The upsert runs even when every item was filtered out, in which case the list is empty.
        incidentDao.upsertRecordList(ArrayList(newItems))
    }

    /**
     * Sends the pending recorded incidents to the back end.
     */
    private suspend fun sendPendingIncidents(): Boolean {
        var successful = true
        // Each relation returned by deleteRecordTask is sent on its own, so one failure does not
        // stop the rest.
        incidentDao.deleteRecordTask().forEach { recordedIncident ->
            val incidentId = recordedIncident.incident.id ?: return@forEach
            try {
                // Building the body may upload files and may throw; the catch below handles both
                // that and network errors.
                val params = buildIncidentSubmission(recordedIncident)

                val response = safetyMobileApi.postIncident(params).execute()
                if (response.raw().isSuccessful) {
                    // Only a 2xx response marks the incident as sent, with the current time as its
                    // sent date.
                    incidentDao.insertRecordTask(Incident.Sent(incidentId, sentDate = OffsetDateTime.now()))
                }
                // Once any incident fails, the flag stays false for the rest of the loop.
                successful = successful && response.raw().isSuccessful

                // A transmission status is recorded for every HTTP response, with its code and
                // body text.
                val status = SentTransmission(
                    incidentId,
                    TransmissionType.INCIDENT,
                    TransmissionStatus.fromSuccess(response.raw().isSuccessful),
                    response.raw().code,
                    response.body()?.string()
                )

                sendManager.updateTransactionStatus(status)
            } catch (ex: Exception) {
                successful = false
                // An exception has no HTTP response, so the status is recorded as FAILED with code
                // 500 and the exception's message.
                val status = SentTransmission(
                    incidentId,
                    TransmissionType.INCIDENT,
                    TransmissionStatus.FAILED,
                    500,
                    ex.message
                )
                sendManager.updateTransactionStatus(status)

                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
        // True only if every queued incident was posted successfully; with none queued it stays
        // true.
        return successful
    }
}
