/*
 * Records locally that a batch of items has been handed off for sending, then schedules background
 * sync work for each kind of item in the batch. processTransactions first applies a per-type
 * change to the account's database for each Transaction, such as marking rows sent, deleting rows,
 * or for time cards building a full summary and marking its parts sent. It then writes a
 * Transmission row for that transaction through meetingDao and collects its type. Workers are
 * enqueued only after the whole batch is written, once per distinct type. updateTransactionStatus
 * stores a SentTransmission result and posts a notification when a transmission first enters the
 * FAILED status.
 */
package account

import android.accounts.Account
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.coroutines.DispatcherHolder
import app.data.DatabaseManager
import app.filemanager.PayPeriods
import app.filemanager.jodaDateToEpochMillis
import app.filemanager.toEpochMillis
import app.material.db.MaterialEntryModel
import app.model3.Incident
import app.model3.RecordedForm
import app.model3.SentTransmission
import app.model3.Transmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import time.Clock
import app.timecard.TimeCard2
import app.timecard.TimeCardEntryMap
import app.timecard.CyroLiaSummary
import app.timecard.TimeCardResource
import app.timecard.data.TimeCardResultBuilder
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.forms.work.FormSyncWorker
import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker
import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker
import com.solbetor.hcssmobile.maintenance.work.MaintenanceSyncWorker
import com.solbetor.hcssmobile.material.work.MaterialSyncWorker
import com.solbetor.hcssmobile.meetings.work.MeetingsSyncWorker
import com.solbetor.hcssmobile.observation.work.ObservationSyncWorker
import com.solbetor.hcssmobile.photo.work.PhotoSyncWorker
import com.solbetor.hcssmobile.safety.work.SafetySyncWorker
import com.solbetor.hcssmobile.settings.SettingsActivity
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import com.solbetor.hcssmobile.utility.NotificationsManager
import ixnotia.loader.LoaderHelper
import kotlinx.coroutines.runBlocking
import java.time.LocalDate as JavaLocalDate

/**
 * Both methods open the database for the single account given here. settings supplies the current
 * time for the PHOTO and DIARY deletions, and notificationHelper supplies the context used for
 * failure notifications.
 */
class SendManager(
    private val context: Context,
    private val roomProvider: DatabaseManager,
    private val account: Account,
    private val settings : Clock,
    private val notificationHelper: NotificationsManager,
    private val syncScope: DispatcherHolder
) {

    /**
     * associatedId is the row id that the per-type change acts on and becomes the key of the
     * Transmission; date must be an ISO local date string, because it is parsed with
     * LocalDate.parse; jobId is stored as the Transmission's last field.
     */
    data class Transaction(
        val associatedId: Long,
        val transmissionType: TransmissionType,
        val date: String,
        val jobId: Long
    )

    /**
     * Database work runs on the calling thread, and the INCIDENT branch blocks that thread, so
     * callers should not invoke this from the main thread.
     */
    fun processTransactions(transactions: List<Transaction>) {

        /**
         * Returns before opening the database, so an empty batch writes nothing and enqueues no
         * worker.
         */
        if (transactions.isEmpty()) {
            return
        }

        val db = roomProvider.getDatabase(account)

        /**
         * A LinkedHashSet drops repeats and keeps first-seen order. For example, the types [PHOTO,
         * FORM, PHOTO] yield PHOTO then FORM, so PhotoSyncWorker is enqueued once.
         */
        val uniqueSyncTypes = LinkedHashSet<TransmissionType>()

        transactions.forEach { tx ->
            uniqueSyncTypes.add(tx.transmissionType)

            // This local is named jobId but holds tx.associatedId, not tx.jobId; every branch
            // below and the Transmission key use this value.
            val jobId = tx.associatedId

            when (tx.transmissionType) {
                TransmissionType.FORM, TransmissionType.PDF_FORM -> {
                    val sendRecord = RecordedForm.Send(jobId)
                    db.answerDao().updateRecordedFormSent(sendRecord)
                }

                TransmissionType.PHOTO -> {
                    // Passes the id together with the clock's current time, so the deletion is
                    // bounded by the moment of processing.
                    db.photoDao().deleteBetween(jobId, settings.now())
                }

                TransmissionType.DIARY -> {
                    db.diaryDao().deleteByIds(jobId, settings.now())
                }

                TransmissionType.MATERIAL -> {
                    db.safetyDao().deleteById(jobId)
                }

                TransmissionType.INCIDENT -> {
                    // runBlocking waits for the upsert to finish, so the Transmission row written
                    // at the end of this iteration always follows it.
                    runBlocking {
                        db.responseDao().upsertRecordSignature(
                            Incident.ReadyToSend(
                                jobId
                            )
                        )
                    }
                }

                TransmissionType.INSPECTION -> {
                    db.inspectionDao().markInspectionSynced(jobId)
                }

                TransmissionType.MAINTENANCE_REQUEST -> {
                    db.maintenanceDao().deleteById(jobId)
                }

                TransmissionType.OBSERVATION -> {
                    db.observationDao().deleteById(jobId)
                }

                TransmissionType.MEETING -> {
                    db.jhaDao().deleteById(jobId)
                }

                TransmissionType.JHA -> {
                    db.sentJhaDao().markSent(jobId)
                }

                TransmissionType.TIME_CARD -> {
                    // Stays null if no time card row exists for the id or TimeCard2.fromRecord
                    // returns null. In that case nothing is marked sent, but the generic
                    // Transmission below is still written.
                    var timeCardSummary: CyroLiaSummary? = null
                    val timeCardEntity = db.metaDao().getTimeCardById(jobId)
                    if (timeCardEntity != null) {
                        val loader = LoaderHelper(context, context.contentResolver)
                        val resultBuilder = TimeCardResultBuilder(context)
                        val card = TimeCard2.fromRecord(timeCardEntity)
                        if (card != null) {
                            val cardId = card.timeCardId()
                            // The loads chain. Employee entries feed the totals, pay classes and
                            // day entries, and equipment entries feed equipmentIds, which in turn
                            // feed the day signatures and the isSigned check.
                            val employeeEntries = ArrayList(loader.loadEmployeeTimes(cardId))
                            val equipmentEntries = loader.loadTimeCardEmployees(cardId)
                            val costCodes = loader.loadLineItems(cardId)
                            val employeeTotals = loader.loadQuantities(employeeEntries)
                            val employeePayClasses = loader.loadJhas(employeeEntries, card.localDate)
                            val employeeDayEntries = loader.loadMaterialRecords(card.localDate.toString(), employeeEntries)
                            val materials = loader.loadMaterialCostCodes(cardId)
                            val equipmentIds = loader.loadEmployeeEntries(equipmentEntries)
                            val daySignatures = loader.loadCardsForEmployees(card.localDate, card.foremanCode(), equipmentIds)
                            val isSigned = loader.isFullyMatched(cardId, card.localDate, card.foremanCode(), equipmentIds)
                            val equipmentTotals = loader.loadResources(equipmentEntries)
                            // TimeCardEntryMap takes its arguments by position, so the order here
                            // must match its constructor; the sixth slot is always an empty list.
                            timeCardSummary = resultBuilder.buildTimeCardDetails(
                                TimeCardEntryMap(
                                    card,
                                    employeeEntries,
                                    equipmentEntries,
                                    costCodes,
                                    employeeTotals,
                                    emptyList<Any>(),
                                    employeePayClasses,
                                    employeeDayEntries,
                                    materials,
                                    equipmentIds,
                                    daySignatures,
                                    isSigned,
                                    equipmentTotals
                                )
                            )
                        }
                    }

                    if(timeCardSummary != null) {
                        val entity = timeCardSummary.getHeader().entity
                        // The header entity is cast to TimeCard2, and the cast throws
                        // ClassCastException if the summary's header holds any other type.
                        val timeCard = entity as TimeCard2
                        val timeCardId = timeCard.timeCardId()
                        val localDate = timeCard.localDate
                        val foreman = timeCard.foremanCode().toString()
                        db.metaDao().markTimeCardSent(timeCardId)
                        db.metaDao().markDaySent(localDate.toString(), foreman)
                        // With no configuration, the employee and phrase passes are skipped, but
                        // the card and day stay marked sent and the transmissions below are still
                        // written.
                        val jobConfiguration = db.metaDao().getCodedEntity(timeCardId)
                        if (jobConfiguration != null) {
                            // Employees without an id are skipped. Each remaining employee is
                            // marked sent for the pay period that contains the card's date, with
                            // start and end computed from the configuration.
                            timeCardSummary.items.forEach { employee ->
                                employee.id?.let {
                                    db.metaDao().markEmployeeSent(
                                        it,
                                        PayPeriods.periodStart(localDate, jobConfiguration).toString(),
                                        PayPeriods.periodEnd(localDate, jobConfiguration).toString(),
                                        foreman
                                    )
                                }
                            }

                            timeCardSummary.phrases.forEach { outcome ->
                                val entity = outcome.entity as MaterialEntryModel
                                // Only entries edited after their last sync are deleted; an entry
                                // whose edit and sync timestamps are equal is kept.
                                if (entity.getLastEditTimeStamp() > entity.getLastSyncTimeStamp()) {
                                    db.safetyDao().deleteById(entity.getId())
                                }
                            }
                        }
                        // One timestamp, taken from the card's own date rather than tx.date, is
                        // shared by the TIME_CARD row and every FUEL_TRANSFER row below.
                        val sentDate = localDate.jodaDateToEpochMillis()
                        // A card with no employee on it (equipment only) records its job in the
                        // employee's place, as the transmission after this branch does.
                        val employeeId = timeCardSummary.items.mapNotNull { it.id }.firstOrNull() ?: tx.jobId
                        // Keyed by timeCardId, while the generic row at the end of the iteration
                        // is keyed by associatedId with the transaction's date. A time card
                        // transaction therefore writes both rows.
                        db.meetingDao().updateConfig(
                            Transmission(
                                timeCardId,
                                TransmissionType.TIME_CARD,
                                sentDate,
                                employeeId,
                            )
                        )

                        val timeCardResources = timeCardSummary.resourceEntries

                        timeCardResources.forEach { outcome ->
                            val resource = outcome.entity as TimeCardResource
                            val fuelId = resource.getEquipmentResourceFuelId()
                            val fuelAmount = resource.getFuelAmount()
                            val machineId = resource.getEquipmentId()
                            val fuelerId = resource.getFuelerEquipmentId()
                            // A FUEL_TRANSFER transmission is recorded only for resources that
                            // have all four values, and is keyed by the fuel row's id.
                            if(fuelId != null && fuelAmount != null && machineId != 0L && fuelerId != null){
                                db.meetingDao().updateConfig(
                                    Transmission(
                                        fuelId,
                                        TransmissionType.FUEL_TRANSFER,
                                        sentDate,
                                        employeeId,
                                    )
                                )
                            }
                        }
                    }
                }

                else -> {

                }
            }

            // A date that is not in ISO form throws DateTimeParseException. This stops the loop,
            // so the remaining transactions are not processed and no worker is enqueued, while
            // changes already written stay.
            val localDate = JavaLocalDate.parse(tx.date)
            val date = localDate.toEpochMillis()
            val transmission = Transmission(
                jobId,
                tx.transmissionType,
                date,
                tx.jobId
            )
            // Written for every transaction, including types that fall into the empty else branch
            // above.
            db.meetingDao().updateConfig(transmission)
        }

        // Invoke sync on unique record types
        uniqueSyncTypes.forEach { transmissionType ->
            when (transmissionType) {
                TransmissionType.FORM, TransmissionType.PDF_FORM -> {
                    // FORM and PDF_FORM share one worker, so a batch containing both still
                    // enqueues it twice, once for each type in the set.
                    FormSyncWorker.Enqueuer.enqueue(context, true)
                }

                TransmissionType.PHOTO -> {
                    PhotoSyncWorker.Enqueuer.enqueue(context, true)
                }

                TransmissionType.MEETING -> {
                    MeetingsSyncWorker.SyncScheduler.enqueueExpedited(context)
                }

                TransmissionType.INSPECTION -> {
                    // The inspection enqueue is given null, unlike the other calls that pass extra
                    // arguments.
                    InspectionSyncWorker.Enqueuer.enqueue(context, null)
                }

                TransmissionType.INCIDENT -> {
                    IncidentSyncWorker.enqueue(context)
                }

                TransmissionType.MATERIAL -> {
                    MaterialSyncWorker.Scheduler.enqueueExpedited(context, null, true)
                }

                // NEAR_MISS has no database branch above, but it still shares JHA's worker. The
                // enqueue is skipped while SafetySyncWorker reports that a sync is already
                // running.
                TransmissionType.JHA, TransmissionType.NEAR_MISS -> {
                    if (!SafetySyncWorker.syncRunning.get()) {
                        SafetySyncWorker.enqueue(context)
                    }
                }

                TransmissionType.DIARY -> {
                    DiarySyncWorker.enqueueSync(context)
                }

                TransmissionType.MAINTENANCE_REQUEST -> {
                    MaintenanceSyncWorker.MaintenanceSyncScheduler.schedule(context)
                }

                TransmissionType.OBSERVATION -> {
                    ObservationSyncWorker.Enqueuer.enqueue(context)
                }

                TransmissionType.TIME_CARD -> {
                    // A time card also schedules expedited material sync, with null where the
                    // MATERIAL case passes true; the time card pass above may have deleted
                    // material rows.
                    TimeCardSyncWorker.Scheduler.enqueue(context)
                    MaterialSyncWorker.Scheduler.enqueueExpedited(context, null, null)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Stores the latest outcome of one transmission and raises a user notification only when it
     * moves into FAILED from any other status or from no record at all.
     */
    fun updateTransactionStatus(sentTransmission: SentTransmission) {
        val dao = roomProvider.getDatabase(account).meetingDao()
        // The previous status must be read before insertConfig, because reading it afterwards
        // would return the status just written and no failure would ever notify.
        val existingSentTransmission = dao.findConfigById(sentTransmission.associatedId,sentTransmission.transmissionType)
        val existingStatus = existingSentTransmission?.transmissionStatus
        roomProvider.getDatabase(account).meetingDao().insertConfig(sentTransmission)
//        Only send notification if the status is FAILED && we didn't already show a notification for a previous failure
        if(sentTransmission.transmissionStatus == TransmissionStatus.FAILED && existingStatus != TransmissionStatus.FAILED){
            val transmissionType = sentTransmission.transmissionType
            val notificationContext = notificationHelper.context
            // If notification permission is not granted, the status is still stored and no
            // notification is posted.
            if (ContextCompat.checkSelfPermission(notificationContext, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                val notificationManager = NotificationManagerCompat.from(notificationContext)
                // A single fixed id is used, so each new failure replaces the previous failure
                // notification, whatever its transmission type.
                val notificationId = NotificationsManager.NotificationId.FailedTransmission.id
                val intent = Intent(notificationContext, SettingsActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK is set because the activity can be started from a context
                // outside any activity task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("extra_launch_transmission_fragment", true)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
                // its extras. FLAG_IMMUTABLE satisfies the mutability flag that newer Android
                // versions require.
                val pendingIntent = PendingIntent.getActivity(
                    notificationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // The title is built from the type's display string and the icon from the type's
                // drawable, so each failing type is labelled. Auto-cancel dismisses the
                // notification when it is tapped.
                val notification = NotificationCompat.Builder(notificationContext, "1A7B17B1-33C0-4CE2-A07C-2584BEA9D620")
                    .setContentTitle(
                        notificationContext.getString(
                            2132020239,
                            notificationContext.getString(transmissionType.stringId)
                        )
                    )
                    .setSmallIcon(transmissionType.drawableId)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()
                notificationManager.notify(notificationId, notification)
            }
        }
    }
}
