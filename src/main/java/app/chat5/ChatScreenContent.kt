/*
 * Draws the chat tab header from the top down: a full-width divider, then a row of thin indicator
 * segments marking the selected tab, then the tab controls on a background-coloured surface. It
 * keeps no state of its own: the selection, badge and enabled flags come from the caller, and tab
 * changes go back out through onTabSelected to ChatTabContent's caller.
 */
package app.chat5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import app.theme.LocalColorTheme

@Composable
fun ChatScreenContent(
    selectedTab: ChatTab,
    onTabSelected: (ChatTab) -> Unit,
    showBadges: Boolean,
    enabled: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(LocalColorTheme.current.dividerColor, RectangleShape)
        )

        // One indicator line per tab, highlighted for the selected tab
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives each entry of chatTabs an equal share of the row, so with two tabs
            // each segment spans half the width.
            chatTabs.forEach { tab ->
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .background(
                            color = if (tab == selectedTab) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
                            shape = RectangleShape
                        )
                )
            }
        }

        // Surface gives the tab controls the theme background behind them.
        Surface(color = MaterialTheme.colorScheme.background) {
            ChatTabContent(
                selectedTab = selectedTab,
                onTabSelected = onTabSelected,
                showBadges = showBadges,
                enabled = enabled
            )
        }
    }
}
