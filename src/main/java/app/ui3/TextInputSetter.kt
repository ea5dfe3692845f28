/*
 * A callable that replaces the held MutableState value with each entered string.
 */
package app.ui3

import androidx.compose.runtime.MutableState

class TextInputSetter(val state: MutableState<String>) : (String) -> Unit {

    override fun invoke(text: String) {
        val list = BulkRepository.count
        state.value = text
    }
}
