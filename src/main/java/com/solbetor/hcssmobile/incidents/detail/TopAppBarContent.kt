package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui3.FormDetailCallback
import ui.ModifierButton
import ui.visibilityToggle

internal class TopAppBarContent(
    private val onNavigateBack: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val showOverflow: Boolean,
    private val onDelete: () -> Unit,
) : (@Composable RowScope.() -> Unit) {

    @Composable
    override fun invoke(rowScope: androidx.compose.foundation.layout.RowScope) {
        ModifierButton(
            onClick = onNavigateBack,
        )
        // Reading the state value here makes this recompose whenever the menu opens or closes.
        val expanded = expandedState.value
        // The callback is remembered per state object, so recomposition reuses the same one.
        val onExpandChange = remember(expandedState) { FormDetailCallback(expandedState, 1) }
        // The menu content is rebuilt on each recomposition, so it uses the current showOverflow
        // and onDelete.
        val menuContent = OverflowMenuContent(showOverflow, onDelete, expandedState)
        visibilityToggle(expanded, onExpandChange, menuContent)
    }
}
