package app.theme

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The window size class of the activity that hosts the composition, provided by the chat
 * activity for the screens below it.
 */
val LocalWindowSizeClass = staticCompositionLocalOf<WindowSizeClass> {
    error("No window size class provided")
}

/**
 * True when the window's width class is Expanded (the screens then show list and detail side by
 * side).
 */
fun isExpandedWidth(windowSizeClass: WindowSizeClass): Boolean =
    windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded
