/*
 * Wraps the job screen as navigation destination content, independent of the back stack entry.
 */
package app.incidents.selection

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.injection.CallbackAction
import app.injection.IncidentCloseAction
import app.injection.DispatchingCallback as LongCallback

/**
 * Ignores the NavBackStackEntry argument and passes null as JobsScreen's fourth argument.
 */
internal fun jobsRoute(
    viewModel: IncidentCloseAction,
    state: CallbackAction,
    callbacks: LongCallback,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    JobsScreen(viewModel, state, callbacks, null)
}
