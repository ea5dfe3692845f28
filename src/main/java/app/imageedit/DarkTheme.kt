package app.imageedit

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Whether the screen shows the dark theme, which follows the system's setting. */
@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()
