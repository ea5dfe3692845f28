package com.solbetor.hcssmobile.forms.detail

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.model3.AssociatedPhoto
import app.model3.AssociationType
import app.model3.FormAnswer
import java.io.File
import java.io.IOException
import java.util.UUID

class SaveSignatureCoroutine(
  private val viewModel: FormDetailViewModel,
  private val formId: Long,
  private val signatureBitmap: Bitmap
) {

  /**
   * Replaces the signature attached to the [FormAnswer]:
   * # fetch the [AssociatedPhoto]s for the [FormAnswer]
   * # save the new [Bitmap] to internal storage and generate a [Uri]
   * # persist the new [Uri]'s association to the [FormAnswer]
   * # delete each existing [Uri] from the ContentResolver
   * # delete the associated local file pointed to by the [Uri]
   * # remove the existing association
   */
  suspend fun invoke() {
    val context = viewModel.context()
    val currentForm = viewModel.formState.value
    val recordId = currentForm?.recordedForm?.id

    recordId?.let { formRecordId ->
      val answerId = viewModel.saveAnswer(FormAnswer(formRecordId, formId,
        comment = "signature attachments"))

      // Every existing association for the answer is removed after the new one is written, so the
      // answer keeps only the latest signature.
      val previous = viewModel.dataSource
        .findRange(answerId, AssociationType.FORM.association.toLong())
        .toList()
      try {
        with(
          FileProvider.getUriForFile(
            context,
            "com.solbetor.hcssmobile.file",
            File.createTempFile("signature${UUID.randomUUID()}", ".png", context.filesDir)
          )
        ) {
          // The temp file sits in filesDir, so writing by its last path segment fills that same
          // file.
          context.openFileOutput(lastPathSegment, Context.MODE_PRIVATE).use {
            // PNG is lossless, so the quality argument of 0 is ignored.
            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 0, it)
          }
          val signatureAssociation =
            AssociatedPhoto(
              associationId = answerId,
              associationType = AssociationType.FORM.association,
              contentUri = toString(),
              modified = System.currentTimeMillis()
            )
          viewModel.dataSource.updateItem(signatureAssociation)
        }
        previous.forEach {
          with(Uri.parse(it.contentUri)) {
            context.contentResolver.delete(this, null, null)
            // deleteFile resolves the name inside filesDir, which is where new signatures are
            // created above.
            context.deleteFile(lastPathSegment)
          }
          viewModel.dataSource.removeItem(it)
        }
      }
      catch (e: IOException) {
        // An IOException is only logged, and the previous signature is kept.
        FirebaseCrashlytics.getInstance().log(e.toString())
      }
    }
  }
}
