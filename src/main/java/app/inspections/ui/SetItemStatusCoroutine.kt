/*
 * Sends a new status for one item. Only for equipment-type forms, it then sets the item's shop
 * notification: on for CHECKED_NOT_OK, off for any other status.
 */
package app.inspections.ui

import app.model3.InspectionItem

class SetItemStatusCoroutine(
    private val viewModel: EditInspectionViewModel,
    private val itemId: Long,
    private val status: InspectionItem.ItemTypeValue
) {
    suspend fun run() {
        viewModel.repository.sendInspectionItem(
            InspectionItem.StatusUpdate(itemId = itemId, status = status)
        )
        val state = viewModel.state.value
        // Reads state.value as it is now; while the placeholder is still held, isEquipmentType is
        // true.
        if (state.inspectionFormInfo.isEquipmentType) {
            viewModel.repository.repository.updateItemNotify(
                InspectionItem.InspectionItemNotify(
                    id = itemId, notifyShop = status == InspectionItem.ItemTypeValue.CHECKED_NOT_OK
                )
            )
        }
    }
}
