/*
 * Runs as a suspend lambda that takes a coroutine scope: it parses the string given at
 * construction into a Uri and stores it through the worker's incident DAO.
 */
package incidents.worker.sync

import android.net.Uri
import app.model3.IncidentAttachment
import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker
import incident.post.IncidentPostBodyRelation.IncidentAttachmentRelation
import kotlinx.coroutines.CoroutineScope

// Updates an attachment with the remote URL it was uploaded to.
class AttachmentUrlCoroutine(
   private val incidentSyncWorker: IncidentSyncWorker,
   private val incidentAttachmentRelation: IncidentAttachmentRelation,
   private val str: String,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      val parse = Uri.parse(str)
      // The record is keyed by the relation's id, so it attaches to that attachment.
      incidentSyncWorker.incidentDao.insertRecordItem(
         IncidentAttachment.RemoteUrl(incidentAttachmentRelation.id, parse)
      )
   }
}
