/*
 * Lays out a small spinner and then a string from resources, centered together in one row.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import chat.theme.ChatLoadingScaffolds

@Composable
internal fun CaptionText(
    modifier: Modifier = Modifier,
    height: Float = 18f,
    style: TextStyle,
    color: Color
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // height is read as dp, so the default 18 gives an 18.dp tall spinner with 8.dp of padding
        // on each side.
        CircularProgressIndicator(
            modifier = Modifier.padding(horizontal = 8.dp).height(height.dp),
            color = ChatLoadingScaffolds.LocalStreamColors.current.loadingIndicatorColor,
            strokeWidth = 2.dp
        )
        // The caller sets the text color and style, while the spinner color comes from the theme's
        // loadingIndicatorColor.
        Text(
            stringResource(2132019571),
            color = color,
            style = style
        )
    }
}
