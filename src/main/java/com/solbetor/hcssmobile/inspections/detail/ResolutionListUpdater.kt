package com.solbetor.hcssmobile.inspections.detail

import com.solbetor.hcssmobile.inspections.detail.models.EditFollowUpPhotoAdapterItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Encapsulates work for updating list of resolution photos.
 *
 * @property fragment reference to UI components
 */
class ResolutionListUpdater(private val fragment: EditFollowUpDialogFragment)
    : FlowCollector<List<EditFollowUpPhotoAdapterItem>> {

    override suspend fun emit(value: List<EditFollowUpPhotoAdapterItem>) {
        val photos = value
        // An empty list shows the NoPhoto placeholder, while the counter uses the real count, e.g.
        // "0 / 15". 15 matches the gallery picker limit.
        fragment.resolutionAdapter
            .submitList(
                if (photos.isEmpty()) listOf(EditFollowUpPhotoAdapterItem.NoPhoto) else photos
            )
        fragment.binding!!.resolutionLayout.photoCount.text = String.format(
            "%1\$s / %2\$s",
            photos.size, 15)


    }
}
