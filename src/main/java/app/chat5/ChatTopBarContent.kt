/*
 * Shows at most one trailing action button, and only when the member set is not empty. On Direct
 * the primary button searches with an empty query. On Channels the primary button submits the
 * typed query only when search is on and the text is not blank. When search is off, a secondary
 * button turns it on, and when search is on with blank text nothing is shown.
 */
package app.chat5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.PrimaryTextButton
import app.ui3.SecondaryTextButton
import io.getstream.chat.android.models.User

@Composable
fun RowScope.ChatTopBarContent(
    members: Set<User>,
    tab: ChatTab,
    onSearch: (String) -> Unit,
    isSearchEnabled: Boolean,
    queryState: MutableState<String>,
    onSearchToggled: (Boolean) -> Unit
) {
    if (members.isNotEmpty()) {
        Box(modifier = Modifier.padding(end = 16.dp)) {
            if (tab == ChatTab.Direct) {
                PrimaryTextButton({ onSearch("") })
            } else if (tab == ChatTab.Channels) {
                if (isSearchEnabled && queryState.value.isNotBlank()) {
                    PrimaryTextButton({ onSearch(queryState.value) })
                } else if (!isSearchEnabled) {
                    SecondaryTextButton({ onSearchToggled(true) })
                }
            }
        }
    }
}
