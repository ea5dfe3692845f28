/*
 * Four small controls that each forward a tap to the caller's onClick. The two text buttons put a
 * string-resource label inside a clickable Row with centered content. The two icon buttons use
 * IconButton with a back arrow and add a Button role to their semantics. Colors and text styles
 * default to the Material theme. The file-level JvmName sets the class name Java callers see.
 */
@file:JvmName("ActionButtons")

package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.stringResource
import com.solbetor.hcssmobile.R

/**
 * The whole Row takes the tap, not only the text; it shows the next_arrow string.
 */
@Composable
@JvmName("PrimaryTextButton")
fun PrimaryTextButton(onClick: () -> Unit, color: Color = MaterialTheme.colorScheme.primary, style: TextStyle = MaterialTheme.typography.titleMedium) {
    Row(
        modifier = Modifier
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.next_arrow),
            style = style,
            color = color,
        )
    }
}

/**
 * Same structure as PrimaryTextButton; only the label resource, skip_it, differs.
 */
@Composable
@JvmName("SecondaryTextButton")
fun SecondaryTextButton(onClick: () -> Unit, color: Color = MaterialTheme.colorScheme.primary, style: TextStyle = MaterialTheme.typography.titleMedium) {
    Row(
        modifier = Modifier
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.skip_it),
            style = style,
            color = color,
        )
    }
}

/**
 * Gives the arrow a localized content description so screen readers announce it; the tint defaults
 * to onSurface rather than primary.
 */
@Composable
@JvmName("BackIconButton")
fun BackIconButton(onClick: () -> Unit, color: Color = MaterialTheme.colorScheme.onSurface, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier.semantics { role = Role.Button }) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_button_content_desc),
            tint = color,
        )
    }
}

/**
 * Draws the same back arrow as BackIconButton, but with a null contentDescription, so
 * accessibility services get only the Button role.
 */
@Composable
@JvmName("ModifierButton")
fun ModifierButton(onClick: () -> Unit, color: Color = MaterialTheme.colorScheme.primary, modifier: Modifier = Modifier) {
    IconButton(onClick = { onClick() }, modifier = modifier.semantics { role = Role.Button }) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = color,
        )
    }
}
