package app.incidents.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.injection.DispatchingCallback

// Navigation destination content that shows the incident loading route
fun LoadingScreenComposable(viewModel: DispatchingCallback): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
   IncidentLoadingRoute(viewModel, null)
}
