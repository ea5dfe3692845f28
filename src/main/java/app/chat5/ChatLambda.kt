package app.chat5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

/** Shared body of several small chat lambdas, chosen by [kind]. */
class ChatLambda(private val kind: Int) : (Any?) -> Any? {

  /**
   * A value of the wrong type for its kind throws ClassCastException.
   */
  override fun invoke(value: Any?): Any? =
    when (kind) {
      // Key of a message.
      0 -> (value as Message).id
      // Test tag of the date view.
      1 -> {
        (value as SemanticsPropertyReceiver).testTag = "date_view"
        Unit
      }
      // Ignores the channel.
      else -> {
        value as Channel
        Unit
      }
    }
}
