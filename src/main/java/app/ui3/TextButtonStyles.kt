/*
 * Holds two RowScope composable lambdas for text-button content, each showing one string resource
 * as its label.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextButtonStyles {
    val FirstTextButtonStyle: @Composable RowScope.() -> Unit = {
        Text(stringResource(2132018831))
    }

    val SecondTextButtonStyle: @Composable RowScope.() -> Unit = {
        Text(stringResource(2132017426))
    }
}
