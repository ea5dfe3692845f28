/*
 * Clears one item's answer: it first sends NO_SELECTION for the item, then turns its shop
 * notification off, so a cleared item no longer notifies the shop.
 */
package app.inspections.ui

import app.model3.InspectionItem

class ClearItemStatusCoroutine(
    private val viewModel: EditInspectionViewModel,
    private val itemId: Long
) {
    suspend fun run() {
        viewModel.repository.sendInspectionItem(
            InspectionItem.StatusUpdate(itemId = itemId, status = InspectionItem.ItemTypeValue.NO_SELECTION)
        )
        viewModel.repository.repository.updateItemNotify(
            InspectionItem.InspectionItemNotify(id = itemId, notifyShop = false)
        )
    }
}
