package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Shared icon and label slots. Every icon passes a null content description, so accessibility
 * services treat it as decorative.
 */
object ButtonStyles {
    private var sortIcon: ImageVector? = null
    private var accountIcon: ImageVector? = null

    val TextButtonStyle: @Composable RowScope.() -> Unit = {
        Text(stringResource(2132017933))
    }

    val NavigationIconStyle: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, null) // contentDescription = null
    }

    val SearchIconStyle: @Composable () -> Unit = {
        Icon(Icons.Filled.Clear, null) // contentDescription = null
    }

    /**
     * This has no RowScope receiver, unlike TextButtonStyle, so it fits slots typed as a plain
     * composable lambda.
     */
    val SortButtonStyle: @Composable () -> Unit = {
        Text(stringResource(2132019270))
    }

    /**
     * Uses the same vector as NavigationIconStyle.
     */
    val SettingsIconStyle: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, null) // contentDescription = null
    }

    val SortIconStyle: @Composable () -> Unit = {
        // The icon is built on first use and cached afterwards
        var icon6 = sortIcon
        if (icon6 == null) {
            // Default size and viewport are both 24, so one path unit maps to one dp.
            val builder = ImageVector.Builder(
                name = "Filled.Sort",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(3.0f, 18.0f)
            pathBuilder.horizontalLineToRelative(6.0f)
            pathBuilder.verticalLineToRelative(-2.0f)
            pathBuilder.lineTo(3.0f, 16.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.close()
            pathBuilder.moveTo(3.0f, 6.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.horizontalLineToRelative(18.0f)
            pathBuilder.lineTo(21.0f, 6.0f)
            pathBuilder.lineTo(3.0f, 6.0f)
            pathBuilder.close()
            pathBuilder.moveTo(3.0f, 13.0f)
            pathBuilder.horizontalLineToRelative(12.0f)
            pathBuilder.verticalLineToRelative(-2.0f)
            pathBuilder.lineTo(3.0f, 11.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.close()
            // Icon draws with its own tint, which replaces this fixed fill colour on screen.
            builder.addPath(pathBuilder.nodes, fill = SolidColor(Color.Black))
            val vector = builder.build()
            sortIcon = vector
            icon6 = vector
        }
        Icon(icon6, null) // contentDescription = null
    }

    /**
     * The theme is read before the cache check, so the tint follows the current theme even when
     * the cached vector is reused.
     */
    val AccountIconStyle: @Composable () -> Unit = {
        val colorTheme = MaterialTheme.colorScheme
        // The icon is built on first use and cached afterwards
        var icon6 = accountIcon
        if (icon6 == null) {
            // Same 24 by 24 setup as the sort icon. Only the path data differs.
            val backgroundTint2 = ImageVector.Builder(
                name = "Filled.AccountCircle",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            val pathBuilder2 = PathBuilder()
            pathBuilder2.moveTo(12.0f, 2.0f)
            pathBuilder2.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            pathBuilder2.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            pathBuilder2.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            pathBuilder2.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            pathBuilder2.close()
            pathBuilder2.moveTo(12.0f, 6.0f)
            pathBuilder2.curveToRelative(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f)
            pathBuilder2.reflectiveCurveTo(13.93f, 13.0f, 12.0f, 13.0f)
            pathBuilder2.reflectiveCurveToRelative(-3.5f, -1.57f, -3.5f, -3.5f)
            pathBuilder2.reflectiveCurveTo(10.07f, 6.0f, 12.0f, 6.0f)
            pathBuilder2.close()
            pathBuilder2.moveTo(12.0f, 20.0f)
            pathBuilder2.curveToRelative(-2.03f, 0.0f, -4.43f, -0.82f, -6.14f, -2.88f)
            pathBuilder2.curveTo(7.55f, 15.8f, 9.68f, 15.0f, 12.0f, 15.0f)
            pathBuilder2.reflectiveCurveToRelative(4.45f, 0.8f, 6.14f, 2.12f)
            pathBuilder2.curveTo(16.43f, 19.18f, 14.03f, 20.0f, 12.0f, 20.0f)
            pathBuilder2.close()
            // The fill is baked into the shared cached vector. The per-theme colour comes only
            // from the tint passed to Icon below.
            backgroundTint2.addPath(pathBuilder2.nodes, fill = SolidColor(Color.Black))
            val vector = backgroundTint2.build()
            accountIcon = vector
            icon6 = vector
        }
        Icon(icon6, null, tint = colorTheme.onBackground) // contentDescription = null
    }
}
