/*
 * Puts two icon buttons into a row, each flipping one of two boolean states owned by the caller.
 * The first shows the settings icon style and the second the sort icon style.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class TopBarActions(
    private val expandedFlagInvoker: MutableState<Boolean>,
    private val expandedFlagInvoker2: MutableState<Boolean>,
) {
    
    /**
     * Because this is an extension on RowScope, it can only run inside a row such as a TopAppBar's
     * actions, called there through with(...) { invoke() }.
     */
    @Composable
    operator fun RowScope.invoke() {
        IconButton(
            onClick = {
                expandedFlagInvoker.value = !expandedFlagInvoker.value
            }
        ) {
            ButtonStyles.SettingsIconStyle()
        }
        IconButton(
            onClick = {
                expandedFlagInvoker2.value = !expandedFlagInvoker2.value
            }) {
            ButtonStyles.SortIconStyle()
        }
    }
}
