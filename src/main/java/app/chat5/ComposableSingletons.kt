/*
 * Holds one shared lazy-list item lambda that draws the loading row.
 */
package app.chat5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletons {
    val itemLambda: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsItem(this) }
}
