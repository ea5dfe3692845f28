package app.inspections.listeners

import inspection.InspectionRelation

object InspectionNameSelector : (InspectionRelation) -> Any? {
    /**
     * Returns the inspection's date, not a name field, as the selected value.
     */
    override fun invoke(input: InspectionRelation): Any? = input.inspection.date
}
