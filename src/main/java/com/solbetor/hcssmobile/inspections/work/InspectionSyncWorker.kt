/*
 * Performs one sync pass as a WorkManager coroutine worker. doWork runs sendInspections,
 * sendFollowUps and syncInspectionTemplates in that order, and each makes blocking execute()
 * calls, so an IOException from any of them stops the rest of the pass. Outgoing inspections are
 * built by toDto, which first uploads any signature and photo images not yet uploaded. The
 * template step fetches forms, then categories, items and equipment links, and each later table is
 * linked to rows the earlier step stored. isRunning and the EventBus post tell the screen when a
 * pass is running and how it ended.
 */
package com.solbetor.hcssmobile.inspections.work

import account.SendManager
import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.FilesApi
import app.dao.EntityDao
import app.dao.EquipmentDao
import app.dao.InspectionsDao
import app.dao.SyncDao
import app.data.AccountStoreProvider
import app.injection2.AppPreferences
import app.model3.AssociatedPhoto
import app.model3.AssociationType
import app.model3.EquipmentInspectionForm
import app.model3.Inspection
import app.model3.InspectionItem
import app.model3.SentTransmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import com.solbetor.hcssmobile.api.models.inspections.followUp.AutoValue_FollowUpHolder
import com.solbetor.hcssmobile.api.models.inspections.followUp.AutoValue_ItemFollowUpHolder
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.AutoValue_InspectionAttachment
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.inspections.api.models.RecordedInspectionsAndItemsDto
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import com.solbetor.hcssmobile.utility.NotificationsManager
import inspection.api.InspectionChangeApi
import java.io.IOException
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import upload.MeetingUploader
import sync.SyncEventType

/**
 * Sends the inspections that are ready to send and the follow-ups of sent ones, then brings the
 * business unit's inspection templates up to date. Runs every 4 hours while the inspections screen
 * has scheduled it, and on demand (pull to refresh, send from the outbox, a follow-up's photos).
 */
class InspectionSyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val inspectionApi: InspectionChangeApi,
    private val bus: EventBus,
    private val notificationsManager: NotificationsManager,
    private val preferencesManager: AccountStoreProvider,
    private val preferences: AppPreferences,
    private val filesApi: FilesApi,
    private val settingsDao: EntityDao,
    private val contentResolver: ContentResolver,
    private val account: Account,
    private val accountUser: AccountUser,
    private val sendManager: SendManager,
    private val inspectionsDao: InspectionsDao,
    private val coreDao: EquipmentDao,
    private val repository: EntityDao,
    private val photoDao: SyncDao,
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        // Set before any work and cleared on every exit: after the result is posted, or just
        // before a non-IO throwable is rethrown.
        isRunning.set(true)

        // Only IOException counts as a failed sync.
        val isSyncSuccessful = try {
            sendInspections()
            sendFollowUps()
            syncInspectionTemplates()
            true
        } catch (e: IOException) {
            false
        } catch (e: Throwable) {
            isRunning.set(false)
            throw e
        }

        bus.post(if (isSyncSuccessful) SyncEventType.SYNC_SUCCEEDED else SyncEventType.SYNC_FAILED)
        isRunning.set(false)

        return if (isSyncSuccessful) Result.success() else Result.failure()
    }

    /**
     * WorkManager asks for this notification when it runs the expedited request as foreground
     * work, as it does on Android versions before 12.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        notificationsManager.createForegroundInfo(NotificationsManager.NotificationChannelType.InspectionSyncWorker)

    /**
     * Sends each unsent inspection with its items. A sent inspection (or one the server already
     * holds, 409) gets its send date, which takes it off the unsent list, and its items' follow-up
     * mark is cleared (they went with it); every attempt is recorded for the outbox.
     */
    fun sendInspections() {
        // Each inspection gets its own request; an exception from execute() or from toDto's
        // uploads abandons the inspections still left in the list.
        inspectionsDao.getAllInspectionsList().forEach { inspection ->
            val inspectionId = inspection.id ?: return@forEach
            val response = inspectionApi.sendRecordedInspection(toDto(inspection)).execute()

            // Recorded before the outcome is checked, so failures and 409 responses also reach the
            // outbox with their code and error body.
            sendManager.updateTransactionStatus(
                SentTransmission(
                    associatedId = inspectionId,
                    transmissionType = TransmissionType.INSPECTION,
                    transmissionStatus = TransmissionStatus.fromSuccess(response.isSuccessful),
                    responseCode = response.code(),
                    responseBody = response.errorBody()?.string()
                )
            )
            // A 409 is handled the same as a successful response; any other failure leaves the
            // inspection untouched for the next pass.
            if (response.isSuccessful || response.code() == 409) {
                inspection.sentDate = System.currentTimeMillis()
                inspectionsDao.updateInspection(inspection)
                inspectionsDao.deleteInspection(inspectionId)
            }
        }
    }

    /**
     * Sends the follow-up of each sent inspection whose items were saved since (the follow-up
     * screen's save marks an item, InspectionImageSendDate 1): per marked item its notes, e-mail,
     * follow-up status, resolved date and photos. A sent follow-up clears its inspection's marks.
     */
    fun sendFollowUps() {
        // distinctBy keeps the first row for each inspection id, so an inspection is sent once
        // however many rows the query returns for it.
        inspectionsDao.getInspectionsWithPendingImages().distinctBy { it.id }.forEach { inspection ->
            val inspectionId = inspection.id ?: return@forEach
            // Every item of the inspection is included, each with its photos of both kinds:
            // INSPECTION_ITEM rows tagged InspectionAttachment and FOLLOW_UP_ITEM rows tagged
            // FollowUpAttachment.
            val items = inspectionsDao.getItemsForInspection(inspectionId).map { item ->
                val attachments = listOf(AssociationType.INSPECTION_ITEM to "InspectionAttachment",
                    AssociationType.FOLLOW_UP_ITEM to "FollowUpAttachment").flatMap { (type, discriminator) ->
                    uploadedPhotos(item, type).map { (name, url) -> AutoValue_InspectionAttachment(name, "image/jpeg", url, discriminator) }
                }
                // A resolved date of 0 is sent as an empty string; any other value goes as the
                // device-zone ISO offset text from format.
                AutoValue_ItemFollowUpHolder(item.guid, item.followUpEmail, item.followUpStatus.toString(), item.followUpNotes,
                    if (item.resolvedDate == 0L) "" else format(item.resolvedDate), attachments)
            }
            // A rejected follow-up raises nothing here, so the pass carries on and can still
            // report success.
            val response = inspectionApi.sendFollowUp(AutoValue_FollowUpHolder(inspection.guid, items)).execute()
            // ResetInspectionImageSendDateStatement: the inspection's items lose their mark
            if (response.isSuccessful) inspectionsDao.deleteInspection(inspectionId)
        }
    }

    /**
     * Fetches the templates changed since the last template sync (all of them on a pull to
     * refresh) and stores them as forms of the current business unit.
     */
    suspend fun syncInspectionTemplates() {
        val businessUnitId = preferences.getCurrentBusinessUnit(account)
        // Without a business unit code the template step returns quietly and leaves the last sync
        // time unchanged.
        val businessUnitCode = settingsDao.findEntityDetailById(businessUnitId)?.code ?: return
        val inspectionStore = preferencesManager.getInspectionStore().prefs
        val lastSyncTime = inspectionStore.getLong(KEY_LAST_TEMPLATE_SYNC_TIME, 0L)
        // Example: a stored time of 0 or a manual run gives null, which asks for every template; a
        // stored time T gives DateTime(T), which asks only for changes since T.
        val changesSince = if (lastSyncTime == 0L || inputData.getBoolean(KEY_IS_MANUAL_SYNC, false)) {
            null
        } else {
            DateTime(lastSyncTime)
        }
        // Taken before the request, so server changes made while this pass downloads are fetched
        // again next time instead of being missed.
        val syncStartTime = System.currentTimeMillis()

        val response = inspectionApi.fetchFormChanges(businessUnitCode, changesSince).execute()
        val templates = response.body()
        // An error status or a missing body throws IOException, which ends the pass as failed
        // before anything is stored.
        if (!response.isSuccessful || templates == null) {
            throw IOException("Inspection templates not received: " + response.code())
        }
        // Forms are stored first because categories look up their form's row id by guid.
        inspectionsDao.upsert(businessUnitId, *templates.toTypedArray())
        syncCategoriesAndItems(businessUnitCode, changesSince)
        // Written only after forms, categories, items and equipment links are all stored; a
        // failure in any of them keeps the old time, so the next pass requests the same changes
        // again.
        inspectionStore.edit().putLong(KEY_LAST_TEMPLATE_SYNC_TIME, syncStartTime).apply()
    }

    /**
     * Stores the forms' categories and their items and the equipment's forms; each row is linked to its parent's row id,
     * found by the parent's guid (the server sends the guid).
     */
    private fun syncCategoriesAndItems(businessUnitCode: String, changesSince: DateTime?) {
        // Only the body is checked; an error response has no body, so it also throws.
        val categories = inspectionApi.fetchFormCategoryChanges(businessUnitCode, changesSince).execute().body()
            ?: throw IOException("Inspection categories not received")
        // A category whose form guid matches no stored form is linked to form id 0.
        contentResolver.bulkInsert(InspectionsContract.ItemCategoryUri.uri, categories.map {
            it.toContentValues().apply { put("InspectionFormId", inspectionsDao.getFormIdByGuid(it.formGuid) ?: 0L) }
        }.toTypedArray())
        val items = inspectionApi.fetchItemChanges(businessUnitCode, changesSince).execute().body()
            ?: throw IOException("Inspection items not received")
        // Items must come after the categories' bulk insert: each one looks up its category's ID
        // by guid through the provider, and gets 0 when nothing matches or the query returns null.
        contentResolver.bulkInsert(InspectionsContract.TemplateItemUri.uri, items.map { item ->
            val categoryId = contentResolver.query(InspectionsContract.ItemCategoryUri.uri, arrayOf("ID"), "Guid=?",
                arrayOf(item.categoryGuid), null)?.use { if (it.moveToFirst()) it.getLong(0) else 0L } ?: 0L
            item.toContentValues().apply { put("InspectionCategoryId", categoryId) }
        }.toTypedArray())
        // the forms each piece of equipment is inspected with, which a scanned machine's inspection starts from
        val links = inspectionApi.fetchEquipmentInspectionFormChanges(businessUnitCode, changesSince).execute().body()
            ?: throw IOException("Equipment inspection forms not received")
        // Links whose equipment or form is not stored locally are skipped; when isDeleted is set
        // the pair is removed, otherwise it is saved.
        links.forEach { link ->
            val equipmentId = coreDao.getEquipmentId(link.equipmentGuid) ?: return@forEach
            val formId = inspectionsDao.getFormIdByGuid(link.inspectionFormGuid) ?: return@forEach
            val form = EquipmentInspectionForm(equipmentId, formId)
            if (link.isDeleted) inspectionsDao.deleteEquipmentInspectionForm(form) else inspectionsDao.saveEquipmentInspectionForms(form)
        }
    }

    /**
     * Builds the upload body for one inspection. A lookup that finds nothing becomes an empty
     * string for the required guids and names, or null for equipment and operator.
     */
    private fun toDto(inspection: Inspection): RecordedInspectionsAndItemsDto {
        val form = inspectionsDao.getFormById(inspection.formId)
        // An id of 0 means no equipment is set, and likewise for the operator, so no lookup is
        // made.
        val equipment = if (inspection.equipmentId == 0L) null else coreDao.getEquipmentById(inspection.equipmentId)
        val operator = if (inspection.operatorId == 0L) null else coreDao.getEmployeeById(inspection.operatorId)
        val job = settingsDao.findEntityById(inspection.jobId)
        // One timestamp serves as the send date and as every sync timestamp in the body.
        val syncTimestamp = format(System.currentTimeMillis())

        val items = inspectionsDao.getItemsByInspection(inspection.id ?: 0L).map { item ->
            val formItem = inspectionsDao.getFormItemById(item.inspectionFormItemId)
            val category = formItem?.let { inspectionsDao.getFormCategoryById(it.inspectionCategoryId) }
            // Per item, isDeleted is always false and allowSync always true, and no follow-up
            // employee guids are sent.
            RecordedInspectionsAndItemsDto.RecordedInspectionItemDto(
                guid = item.guid,
                inspectionItemGuid = formItem?.guid ?: "",
                recordedInspectionGuid = inspection.guid,
                inspectionCategoryGuid = category?.guid ?: "",
                followUpEmployeeGuid = null,
                followUpNonEmployeeGuid = null,
                status = item.itemStatus.value.toLong(),
                followUpStatus = item.followUpStatus.toInt(),
                text = item.inspectionNotes,
                followUpText = item.followUpNotes,
                isFollowUpRequired = item.needsFollowUp != 0L,
                reportedDate = if (item.reportedDate == 0L) null else format(item.reportedDate),
                resolvedDate = if (item.resolvedDate == 0L) null else format(item.resolvedDate),
                followUpEmailAddress = item.followUpEmail,
                shouldNotifyShop = item.notifyShop,
                isDeleted = false,
                deletedBy = null,
                deletedDate = null,
                allowSync = true,
                syncTimestamp = syncTimestamp,
                attachments = uploadedPhotos(item, AssociationType.INSPECTION_ITEM).map { (name, url) ->
                    RecordedInspectionsAndItemsDto.AttachmentDto(UUID.randomUUID().toString(), url, name, "InspectionAttachment",
                        "image/jpeg", item.guid, false, null, accountUser.userGuid, syncTimestamp, null, null, true, null, false, null, null, true, syncTimestamp)
                },
                inspectionItemName = formItem?.name ?: ""
            )
        }

        // the signatures go as attachments: each image uploaded to the file service, its address sent
        val signatures = inspectionsDao.getSignatures(inspection.id ?: 0L).map { signature ->
            signature.signatureOverlayRemoteUrl = signature.signatureOverlayRemoteUrl
                ?: MeetingUploader.uploadSignature(signature.signatureFileName, accountUser, applicationContext, filesApi)
                ?: throw IOException("Inspection signature not uploaded")
            // The URL was either set or an exception thrown just above, so the !! holds here.
            RecordedInspectionsAndItemsDto.AttachmentDto(UUID.randomUUID().toString(), signature.signatureOverlayRemoteUrl!!,
                signature.signerName ?: "", "InspectionSignature", "image/png", null, false, null, accountUser.userGuid,
                syncTimestamp, null, null, true, null, false, null, null, true, syncTimestamp)
        }

        // The date goes as the start of that day in the device's zone; utcOffsetMinutes is that
        // offset in minutes, so an offset of -05:00 (-18000 seconds) is sent as -300.
        val inspectionDate = inspection.date.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
        return RecordedInspectionsAndItemsDto(
            guid = inspection.guid,
            equipmentGuid = equipment?.masterGuid,
            jobGuid = job?.masterGuid ?: "",
            recorderGuid = accountUser.userGuid,
            inspectionFormGuid = form?.guid ?: "",
            inspectionFormName = form?.name ?: "",
            operatorGuid = operator?.masterGuid,
            eventGuid = null,
            inspectionNote = inspection.note,
            recordedInspectionItems = items,
            inspectionDate = inspectionDate.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            creationDate = format(inspection.creationTime),
            sendDate = syncTimestamp,
            receivedDate = null,
            scheduledDate = null,
            utcOffsetMinutes = inspectionDate.offset.totalSeconds / 60,
            latitude = null,
            longitude = null,
            isDeleted = inspection.deleted,
            deletedByGuid = null,
            deletedDate = null,
            allowSync = true,
            syncTimestamp = syncTimestamp,
            attachments = signatures
        )
    }

    /**
     * The item's photos of one kind as file names and addresses: each image is uploaded to the file
     * service once, as the signatures go, and its address kept on its row.
     */
    private fun uploadedPhotos(item: InspectionItem, type: AssociationType): List<Pair<String, String>> =
        photoDao.findRange(item.id ?: 0L, type.association.toLong()).map { photo ->
            val url = photo.remoteUri
                ?: MeetingUploader.uploadSignature(photo.contentUri, accountUser, applicationContext, filesApi)
                    ?.also { photoDao.deleteEntry(AssociatedPhoto.Sent(photo._id!!, it)) }
                ?: throw IOException("Inspection photo not uploaded")
            (Uri.parse(photo.contentUri).lastPathSegment ?: "") to url
        }

    /**
     * Device-zone ISO-8601 text with offset, the form used for every date string in the request
     * bodies.
     */
    private fun format(millis: Long): String =
        OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    object Enqueuer {
        /**
         * isManualSync is true on a pull to refresh, which fetches every template again.
         */
        fun enqueue(context: Context, isManualSync: Boolean?) {
            // A null isManualSync is stored with no Boolean value, which getBoolean later reads as
            // false. The request runs expedited when quota allows and as ordinary work otherwise,
            // rather than being dropped.
            val inspectionSyncWork = OneTimeWorkRequest
                .Builder(InspectionSyncWorker::class.java)
                .setInputData(workDataOf(KEY_IS_MANUAL_SYNC to isManualSync))
                .addTag("inspection_work_tag")
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            // REPLACE cancels any pass of this name that is still queued or running and puts the
            // new one in its place, so only one such pass exists at a time.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "inspection_expedited_work",
                ExistingWorkPolicy.REPLACE,
                inspectionSyncWork
            )
        }
    }

    companion object {
        /**
         * Input key read only by the template step.
         */
        const val KEY_IS_MANUAL_SYNC = "extra_is_manual_sync"
        /**
         * Epoch milliseconds of the last complete template sync, kept in the inspection store's
         * preferences; 0 or absent means no sync has completed yet.
         */
        const val KEY_LAST_TEMPLATE_SYNC_TIME = "last_template_sync_time"

        /**
         * True while a sync runs; the inspections screen shows its refresh spinner from it.
         */
        @JvmField
        val isRunning = AtomicBoolean(false)
    }
}
