package com.solbetor.hcssmobile.inspections.add

/**
 * Told when a row of the inspection type filter is clicked, with the row as it was bound.
 */
interface InspectionTypeCallback {
    fun onInspectionTypeClicked(item: InspectionTypeAdapter.RecyclerItem)
}
