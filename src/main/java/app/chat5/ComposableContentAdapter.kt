/*
 * Wraps a parameterless composable as the content of a navigation destination, ignoring the
 * animation scope and back-stack entry.
 */
package app.chat5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class ComposableContentAdapter(private val content: @Composable () -> Unit) : Function2<AnimatedContentScope, NavBackStackEntry, Unit> {

  @Composable
  override operator fun invoke(p0: AnimatedContentScope, p1: NavBackStackEntry): Unit = content()
}
