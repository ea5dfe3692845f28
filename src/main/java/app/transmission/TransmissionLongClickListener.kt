/*
 * Long-clicking a row looks up the row's transmission type and enqueues the matching sync worker,
 * using the context of the fragment that owns the view holder. Several types share one worker:
 * time card, fuel transfer and TM report share one, JHA, skill and near miss share another, and
 * both form types share a third. The return value reports to Android whether the long click was
 * consumed.
 */
package app.transmission

import android.view.View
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
import com.solbetor.hcssmobile.settings.TransmissionAdapter
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import app.model3.Transmission
import app.model3.TransmissionType

/**
 * Long-click on a transmission row starts the sync worker for that
 * transmission's type. Types without a worker leave the click unhandled.
 */
class TransmissionLongClickListener(
    val holder: TransmissionAdapter.ViewHolder,
    val transmission: Transmission,
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        // The fragment is read when the click happens, so requireContext throws if the fragment is
        // no longer attached by then.
        val fragment = holder.parentFragment
        when (transmission.transmissionType) {
            TransmissionType.PHOTO -> PhotoSyncWorker.Enqueuer.enqueue(fragment.requireContext(), null)
            // These three types all go to the same time card worker, so a long click on any of
            // them syncs all of that worker's pending data.
            TransmissionType.TIME_CARD, TransmissionType.FUEL_TRANSFER, TransmissionType.TM_REPORT -> {
                TimeCardSyncWorker.Scheduler.enqueue(fragment.requireContext())
            }
            TransmissionType.DIARY -> DiarySyncWorker.SyncScheduler.enqueueSync(fragment.requireContext())
            TransmissionType.JHA, TransmissionType.SKILL, TransmissionType.NEAR_MISS -> {
                SafetySyncWorker.Companion.enqueue(fragment.requireContext())
            }
            TransmissionType.INCIDENT -> IncidentSyncWorker.Companion.enqueue(fragment.requireContext())
            TransmissionType.MEETING -> MeetingsSyncWorker.SyncScheduler.enqueueExpedited(fragment.requireContext())
            TransmissionType.FORM, TransmissionType.PDF_FORM -> FormSyncWorker.Enqueuer.enqueue(fragment.requireContext(), true)
            TransmissionType.MAINTENANCE_REQUEST -> MaintenanceSyncWorker.MaintenanceSyncScheduler.schedule(fragment.requireContext())
            TransmissionType.MATERIAL -> MaterialSyncWorker.Scheduler.enqueueExpedited(fragment.requireContext(), null, null)
            TransmissionType.INSPECTION -> InspectionSyncWorker.Enqueuer.enqueue(fragment.requireContext(), null)
            TransmissionType.OBSERVATION -> ObservationSyncWorker.Enqueuer.enqueue(fragment.requireContext())
            else -> return false
        }
        // This line is reached only after a branch has enqueued work. Unmatched types return false
        // above, so the click is left to other handlers.
        return true
    }
}
