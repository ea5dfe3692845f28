/*
 * Tap action for a photo: in select mode it adds the photo to the shared selection or removes it,
 * and otherwise it publishes the photo's URI through uriState.
 */
package com.solbetor.hcssmobile.incidents.detail

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model3.IncidentAttachment

/**
 * Toggles selection of a photo, or launches the photo previewer when not
 * selecting.
 */
class PhotoToggleAction(
    private val selected: Boolean,
    private val selection: SnapshotStateList<IncidentAttachment>,
    private val attachment: IncidentAttachment,
    private val selecting: MutableState<Boolean>,
    private val uriState: MutableState<Uri?>
) : () -> Unit {
    override fun invoke() {
        val isSelecting = selecting.value
        if (isSelecting) {
            // The selected flag is fixed when the action is built and is not re-read from the
            // selection, so it reflects the state at that time.
            if (selected) {
                selection.remove(attachment)
                if (selection.isEmpty()) {
                    selecting.value = false
                }
            } else {
                selection.add(attachment)
            }
        } else {
            uriState.value = attachment.contentUri
        }
    }
}
