/*
 * Wraps a no-argument callback and forwards each invocation to it unchanged.
 */
package app.ui.components

public class RunAction(onAction: () -> Unit) : () -> Unit {
    private val onAction: () -> Unit

    init {
        this.onAction = onAction
    }

    public override fun invoke() {
        onAction.invoke()
    }
}
