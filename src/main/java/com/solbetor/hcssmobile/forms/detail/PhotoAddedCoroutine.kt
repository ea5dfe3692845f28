/*
 * Saves a form answer for the pair's Long, then stores the pair's Uri as an AssociatedPhoto tied
 * to that answer's id.
 */
package com.solbetor.hcssmobile.forms.detail

import android.net.Uri
import app.model3.AssociatedPhoto
import app.model3.AssociationType
import app.model3.FormAnswer

class PhotoAddedCoroutine(
  private val viewModel: FormDetailViewModel,
  private val photoPair: Pair<Long, Uri>
) {

  suspend fun invoke() {
    val currentForm = viewModel.formState.value
    val recordId = currentForm?.recordedForm?.id

    // Does nothing while no recorded form id is loaded; the answer is saved first because its
    // returned id links the photo.
    recordId?.let { formRecordId ->
      val answerId = viewModel.saveAnswer(FormAnswer(formRecordId, photoPair.first,
        comment = "photo attachments"))
      val photoAssociation =
        AssociatedPhoto(
          associationId = answerId,
          associationType = AssociationType.FORM.association,
          contentUri = photoPair.second.toString(),
          modified = System.currentTimeMillis()
        )
      viewModel.dataSource.updateItem(photoAssociation)
    }
  }
}
