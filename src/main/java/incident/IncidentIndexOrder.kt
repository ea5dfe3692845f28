package incident

import app.incident.IncidentRelation

/**
 * A form category's place among the incident's form groups: Personnel, Assets, Premises, then
 * the rest (IncidentRelation.indexOfCategory).
 */
class IncidentIndexOrder(private val incident: IncidentRelation) : (String) -> Int {
    override fun invoke(category: String): Int = IncidentRelation.indexOfCategory(category)
}
