/*
 * Starts FormDetailActivity for a chosen recorded form. It passes along the current incident id
 * and the ids of every form recorded under any incident in formsByIncident, so the screen knows
 * the whole set. It also passes the chosen form's position within that set.
 */
package com.solbetor.hcssmobile.incidents.detail

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.incident.IncidentRelation
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity

class FormDetailLauncher(
    private val context: Context,
    private val formsByIncident: MutableState<Map<Long, List<IncidentRelation.RecordedFormWithForm>>>,
    private val incidentIdState: MutableState<Long?>,
) : Function1<Long, Unit> {
    override fun invoke(recordedFormId: Long) {
        // Map iteration order comes first, then list order: {1:[a,b], 2:[c]} yields the ids of a,
        // b, c.
        val linkedRecords =
            formsByIncident.value.values
                .flatten()
                .map { it.recordedFormId }
                .toTypedArray()
        context.startActivity(
            Intent(context, FormDetailActivity::class.java).apply {
                putExtra("extra_recorded_form_id", recordedFormId)
                putExtra("extra_incident_id", incidentIdState.value)
                putExtra("extra_incident_forms", linkedRecords)
                // indexOf gives -1 when the chosen id is not among the linked records.
                putExtra("extra_incident_form_index", linkedRecords.indexOf(recordedFormId))
            },
            null,
        )
    }
}
