/*
 * Responds to the form navigation toolbar. One item switches the current recorded form's sync
 * status between DONE and UPDATE and saves it through the repository. The two arrow items move the
 * form index through the incident's form list, wrapping at both ends, and then show the new
 * position in the title item. Each index change is written to savedStateHandle, formIndex and
 * recordedFormIdState together so all three stay in step.
 */
package com.solbetor.hcssmobile.forms.detail

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.solbetor.hcssmobile.R
import app.model3.IncidentRecordedForm
import app.incident.SyncState

class FormDetailNavigationMenuListener(val activity: FormDetailActivity) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_form_next -> {
                // Any status other than DONE, including null when no form is loaded, becomes DONE;
                // DONE becomes UPDATE.
                val state = activity.viewModel.formState.value?.incidentRecordedForm?.status
                with(activity.viewModel) {
                    if (state == SyncState.DONE) {
                        // with is inline, so this return leaves onMenuItemClick, and nothing is
                        // saved when the incident id or form id is missing.
                        val incidentId = incidentId?.let { it } ?: return true
                        val formId = recordedFormIdState.value?.let { it } ?: return true
                        IncidentRecordedForm(incidentId, formId, SyncState.UPDATE)
                    } else {
                        val incidentId = incidentId?.let { it } ?: return true
                        val formId = recordedFormIdState.value?.let { it } ?: return true
                        IncidentRecordedForm(incidentId, formId, SyncState.DONE)
                    }
                }.also {
                    activity.viewModel.repository.updateRecordedForm(it)
                }
                true
            }
            R.id.menu_form_back_arrow -> {
                // index stays -1 when formIndex or incidentForms is null, which makes the title
                // show position 0.
                var index = -1
                with(activity.viewModel) {
                    formIndex?.let {
                        val newIndex = it + 1
                        incidentForms?.let { forms ->
                            index = if (newIndex >= forms.size) 0 else newIndex
                            savedStateHandle["extra_incident_form_index"] = index
                            formIndex = index
                            recordedFormIdState.value = forms[index]
                        }
                    }
                }
                val incidentFormsTitle = index + 1
                activity.binding.searchToolbar.menu.findItem(R.id.action_title).title =
                    activity.getString(
                        R.string.form_index_position,
                        incidentFormsTitle,
                        activity.viewModel.incidentForms?.size ?: 1
                    )
                true
            }
            R.id.menu_form_forward_arrow -> {
                var index = -1
                with(activity.viewModel) {
                    formIndex?.let {
                        val forms = incidentForms
                        // With 3 forms, index 0 wraps to 2 and the title reads 3 of 3; a negative
                        // formIndex also goes to the last form.
                        if (it <= 0) {
                            if (forms == null) {
                                // With no form list at the first position, nothing changes and
                                // index stays -1.
                                return@let
                            }
                            index = forms.size - 1
                        } else {
                            index = it - 1
                        }
                        savedStateHandle["extra_incident_form_index"] = index
                        formIndex = index
                        // If formIndex is above 0 but forms is null, the index still drops by one
                        // and recordedFormIdState becomes null.
                        recordedFormIdState.value = forms?.get(index)
                    }
                }
                val incidentFormsTitle = index + 1
                activity.binding.searchToolbar.menu.findItem(R.id.action_title).title =
                    activity.getString(
                        R.string.form_index_position,
                        incidentFormsTitle,
                        activity.viewModel.incidentForms?.size ?: 1
                    )
                true
            }
            else -> false
        }
    }
}
