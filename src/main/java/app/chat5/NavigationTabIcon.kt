package app.chat5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Icon renderer for the bottom navigation tabs.
 * Shows a badge dot on the Direct and Channels tabs when their flag is set.
 */
@Composable
internal fun NavigationTabIcon(
    tab: ChatTab,
    directEnabled: Boolean,
    channelsEnabled: Boolean,
    selectedTab: ChatTab,
) {
    Box {
        // Only the Direct and Channels tabs can show the indicator
        val hasUnread =
            when (tab) {
                ChatTab.Direct -> directEnabled
                ChatTab.Channels -> channelsEnabled
                else -> false
            }

        // The badge comes before the Icon in the Box, so the Icon is drawn over it where they
        // overlap.
        if (hasUnread) {
            Badge(
                modifier =
                    Modifier
                        .size(10.dp)
                        .align(Alignment.TopEnd),
                contentColor = LocalColors.current.badgeColor(),
            )
        }

        // The 12.dp horizontal padding widens the Box, so the TopEnd badge sits in the padding
        // beside the glyph.
        Icon(
            imageVector = if (tab == selectedTab) tab.selectedIcon else tab.unselectedIcon,
            contentDescription = null,
            modifier =
                Modifier
                    .padding(horizontal = 12.dp)
                    .align(Alignment.Center),
        )
    }
}
