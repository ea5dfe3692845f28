/*
 * A shared no-argument function object that does nothing when invoked.
 */
package app.ui.actions2

internal object UnitLambdaTwo : (() -> Unit) {
    override fun invoke() { }
}
