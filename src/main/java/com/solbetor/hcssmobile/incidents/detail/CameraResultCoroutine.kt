package com.solbetor.hcssmobile.incidents.detail

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import app.model3.IncidentAttachment

/**
 * Maps a captured URI to an upload result and forwards a singleton list, or
 * fires [onNull] when the mapper yields nothing.
 */
class CameraResultCoroutine(
    private val mapper: (Uri) -> Deferred<IncidentAttachment.AttachmentUploadResult?>,
    private val state: MutableState<Uri>,
    private val onResult: (List<IncidentAttachment.AttachmentUploadResult>) -> Unit,
    private val onNull: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reads the URI stored before the capture was launched.
        val uri = state.value
        val result = mapper.invoke(uri).await()
        // Exactly one callback runs; a non-null result always arrives as a one-element list.
        if (result != null) {
            onResult(listOf(result))
        } else {
            onNull()
        }
    }
}
