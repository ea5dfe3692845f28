/*
 * Receives a list of picked URI strings and launches a coroutine in scope that runs
 * PickedUrisCollector with them and the three callbacks. invoke returns without waiting for that
 * coroutine.
 */
package com.solbetor.hcssmobile.incidents.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UriListHandler2(
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit,
    private val attachmentSaver: (String) -> Unit,
    private val scope: CoroutineScope,
) : Function1<List<String>, Unit> {
    override fun invoke(uris: List<String>) {
        scope.launch(block = PickedUrisCollector(onSuccess, onFailure, attachmentSaver, uris))
    }
}
