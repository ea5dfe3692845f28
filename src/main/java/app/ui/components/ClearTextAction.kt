/*
 * Clears a text field by passing an empty string to the stored callback.
 */
package app.ui.components

public class ClearTextAction(onValueChange: (String) -> Unit) : () -> Unit {
    private val onValueChange: (String) -> Unit

    init {
        this.onValueChange = onValueChange
    }

    public override fun invoke() {
        onValueChange("")
    }
}
