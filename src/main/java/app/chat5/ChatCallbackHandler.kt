/*
 * Routes one untyped callback by the case fixed at construction. Case 0 treats the argument as a
 * Uri and launches adjustLocalImage on the ChatActivityViewModel's scope. Any other case treats it
 * as a Message, picks H or G from b according to o(), and calls s() when the message id equals
 * that one's. Each log line runs only when its level check passes.
 */
package app.chat5

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.launch

class ChatCallbackHandler(private val `case`: Int, private val `target`: ViewModel) : Function1<Object, Unit> {

  /**
   * A wrong argument or target type throws ClassCastException at the cast.
   */
  override operator fun invoke(p0: Object): Unit = when (`case`) {
    0 -> invoke(p0 as Uri)
    else -> invoke(p0 as Message)
  }

  private fun invoke(uri: Uri) {
    (`target` as ChatActivityViewModel).viewModelScope.launch {
      `target`.adjustLocalImage(uri)
    }
  }

  private fun invoke(message: Message) {
    val controller = (`target` as af.e).b
    val lastLoadedMessage = if (controller.o()) controller.H else controller.G
    val logger = controller.j()
    if (logger.c.a(bi.d.DEBUG, logger.a)) {
      logger.b.a(bi.d.DEBUG, logger.a, "[updateLastSeenMessage] isInThread: ${controller.o()}, message: "+
        "${message.id}('${message.text}'), lastLoadedMessage: "+
        "${lastLoadedMessage?.id}('${lastLoadedMessage?.text}')", null)
    }
    if (message.id == lastLoadedMessage?.id) {
      val verboseLogger = controller.j()
      if (verboseLogger.c.a(bi.d.VERBOSE, verboseLogger.a)) {
        verboseLogger.b.a(bi.d.VERBOSE, verboseLogger.a,
          "[updateLastSeenMessage] matched(isInThread: ${controller.o()})", null)
      }
      controller.s()
    }
  }
}
