/*
 * Draws a single-line search field whose text belongs to the caller: it shows query and reports
 * each edit through onValueChange. The decoration row holds optional leading content, a weighted
 * box with the placeholder under the typed text, and a clear button. A focus listener keeps focus
 * in remembered local state, which both gates the clear button and triggers onFocus. Two small
 * helpers draw a low-emphasis done label and a weighted avatar icon.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solbetor.hcssmobile.R
import theme.LocalAppColors as LocalThemeColors
import chat.theme.LocalChatTypography as LocalThemeTypography
import compose.textfield.BasicTextField

@Composable
public fun showResourceText() {
  Text(text = stringResource(id = R.string.done), style =  
  LocalThemeTypography.current.body, color =  
  LocalThemeColors.current.textLowEmphasis)
}

/**
 * Only callable inside a Row, since weight comes from RowScope.
 */
@Composable
public fun RowScope.showWeightedIcon() {
  Icon(modifier = Modifier.weight(weight = 1.0F), painter =  
  painterResource(id = R.drawable.default_avatar), contentDescription = null, tint
   = LocalThemeColors.current.textLowEmphasis)
}

@Composable
public fun SearchField(
  query: String,
  onValueChange: (String) -> Unit,
  modifier: Modifier,
  onFocus: () -> Unit = NoOpAction(),
  leadingContent: @Composable (RowScope.() -> Unit) = { -> },
  placeholder: @Composable () -> Unit = { -> }
) {
  var isFocused by remember { mutableStateOf(false) }

  // The clear button is only shown while the field is focused and holds text.
  val trailingContent: (@Composable RowScope.() -> Unit)? = if (isFocused && query.length > 0) {
    {
      // Weights split the row's leftover width: next to a weight-1 leading icon, the box (8) gets
      // 8/10 while this button shows and 8/9 once it hides.
      IconButton(modifier = Modifier.weight(weight = 1.0F).size(24.dp), onClick = remember(onValueChange) { ClearTextAction(onValueChange = onValueChange) }) {
        Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = null, tint = LocalThemeColors.current.textLowEmphasis)
      }
    }
  } else null

  // onFocus fires only when the field gains focus.
  val focusListener = remember(onFocus) {
    { newState: FocusState ->
      if (!isFocused && newState.isFocused) onFocus()
      // Set after the check, which must read the previous value; the remembered lambda still sees
      // current focus because isFocused is read through its state holder.
      isFocused = newState.isFocused
    }
  }
  BasicTextField(value = query, onValueChange = onValueChange, modifier = modifier.onFocusChanged(onFocusChanged = focusListener), maxLines = 1, innerPadding = PaddingValues(all = 4.dp), decorationBox = { innerTextField ->
    Row(modifier = Modifier.fillMaxWidth(fraction = 1.0F), verticalAlignment = Alignment.CenterVertically) {
      leadingContent()
      Box(modifier = Modifier.weight(weight = 8.0F), contentAlignment = Alignment.TopStart) {
        // Drawn before the inner field so typed text sits on top; it goes away once query is
        // non-empty.
        if (query.length == 0) placeholder()
        innerTextField()
      }
      trailingContent?.invoke(this)
    }
  })
}
