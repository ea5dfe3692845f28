/*
 * Holds two composable slots and, when invoked as a composable, stacks them in a column from the
 * top, start-aligned, with the leading slot above the trailing one.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

public class DualSlotContent(
    leadingContent: @Composable ColumnScope.() -> Unit,
    trailingContent: @Composable ColumnScope.() -> Unit,
) {
    public val leadingContent: @Composable ColumnScope.() -> Unit
    public val trailingContent: @Composable ColumnScope.() -> Unit

    init {
        this.leadingContent = leadingContent
        this.trailingContent = trailingContent
    }

    @Composable
    public operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Passing this gives each slot the Column's scope as receiver, so ColumnScope
            // modifiers work inside it.
            leadingContent.invoke(this)
            trailingContent.invoke(this)
        }
    }
}
