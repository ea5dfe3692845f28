package com.solbetor.hcssmobile.inspections.detail

import app.model3.InspectionItem

/**
 * What the inspection detail list asks of its view model: answer an item, open the equipment,
 * job or employee picker, expand a collapsed section, view a signature or add one.
 */
sealed class UIEvent {
    data class UpdateStatus(val itemId: Long, val status: InspectionItem.ItemTypeValue) : UIEvent()
    object OpenAddEquipmentSheet : UIEvent()
    object OpenJobSheet : UIEvent()
    object OpenEmployeeSheet : UIEvent()
    data class ExpandSection(val text: String) : UIEvent()
    data class ViewSignature(val id: Long) : UIEvent()
    object AddSignature : UIEvent()
}
