package app.chat5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui3.BackIconButton
import com.solbetor.hcssmobile.R

/** The new-channel screen's title: the search while it is open, else the new chat. */
@Composable
fun ChatTopBarTitle(isSearchEnabled: Boolean) {
    Text(stringResource(if (isSearchEnabled) R.string.ML_SEARCH else R.string.chat_new))
}

/** Back closes the search while it is open, else leaves the screen. */
@Composable
fun ChatTopBarNavigationIcon(isSearchEnabled: Boolean, onSearchToggled: (Boolean) -> Unit, onNavigateUp: () -> Unit) {
    BackIconButton({ if (isSearchEnabled) onSearchToggled(false) else onNavigateUp() })
}
