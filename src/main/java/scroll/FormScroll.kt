package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The scroll state of a form's column, kept across recompositions. */
@Composable
fun rememberFormScrollState(): ScrollState = rememberScrollState()

/** Scrolls a form's column vertically with its state. */
fun Modifier.formVerticalScroll(state: ScrollState): Modifier = verticalScroll(state)
