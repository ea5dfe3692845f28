package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.callbacks2.FilterStateConsumer
import app.ui3.ModifierButton
import app.ui3.visibilityToggle

internal class TopAppBarContent(
    private val onNavigateBack: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val showOverflow: Boolean,
    private val onDelete: () -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {

    private val actions: @Composable (RowScope) -> Unit = { rowScope -> content(rowScope) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        (actions as (RowScope, Composer, Int) -> Unit)(rowScope, composer, changed and 0xe)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun content(rowScope: androidx.compose.foundation.layout.RowScope) {
        ModifierButton(
            onClick = onNavigateBack,
        )
        // Reading the state value here makes this recompose whenever the menu opens or closes.
        val expanded = expandedState.value
        // The callback is remembered per state object, so recomposition reuses the same one.
        val onExpandChange = remember(expandedState) { FilterStateConsumer(expandedState, 1) }
        // The menu content is rebuilt on each recomposition, so it uses the current showOverflow
        // and onDelete.
        val menuContent = OverflowMenuContent(showOverflow, onDelete, expandedState)
        visibilityToggle(expanded, onExpandChange as (Boolean) -> Unit) { menuContent(this) }
    }
}
