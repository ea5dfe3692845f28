/*
 * Holds a button label with its click callback; toString prints both.
 */
package app.ui3

data class ActionButton2(
    val label: String,
    val onClick: () -> Unit
) {
    override fun toString(): String = "Button(label=$label, onClick=$onClick)"
}
