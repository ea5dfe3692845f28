package icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icon of the empty incident list. Its art is missing: the same plain placeholder as
 * [cardIcon], one solid square.
 */
val EmptyIncidentsIcon: ImageVector
    get() = cardIcon()
