package app.chat5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.List
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The chat screen's two tabs: direct and group messages, and topic channels. [route] is the tab's
 * navigation route and [index] the tab's number in the add-channel route.
 */
enum class ChatTab(
    val route: String,
    val index: Int,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
) {
    Direct("direct", 0, Icons.Filled.Person, Icons.Outlined.Person),
    Channels("channels", 1, Icons.Filled.List, Icons.Outlined.List),
}
