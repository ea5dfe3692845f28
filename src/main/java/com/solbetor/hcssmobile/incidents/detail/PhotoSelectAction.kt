/*
 * Long-press action for a photo that appends it to the shared selection and turns select mode on.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model3.IncidentAttachment

/**
 * Adds a photo to the selection and enters select mode.
 */
class PhotoSelectAction(
    private val selection: SnapshotStateList<IncidentAttachment>,
    private val attachment: IncidentAttachment,
    private val selecting: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selection.add(attachment)
        // PhotoToggleAction sets this back to false once the selection becomes empty.
        selecting.value = true
    }
}
