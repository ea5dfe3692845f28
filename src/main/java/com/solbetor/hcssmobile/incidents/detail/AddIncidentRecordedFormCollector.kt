package com.solbetor.hcssmobile.incidents.detail

/**
 * Suspend lambda of IncidentDetailViewModel.addIncidentRecordedForm: adds the recorded form to the emitted incident id.
 */
class AddIncidentRecordedFormCollector(private val viewModel: IncidentDetailViewModel, private val recordId: Long) {
    suspend operator fun invoke(emittedId: Long) {
        // Runs once per emitted incident id, always with the same record id.
        viewModel.repository.addIncidentRecord(recordId, emittedId)
    }
}
