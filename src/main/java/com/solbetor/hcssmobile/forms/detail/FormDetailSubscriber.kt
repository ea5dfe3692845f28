package com.solbetor.hcssmobile.forms.detail

import androidx.lifecycle.viewModelScope
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import app.dao.IncidentDaoImpl
import app.model3.IncidentAttachment
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import kotlinx.coroutines.launch

/**
 * A kind of 0 passes the form's rows to the activity adapter. A kind of 1 deletes attachments. Any other
 * kind loads employee codes. Wrong types throw ClassCastException.
 */
class FormDetailSubscriber(private val target: Any, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val favorites = p1 as List<FormFieldItem>
                (target as FormDetailActivity).adapter.submitList(favorites)
            }
            1 -> {
                val oldVersionTasks = p1 as List<Pair<IncidentAttachment, *>>
                (target as IncidentDetailViewModel).run {
                    // Runs in viewModelScope, so deletion is cancelled if the view model is
                    // cleared.
                    viewModelScope.launch {
                        repository.deleteAttachments(oldVersionTasks)
                    }
                }
            }
            else -> {
                val signatureList = p1 as androidx.collection.LongSparseArray<app.ui3.EmployeeSelectionItem>
                (target as IncidentDaoImpl).loadEmployeeCodes(signatureList)
            }
        }
    }
}
