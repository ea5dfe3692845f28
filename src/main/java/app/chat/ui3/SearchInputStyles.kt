/*
 * Holds two composable lambdas for a search field: a search icon whose RowScope receiver lets it
 * be placed in a row slot, and placeholder text in the app's low-emphasis color. Colors and
 * strings are resolved each time a lambda runs, not when the object is created.
 */
package app.chat.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.LocalAppColors

internal object SearchInputStyles {
    val searchInputStyle: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
        )
    }

    val searchPlaceholderStyle: @Composable () -> Unit = {
        Text(
            text = stringResource(2132019241),
            color = LocalAppColors.current.textLowEmphasis,
        )
    }
}
