package com.solbetor.hcssmobile.inspections.detail

import inspection.PhotoState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Encapsulates work for updating list of issue photos.
 *
 * @property fragment reference to UI components
 */
class IssueListUpdater(private val fragment: EditFollowUpDialogFragment)
    : FlowCollector<List<PhotoState>> {

    override suspend fun emit(value: List<PhotoState>) {
        val photos = value
        // An empty list shows one NoPhoto placeholder, but the counter uses the real size, e.g. "0
        // / 15" rather than "1 / 15". 15 matches the picker limit.
        fragment.issueAdapter.submitList(
            if (photos.isEmpty()) listOf(PhotoState.NoPhoto) else photos
        )
        fragment.binding!!.issueLayout.photoCount.text =
                String.format("%1\$s / %2\$s", photos.size, 15)

    }
}
