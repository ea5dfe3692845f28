package com.solbetor.hcssmobile.incidents.detail

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Awaits the deferred capture URI, stores it in the state holder, and forwards
 * it to the outer callback.
 */
class CameraPermissionCoroutine(
    private val deferredUri: () -> Deferred<Uri>,
    private val uriState: MutableState<Uri?>,
    private val callback: ManagedActivityResultLauncher<Uri, Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val uri = deferredUri.invoke().await()
        // The URI is stored before launching, so it is already set when the capture result
        // returns.
        uriState.value = uri

        val capturedUri = uriState.value
        // The state type is nullable, so the value is checked again before launching.
        if (capturedUri != null) {
            callback.launch(capturedUri)
        }
    }
}
