/*
 * Enqueues the PDF-URL worker for a single JHA id and reports that JHA's URL, or null, through the
 * callback. run collects the work-info flow with JhaAttachmentWorkCollector.
 */
package app.meetingdetail

import androidx.work.WorkInfo
import java.util.Collections
import com.solbetor.hcssmobile.utility.JhaPdfUrlWorker
import kotlinx.coroutines.flow.FlowCollector

class DownloadJhaAttachmentAction(
    private val viewModel: MeetingDetailViewModel,
    private val jobId: Long,
    private val callback: (String?) -> Unit
) {

    suspend fun run() {
        JhaPdfUrlWorker.Enqueuer.enqueueAndObserve(
            context = viewModel.repository.context,
            jhaIds = Collections.singletonList(jobId)
        ).collect(JhaAttachmentWorkCollector(jobId, callback))
    }

    class JhaAttachmentWorkCollector(
        private val jobId: Long,
        private val callback: (String?) -> Unit
    ) : FlowCollector<WorkInfo> {

        override suspend fun emit(value: WorkInfo) {
            // States other than SUCCEEDED are ignored, so the callback runs only for succeeded
            // work.
            if (value.state == WorkInfo.State.SUCCEEDED) {
                val successfulIds = value.outputData.getLongArray("successful_ids")
                // successful_ids and pdf_urls are read as parallel arrays. For example, ids [4, 9]
                // with jobId 9 give index 1, which selects the second URL.
                val index: Int = successfulIds?.indexOf(jobId) ?: -1
                if (index != -1) {
                    // If the cast fails or the index is past the end of the URL array, the
                    // callback receives null.
                    val urls = value.outputData.keyValueMap["pdf_urls"] as? Array<String>
                    val pdfUrl = urls?.getOrNull(index)
                    callback(pdfUrl)
                } else {
                    callback(null)
                }
            }
        }
    }
}
