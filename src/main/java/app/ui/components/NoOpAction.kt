/*
 * Does nothing when called; fits any parameter needing a no-argument callback.
 */
package app.ui.components

public class NoOpAction : () -> Unit {
    public override fun invoke() {
        // Intentionally empty.
    }
}
