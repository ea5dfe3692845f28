package app.recycler

import app.model3.Equipment

/**
 * A row of the equipment chooser: the QR-scan entry that heads the list, or one piece of equipment.
 */
sealed class EquipmentDialogRecyclerItem {
    enum class ItemType { SCAN_QR_VIEW, EQUIPMENT_VIEW }

    data class Item(val type: ItemType, val equipment: Equipment? = null) : EquipmentDialogRecyclerItem()
}
