/*
 * Wraps the incident tab scaffold as a raw composable function: invoke passes the padding,
 * composer and change flags to the tabs lambda, which lays out IncidentDetailTabsScaffold with the
 * chosen tab index and the three tab contents.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The incident detail scaffold's body: the tab row at tabIndex over the three tabs' contents,
 * within the scaffold's padding.
 */
class TabContent(
    private val tabIndex: Int,
    private val firstTab: ComposableLambda,
    private val secondTab: ComposableLambda,
    private val thirdTab: ComposableLambda,
    private val onTabSelected: Function1<*, *>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Each tab's ComposableLambda is invoked with currentComposer, so it composes inside whichever
     * slot the scaffold calls it from; onTabSelected arrives untyped and is cast to (Int) -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    private val tabs: @Composable (PaddingValues) -> Unit = { padding ->
        IncidentDetailTabsScaffold(
            padding,
            tabIndex,
            { firstTab(currentComposer, 0) },
            { secondTab(currentComposer, 0) },
            { thirdTab(currentComposer, 0) },
            onTabSelected as (Int) -> Unit,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (tabs as ComposableLambda)(padding, composer, changed and 0xe)
    }
}
