package com.solbetor.hcssmobile.incidents.detail

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import app.model3.IncidentAttachment

/**
 * Maps each picked URI, awaits the results, and delivers the compacted list.
 *
 * [onEmpty] runs once for every URI whose result is null.
 */
class ImagePickerCoroutine(
    private val uris: List<Uri>,
    private val mapper: (Uri) -> Deferred<IncidentAttachment.AttachmentUploadResult?>,
    private val onEmpty: () -> Unit,
    private val onResult: (List<IncidentAttachment.AttachmentUploadResult>) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val list = ArrayList<IncidentAttachment.AttachmentUploadResult>()
        for (uri in uris) {
            val item = mapper.invoke(uri).await()
            // Fires once per null result, before onResult; for example, 3 URIs with 2 nulls call
            // onEmpty twice and deliver 1 item.
            if (item == null) {
                onEmpty()
            }
            if (item != null) {
                list.add(item)
            }
        }
        // Runs even when every result was null or uris was empty, delivering an empty list.
        onResult(list)
    }
}
