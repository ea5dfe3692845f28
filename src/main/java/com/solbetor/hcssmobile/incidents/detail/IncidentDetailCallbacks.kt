/*
 * Holds one of two callbacks chosen by kind. Kind 0 casts its input to a Uri and asks the view
 * model to delete it. Any other kind takes a nullable LocalDate, stores it in the details state
 * and launches a job that saves that date together with the current time.
 */
package com.solbetor.hcssmobile.incidents.detail

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate

internal class IncidentDetailCallbacks(
    private val viewModel: IncidentDetailViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (this.kind) {
            0 -> {
                val uri = input as Uri
                viewModel.delete(uri)
            }
            else -> {
                val date = input as LocalDate?
                if (date == null) {
                    return
                }
                val localTime = viewModel.detailsState.value.time
                viewModel.detailsState.update { it.copy(date = date) }
                viewModel.launchUpdate { incidentId ->
                    UpdateIncidentDateJob(viewModel, date, localTime)(incidentId)
                }
            }
        }
    }
}
