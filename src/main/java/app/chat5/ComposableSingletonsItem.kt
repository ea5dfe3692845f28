/*
 * Draws a full-width row holding a 40 dp circular progress indicator, for use as a lazy-list
 * loading item; the LazyItemScope argument is accepted but not used for layout.
 */
package app.chat5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsItem {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // SpaceAround with a single child leaves equal space on both sides, so the spinner is
        // centered.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp)
            )
        }
    }
}
