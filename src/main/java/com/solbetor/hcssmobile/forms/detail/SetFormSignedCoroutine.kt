/*
 * Passes the recorded form id read from the view model's visibility state to the repository,
 * wrapped as a Signed value.
 */
package com.solbetor.hcssmobile.forms.detail

import app.model3.RecordedForm

/**
 * Marks the current recorded form as signed.
 */
class SetFormSignedCoroutine(private val viewModel: FormDetailViewModel) {

  suspend fun invoke() {
    val currentForm = viewModel.visibilityState.value
    val recordId = currentForm?.recordedForm?.id

    // Skipped when no id is present.
    recordId?.let { formRecordId ->
      viewModel.repository.updateRecordedFormSigned(RecordedForm.Signed(formRecordId))
    }
  }
}
