/*
 * Adapts a parameterless composable to the two-argument destination content shape, ignoring both
 * the scope and the back stack entry.
 */
package app.chat5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class NavComposableWrapper(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        content()
    }
}
