/*
 * Kind 0 tags a semantics scope "imageViewer_dialog" through Semantics.setTag. Any other kind sets
 * up a navigation argument builder as a non-nullable argument of type VALUE.
 */
package app.ui3

import app.navigation.ArgumentBuilder
import app.navigation.ArgumentType
import app.semantics.Semantics
import app.semantics.SemanticsReceiver

internal class ImageViewerSemanticsLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val semanticsScope = p1 as SemanticsReceiver
                Semantics.setTag(semanticsScope, "imageViewer_dialog")
            }

            else -> {
                // Both settings are made on the builder that is passed in; nothing is returned.
                val argument = p1 as ArgumentBuilder
                argument.type = ArgumentType.VALUE
                argument.nullable = false
            }
        }
    }
}
