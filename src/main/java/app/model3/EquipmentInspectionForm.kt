package app.model3

/**
 * Links a piece of equipment to an inspection form it is inspected with (table
 * equipment_inspection_form).
 */
data class EquipmentInspectionForm(
    @JvmField val equipmentId: Long,

    @JvmField val inspectionFormId: Long
)
