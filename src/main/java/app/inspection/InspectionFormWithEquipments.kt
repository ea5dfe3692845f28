/*
 * Pairs an inspection form with an untyped equipment list and exposes a typed view that keeps only
 * Equipment elements; equals, hashCode and toString all use the raw list.
 */
package app.inspection

import app.model3.Equipment
import app.model3.InspectionForm

class InspectionFormWithEquipments(val inspectionForm: InspectionForm, val equipment: ArrayList<*>) {
    /**
     * Computed on every access: filterIsInstance builds a new list each time and drops anything
     * that is not Equipment, including nulls, so [eq, "x", null] yields [eq].
     */
    val equipments: List<Equipment> get() = equipment.filterIsInstance<Equipment>()

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is InspectionFormWithEquipments) return false
        val that = obj
        if (this.inspectionForm != that.inspectionForm) return false
        // Compares the raw list, so two wrappers whose lists differ only in non-Equipment items
        // are unequal even when equipments matches.
        if (this.equipment != that.equipment) return false

        return true
    }

    override fun hashCode(): Int {
        return this.equipment.hashCode() + (this.inspectionForm.hashCode() * 31)
    }

    override fun toString(): String {
        val sb = StringBuilder("InspectionFormWithEquipments(inspectionForm=")
        sb.append(this.inspectionForm)
        sb.append(", equipment=")
        sb.append(this.equipment)
        sb.append(")")
        return sb.toString()
    }
}
