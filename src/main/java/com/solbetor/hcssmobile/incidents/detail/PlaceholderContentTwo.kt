/*
 * Emits no UI and serves as the second empty slot content for the scaffold.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.Composable

object PlaceholderContentTwo {
    @Composable
    fun Content() {
    }
}
