/*
 * Runs the repository's chatRefresh on its dispatcher and suspends until it returns.
 */
package app.chat5

import kotlinx.coroutines.withContext

suspend fun ChatActivityViewModel.initChat() {
  withContext(repository.dispatcher){
  repository.chatRefresh()
  }
}
