/*
 * Handles the clear button of a search field: if there is text it empties it, and if the text is
 * already empty it collapses the field.
 */
package app.ui3

import androidx.compose.runtime.MutableState

class SearchClearAction(
    private val textState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        if (textState.value == "") {
            expandedState.value = false
        } else {
            textState.value = ""
        }
    }

}
