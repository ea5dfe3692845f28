/*
 * Builds the bottom NavigationBar with one item per chatTabs entry, selecting the entry equal to
 * tab and reporting clicks through onTabSelected. Both flags go to NavigationTabIcon for each
 * badge; selected items use the theme's primary color, the rest LocalColors' unselected color.
 */
package app.chat5

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun NavigationBarItems(
    tab: ChatTab,
    onTabSelected: (ChatTab) -> Unit,
    directEnabled: Boolean,
    channelsEnabled: Boolean,
) {
    NavigationBar {
        chatTabs.forEach { item ->
            val selected = item == tab
            // The click lambda is remembered per callback and item, so recomposing with the same
            // pair reuses one instance instead of creating a new lambda.
            NavigationBarItem(
                selected = selected,
                onClick = remember(onTabSelected, item) { { onTabSelected(item) } },
                icon = {
                    NavigationTabIcon(
                        tab = item,
                        directEnabled = directEnabled,
                        channelsEnabled = channelsEnabled,
                        selectedTab = tab,
                    )
                },
                label = { NavigationTabLabel(tab = item) },
                colors =
                    NavigationBarItemDefaults.colors(
                        selectedIconColor = MaterialTheme.colorScheme.primary,
                        selectedTextColor = MaterialTheme.colorScheme.primary,
                        unselectedIconColor = LocalColors.current.unselectedColor(),
                        unselectedTextColor = LocalColors.current.unselectedColor(),
                    ),
            )
        }
    }
}
