/*
 * Sort key for inspection relations: the inspection's date, possibly null.
 */
package app.inspections.listeners

import inspection.InspectionRelation

object InspectionNameSelector : (InspectionRelation) -> Comparable<*>? {
    override fun invoke(input: InspectionRelation): Comparable<*>? = input.inspection.date
}
