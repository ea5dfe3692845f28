package incident

import app.incident.IncidentRelation

/**
 * Orders an incident's recorded forms by their form's name, a form without a name first.
 */
class RecordedFormFilter : Comparator<IncidentRelation.RecordedFormWithForm> {
    override fun compare(
        first: IncidentRelation.RecordedFormWithForm,
        second: IncidentRelation.RecordedFormWithForm,
    ): Int = compareValues(first.formInfo.name, second.formInfo.name)
}
