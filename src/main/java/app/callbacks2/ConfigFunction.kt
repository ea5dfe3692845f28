/*
 * A one-argument function whose behaviour depends on kind: it returns a list's size, configures a
 * navigation argument as a nullable string, creates an empty mutable map, or sets a Compose
 * semantics test tag. The input is ignored for kind 2, and the configuring branches return Unit.
 */
package app.callbacks2

import androidx.compose.ui.semantics.testTag

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class ConfigFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        return when (kind) {
            0 -> (result as List<*>).size
            1 -> {
                (result as NavArgumentBuilder).apply {
                    type = NavType.StringType
                    nullable = true
                }
                Unit
            }
            2 -> mutableMapOf<Any, Any?>()
            3 -> {
                (result as SemanticsPropertyReceiver).testTag = "job_field"
                Unit
            }
            else -> {
                (result as SemanticsPropertyReceiver).testTag = "clear_button"
                Unit
            }
        }
    }
}
