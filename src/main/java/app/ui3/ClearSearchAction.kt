package app.ui3

import androidx.compose.runtime.MutableState

/**
 * Clears the query, or collapses the search bar when the query is already empty.
 */
internal class ClearSearchAction(
    private val queryState: MutableState<String>,
    private val searchBarExpandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // From a non-empty query, the first press clears the text and a second press collapses the
        // bar.
        if (queryState.value == "") {
            searchBarExpandedState.value = false
        } else {
            queryState.value = ""
        }
    }
}
