/*
 * Shows several text pieces as one Text, each piece in its own color. The pairs are appended in
 * argument order, so ("Hi ", Red), ("you", Blue) shows "Hi you" with two colored spans.
 */
package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

@Composable
fun renderTextWithColors(
	vararg textWithColors: Pair<String, Color>,
	modifier: Modifier
) {
	
	val annotatedString = buildAnnotatedString {
		textWithColors.forEach { (text, color) ->
			
			withStyle(style = SpanStyle(color = color)) {
				append(text)
			}
		}
	}
	
	Text(
		text = annotatedString,
		modifier = modifier
	)
}
