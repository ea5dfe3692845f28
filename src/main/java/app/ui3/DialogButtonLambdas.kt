/*
 * Reusable composable lambdas for dialog slots: confirm and cancel labels typed as RowScope
 * content for button rows, and input contents that render InputField with an empty value and
 * callbacks that do nothing.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val strongButtonLabel: @Composable RowScope.() -> Unit =
    @Composable {
        Text(text = stringResource(R.string.txt_confirm))
    }
internal val plainButtonLabel: @Composable RowScope.() -> Unit =
    @Composable {
        Text(text = stringResource(R.string.txt_cancel))
    }
internal val emptyInputContent: @Composable () -> Unit =
    @Composable {
        InputField("", {}, {})
    }
/**
 * Renders exactly what emptyInputContent renders, so the two can be swapped.
 */
internal val blankInputContent: @Composable () -> Unit =
    @Composable {
        InputField("", {}, {})
    }
