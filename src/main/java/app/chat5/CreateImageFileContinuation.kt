/*
 * Creates an image file on the repository dispatcher and keeps its Uri in saved state.
 */
package app.chat5

import android.net.Uri
import kotlinx.coroutines.withContext

suspend fun ChatActivityViewModel.createImageFile(): Uri? {
  val uri = withContext(repository.dispatcher) {
    repository.createImageFile()
  }
  savedStateHandle["state_camera_image_uri"] = uri
  return uri
}
