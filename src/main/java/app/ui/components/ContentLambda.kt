/*
 * Wraps a stored modifier and changed flags as a composable function value.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ContentLambda(
    val `$modifier`: Modifier,
    val `$changed`: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the changed flags before forwarding.
        EmployeeInsertFactory.Content(`$modifier`, composer, updateChangedFlags(`$changed` or 1))
    }
}
