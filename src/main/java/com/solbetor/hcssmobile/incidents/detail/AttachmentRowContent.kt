/*
 * Renders one row of the attachment list by looking up the attachment at the given index and
 * checking whether it is in the shared selection. It then passes the select-mode flag and two
 * remembered actions to AttachmentItem: a tap toggle and a long-press select.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model3.IncidentAttachment

/**
 * Composable row content for a single attachment item in the list.
 */
class AttachmentRowContent(
    private val attachments: List<IncidentAttachment>,
    private val selection: SnapshotStateList<IncidentAttachment>,
    private val selecting: MutableState<Boolean>,
    private val context: android.content.Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val attach = attachments[index]
        // Reading the snapshot list here makes the row recompose when the selection changes.
        val selected = selection.contains(attach)
        val isSelecting = selecting.value
        // The keys cover every constructor argument, so a new action is built only when one of
        // them changes.
        val onToggle = remember(selecting, selection, attach, context) {
            AttachmentToggleAction(selection, attach, selecting, context)
        }
        val onLongPress = remember(selection, attach, selecting) {
            AttachmentSelectAction(selection, attach, selecting)
        }
        AttachmentItem(attach, isSelecting, selected, onToggle, onLongPress)
    }
}
