package com.solbetor.hcssmobile.forms.detail

/**
 * Deletes the recorded form when [FormDetailViewModel.validationState] is true, using -1 as the id
 * when no recorded form id is known.
 */
class DeleteUnsupportedRecordedFormCoroutine(private val viewModel: FormDetailViewModel) {

  suspend fun invoke() {
    // Only a true value triggers deletion; a null or false validation state leaves the record
    // untouched.
    if (viewModel.validationState.value == true) {
      val recordId = viewModel.recordedFormIdState.value ?: -1L
      viewModel.repository.deleteRecordedForm(recordId)
    }
  }
}
