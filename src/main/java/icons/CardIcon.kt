package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

/**
 * The icon of the incident detail's card title. Its art is missing: a plain placeholder, one solid
 * square; the icon's tint colours it.
 */
private val cardIconVector: ImageVector = ImageVector.Builder("card", 24.dp, 24.dp, 24f, 24f)
    .addPath(
        PathData {
            moveTo(4f, 4f)
            lineTo(20f, 4f)
            lineTo(20f, 20f)
            lineTo(4f, 20f)
            close()
        },
        fill = SolidColor(Color.Black),
    )
    .build()

fun cardIcon(): ImageVector = cardIconVector
