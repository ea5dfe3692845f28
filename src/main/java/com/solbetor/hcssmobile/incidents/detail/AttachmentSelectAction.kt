/*
 * Long-press action that puts one attachment into the shared selection and turns select mode on.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model3.IncidentAttachment

/**
 * Adds an [IncidentAttachment] to the selection and enters select mode.
 */
class AttachmentSelectAction(
    private val selection: SnapshotStateList<IncidentAttachment>,
    private val attachment: IncidentAttachment,
    private val selecting: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Removing first prevents a duplicate entry; an attachment that is already selected just
        // moves to the end.
        selection.remove(attachment)
        selection.add(attachment)
        selecting.value = true
    }
}
