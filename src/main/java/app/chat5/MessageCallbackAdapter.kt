package app.chat5

import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.flow.update

/**
 * The case number decides which handler runs and how p0 and target are cast, so a mismatched pair
 * throws ClassCastException.
 */
class MessageCallbackAdapter(private val `case`: Int, private val `target`: Any) : Function1<Object, Unit> {

  override operator fun invoke(p0: Object): Unit = when (`case`) {
    0 -> invoke(p0 as Message)
    1 -> invoke(p0 as String)
    2 -> updateEmail(p0 as String)
    else -> invoke(p0 as androidx.collection.s)
  }

  private fun invoke(message: Message) {
    return (`target`as af.e).b.e(message, false)
  }

  private fun invoke(s: String) {
    return (`target`as Function1<String, Unit>).invoke(s)
  }

  // An empty entry clears the email; nothing happens if it was never set
  private fun updateEmail(text: String) {
    val viewModel = `target` as IncidentDetailViewModel
    val email = text.ifEmpty { null }
    if (viewModel.savedEmail.value != null || email != null) {
      viewModel.mutableUiState.update { it.copy(email = email) }
      viewModel.launchUpdate { viewModel.saveEmail(email) }
      // While useSameEmail is set, the secondary email mirrors the primary and both are saved
      // together.
      if (viewModel.uiState.value.useSameEmail) {
        viewModel.mutableUiState.update { it.copy(secondaryEmail = email) }
        viewModel.launchUpdate { viewModel.saveSecondaryEmail(email) }
      }
    }
  }

  private fun invoke(collection: androidx.collection.s) {
    return (`target`as ua.h2).f0(collection)
  }
}
