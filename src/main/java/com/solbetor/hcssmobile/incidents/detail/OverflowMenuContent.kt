/*
 * Supplies the overflow menu's items. When showOverflow is set, it shows a single delete entry
 * that first collapses the menu and then runs onDelete.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui3.deleteMenuItem

internal class OverflowMenuContent(
    private val showOverflow: Boolean,
    private val onDelete: () -> Unit,
    private val expanded: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(columnScope: androidx.compose.foundation.layout.ColumnScope) {
        if (showOverflow) {
            // Remembered per onDelete and expanded, so the click callback keeps the same identity
            // across recompositions.
            val onClick = remember(onDelete, expanded) {
                {
                    expanded.value = false
                    onDelete()
                }
            }
            deleteMenuItem(onClick)
        }
    }
}
