package com.solbetor.hcssmobile.inspections.detail

import inspection.PhotoState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Encapsulates work for updating list of resolution photos.
 *
 * @property fragment reference to UI components
 */
class ResolutionListUpdater(private val fragment: EditFollowUpDialogFragment)
    : FlowCollector<List<PhotoState>> {

    override suspend fun emit(value: List<PhotoState>) {
        val photos = value
        // An empty list shows the NoPhoto placeholder, while the counter uses the real count, e.g.
        // "0 / 15". 15 matches the gallery picker limit.
        fragment.resolutionAdapter
            .submitList(
                if (photos.isEmpty()) listOf(PhotoState.NoPhoto) else photos
            )
        fragment.binding!!.resolutionLayout.photoCount.text = String.format(
            "%1\$s / %2\$s",
            photos.size, 15)


    }
}
