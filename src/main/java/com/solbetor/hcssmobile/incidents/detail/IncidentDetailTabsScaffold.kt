/*
 * Lays out the incident detail screen as a tab row above the content of the selected tab, inside
 * the scaffold padding. The caller owns the selected index: taps are reported through
 * onTabSelected, and the caller recomposes this screen with the new tabIndex.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun IncidentDetailTabsScaffold(
    paddingValues: PaddingValues,
    tabIndex: Int,
    firstTabContent: @Composable () -> Unit,
    secondTabContent: @Composable () -> Unit,
    thirdTabContent: @Composable () -> Unit,
    onTabSelected: (Int) -> Unit,
) {
    val modifier = Modifier.padding(paddingValues)
    Column(modifier = modifier) {
        TabRow(selectedTabIndex = tabIndex) {
            DetailTabRow(tabIndex, onTabSelected).invoke(currentComposer, 0)
        }

        // Only indices 0 to 2 show content, so any other tabIndex leaves the area below the tab
        // row empty.
        when (tabIndex) {
            0 -> firstTabContent.invoke()
            1 -> secondTabContent.invoke()
            2 -> thirdTabContent.invoke()
        }
    }
}
