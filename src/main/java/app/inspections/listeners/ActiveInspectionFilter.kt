/*
 * Keeps an inspection relation only when its inspection isn't scheduled.
 */
package app.inspections.listeners

import inspection.InspectionRelation

object ActiveInspectionFilter : (InspectionRelation) -> Boolean {
    override fun invoke(input: InspectionRelation) = !input.inspection.isScheduled
}
