/*
 * Groups an inspection with its form, its job, an optional employee and equipment, and each item
 * paired with its form item; two getters count the items by status.
 */
package inspection

import app.model3.InspectionItem
import app.model3.Inspection
import app.model3.InspectionFormItem

/**
 * This class represents an Inspection, all the items, and the item's form item
 */
data class InspectionRelation(
    val inspection: Inspection,
    val inspectionFormInfo: InspectionFormInfo,
    val job: JobInfo,
    val employeeInfo: EmployeeInfo?,
    val equipmentInfo: EquipmentInfo?,
    val inspectionItems: List<ItemWithFormItem>,
) {
    data class InspectionFormInfo(
        val id: Long,
        val name: String,
        val isEquipmentType: Boolean,
    )
    data class JobInfo(
        val id: Long,
        val code: String,
        val description: String?,
    )
    /**
     * Employee and equipment are nullable at the relation level, so a relation may carry neither.
     */
    data class EmployeeInfo(
        val code: String,
        val description: String?,
    )
    data class EquipmentInfo(
        val code: String,
    )
    data class ItemWithFormItem(
        val inspectionItem: InspectionItem,
        val inspectionFormItem: InspectionFormItem,
    )

    /**
     * Recomputed on every read by scanning all items; an item with any other status counts toward
     * neither total.
     */
    val countNotOk: Int
        get() {
            return inspectionItems.count { it.inspectionItem.itemStatus == InspectionItem.ItemTypeValue.CHECKED_NOT_OK }
        }

    /**
     * Example: item statuses CHECKED_OK, CHECKED_NOT_OK, CHECKED_OK give countOk 2 and countNotOk
     * 1.
     */
    val countOk: Int
        get() {
            return inspectionItems.count { it.inspectionItem.itemStatus == InspectionItem.ItemTypeValue.CHECKED_OK }
        }
}
