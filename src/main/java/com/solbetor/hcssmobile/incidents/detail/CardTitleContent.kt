/*
 * Draws a card icon at the end edge of its column, centred in a square box that fills the
 * available height.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import icons.cardIcon

object CardTitleContent {
    @Composable
    fun ColumnScope.Content() {
        // fillMaxHeight sets the height and aspectRatio(1f) keeps the width equal to it.
        // Alignment.End moves the box to the trailing edge.
        Box(Modifier.align(Alignment.End).fillMaxHeight().aspectRatio(1f, false)) {
            // The content description comes from a string resource, so screen readers can announce
            // the icon.
            Icon(cardIcon(), stringResource(2132017710), Modifier.align(Alignment.Center))
        }
    }
}
