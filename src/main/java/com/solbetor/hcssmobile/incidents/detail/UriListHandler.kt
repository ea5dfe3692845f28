/*
 * Receives picked URIs and, in a coroutine on the given scope, first calls onDismiss and then
 * passes the unchanged list to onUrisReady.
 */
package com.solbetor.hcssmobile.incidents.detail

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UriListHandler(
  private val onDismiss: () -> Unit,
  private val onUrisReady: (List<Uri>) -> Unit,
  private val onError: (String) -> Unit,
  private val scope: CoroutineScope
) : (List<Uri>) -> Unit {
  override fun invoke(uris: List<Uri>) {
    scope.launch {
      onDismiss()
      onUrisReady(uris)
    }
  }
}
