/*
 * Wraps a parameterless composable as lazy item content, and the LazyItemScope argument goes
 * unused.
 */
package app.chat.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemContentWrapper(private val content: @Composable () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(adapter: LazyItemScope) { content() }
}
