package app.meetingdetail

import android.content.Context
import api.SafetyMobileApi
import com.solbetor.hcssmobile.utility.JhaPdfUrlWorker
import app.dao.AppDao
import app.dao.EntityDao
import app.dao.SafetyDao
import app.coroutines.DispatcherHolder
import kotlinx.coroutines.flow.firstOrNull
import app.model3.JhaRecordLink
import app.model3.Meeting
import app.injection2.AppPreferences
import com.solbetor.hcssmobile.meetings.work.MeetingsSyncWorker

/**
 * Local storage and PDF lookup for a single meeting.
 */
class MeetingSyncRepository(
    val context: Context,
    val localStore: AppDao,
    val remoteApi: EntityDao,
    val cache: SafetyDao,
    val fieldPrefs: AppPreferences,
    val safetyMobileApi: SafetyMobileApi,
    val scopeProvider: DispatcherHolder
) {
    /**
     * Read once when the repository is created. A later change of business unit is not seen by
     * this instance.
     */
    val siteId: Long = fieldPrefs.getCurrentBusinessUnitFor(context)

    /** Writes the meeting through the DAO; a meeting without an id is skipped. */
    suspend fun saveMeeting(meeting: Meeting) {
        val id = meeting.id ?: return
        localStore.deleteOlder(id)
        localStore.updateMeeting(meeting)
        localStore.deleteSignature(id)
    }

    /**
     * Links the given JHA ids to the meeting, unlinks stored JHAs that are no longer listed and
     * starts JhaPdfUrlWorker for the given ids.
     */
    suspend fun syncPdfUrls(meetingId: Long, jhaIds: List<Long>) {
        // Only the flow is obtained here. It is collected after the inserts below.
        val rowSource = localStore.getOneById(meetingId)

        // Every listed id is inserted, including ones already linked.
        for (jhaId in jhaIds) {
            localStore.insertJhaRecordLink(
                JhaRecordLink(
                    meetingId = meetingId,
                    jhaId = jhaId.toLong()
                )
            )
        }

        val existing = rowSource.firstOrNull()?.jhaRecordedActivities
        // A missing meeting row or activity list leaves the stored links alone. Activities without
        // an id are skipped.
        val orphanedJhaIds = existing
            ?.mapNotNull { it.id }
            ?.filter { it !in jhaIds }
        orphanedJhaIds?.forEach { orphanId ->
            localStore.deleteJhaRecordLink(
                JhaRecordLink(
                    meetingId = meetingId,
                    jhaId = orphanId
                )
            )
        }

        // An empty list starts no worker, though stale links were already removed above.
        if (jhaIds.isNotEmpty()) {
            JhaPdfUrlWorker.Enqueuer.enqueueAndObserve(context, jhaIds)
        }
    }

    /**
     * Asks the server for the PDF URL of each JHA linked to the meeting that has none yet, so its
     * topic row can open it.
     */
    suspend fun refreshOpenFields(meetingId: Long) {
        val jhaIds = localStore.getOneById(meetingId).firstOrNull()?.jhaRecordedActivities
            ?.filter { it.pdfUrl.isNullOrEmpty() }
            ?.mapNotNull { it.id }
        if (!jhaIds.isNullOrEmpty()) {
            JhaPdfUrlWorker.Enqueuer.enqueueAndObserve(context, jhaIds)
        }
    }

    /** Downloads the meetings' setup (types, topics, schedules) again through the meetings sync. */
    fun refreshMeetingsFromRemote() {
        MeetingsSyncWorker.SyncScheduler.enqueueExpedited(context)
    }
}
