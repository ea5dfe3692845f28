/*
 * Draws a separate 24 dp lazy list spacer that is identical to SpacerItemContent, for use as its
 * own list item.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemContentTwo {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(Modifier.height(24.dp))
    }
}
