package com.solbetor.hcssmobile.inspections.detail

import com.solbetor.hcssmobile.inspections.detail.models.EditFollowUpPhotoAdapterItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Encapsulates work for updating list of issue photos.
 *
 * @property fragment reference to UI components
 */
class IssueListUpdater(private val fragment: EditFollowUpDialogFragment)
    : FlowCollector<List<EditFollowUpPhotoAdapterItem>> {

    override suspend fun emit(value: List<EditFollowUpPhotoAdapterItem>) {
        val photos = value
        // An empty list shows one NoPhoto placeholder, but the counter uses the real size, e.g. "0
        // / 15" rather than "1 / 15". 15 matches the picker limit.
        fragment.issueAdapter.submitList(
            if (photos.isEmpty()) listOf(EditFollowUpPhotoAdapterItem.NoPhoto) else photos
        )
        fragment.binding!!.issueLayout.photoCount.text =
                String.format("%1\$s / %2\$s", photos.size, 15)

    }
}
