/*
 * Adds a 24 dp vertical gap. As a LazyItemScope extension, it can only be called inside a lazy
 * list item.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemContent {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(Modifier.height(24.dp))
    }
}
