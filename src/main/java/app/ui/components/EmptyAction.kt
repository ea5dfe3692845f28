/*
 * A no-argument callback that does nothing when it is invoked.
 */
package app.ui.components

public class EmptyAction : () -> Unit {
    public override fun invoke() {
        // Intentionally empty.
    }
}
