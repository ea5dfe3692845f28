package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model3.IncidentAttachment

/**
 * Toggles an [IncidentAttachment] in the selection when in select mode,
 * otherwise opens it in an external viewer.
 */
class AttachmentToggleAction(
    private val selection: SnapshotStateList<IncidentAttachment>,
    private val attachment: IncidentAttachment,
    private val selecting: MutableState<Boolean>,
    private val context: android.content.Context
) : () -> Unit {
    override fun invoke() {
        val isSelecting = selecting.value
        if (isSelecting) {
            // Membership uses IncidentAttachment equality, not identity.
            val selected = selection.contains(attachment)
            if (selected) {
                selection.remove(attachment)
                // Removing the last selected item leaves select mode, so the next tap opens the
                // attachment instead of selecting it.
                if (selection.isEmpty()) {
                    selecting.value = false
                }
            } else {
                selection.add(attachment)
            }
        } else {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
                // Assigning flags replaces any others; this grant lets the viewer app read the
                // content URI.
                flags = android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
                data = attachment.contentUri
            }
            try {
                context.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                // No installed app can view this attachment type; there is nothing to open.
            }
        }
    }
}
