/*
 * Adapts a parameterless composable into lazy-list item content and ignores the LazyItemScope it
 * receives.
 */
package app.chat.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemContentLambda(private val content: @Composable () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(view: LazyItemScope) { content() }
}
