/*
 * Emits no UI. It is an empty composable that fills a required scaffold slot.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.Composable

object PlaceholderContent {
    @Composable
    fun Content() {
    }
}
