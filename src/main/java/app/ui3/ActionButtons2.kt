/*
 * Two composables that each put one Text label inside a container built by j4_2, passing onClick
 * and modifier straight through. The second defaults its color to field d of k1_2.a_6.current cast
 * to j1_2, so a value of any other type throws ClassCastException.
 */
package app.ui3

import P0.j1_2
import P0.j4_2
import P0.k1_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun drawTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    color: Color
) {
    j4_2.a(onClick, modifier) {
        Text(text = text, color = color)
    }
}

@Composable
fun drawContentDescriptionButton(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    color: Color = (k1_2.a_6.current as j1_2).d
) {
    // Shows the same label as drawTextButton, but goes through j4_2.b instead of j4_2.a.
    j4_2.b(onClick, modifier) {
        Text(text = contentDescription, color = color)
    }
}
