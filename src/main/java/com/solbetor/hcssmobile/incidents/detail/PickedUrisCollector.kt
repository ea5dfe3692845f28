package com.solbetor.hcssmobile.incidents.detail

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import app.model3.IncidentAttachment

/**
 * Maps each picked URI, awaits the results, and delivers the compacted list.
 *
 * If any result is null, [onEmpty] runs before the non-null results are
 * delivered via [onResult].
 */
class PickedUrisCollector(
    private val uris: List<Uri>,
    private val mapper: (Uri) -> Deferred<IncidentAttachment.AttachmentUploadResult?>,
    private val onEmpty: () -> Unit,
    private val onResult: (List<IncidentAttachment.AttachmentUploadResult>) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val uploadResults = ArrayList<IncidentAttachment.AttachmentUploadResult>()

        // Each mapper call is awaited before the next URI is mapped, so the results keep the order
        // of uris.
        uris.forEach { uri ->
            val result = mapper.invoke(uri).await()
            if (result != null) {
                uploadResults.add(result)
            }
        }

        // A size mismatch means at least one result was null; onEmpty runs once however many were
        // null. Empty uris gives sizes 0 and 0, so only onResult runs.
        if (uploadResults.size != uris.size) {
            onEmpty()
        }

        onResult(uploadResults)
    }
}
