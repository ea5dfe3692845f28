/*
 * Button row content that shows the Cancel string. It is kept as a single object, so the same
 * lambda instance is always reused.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.solbetor.hcssmobile.R

object TextButtonContentTwo : Function3<RowScope, Composer, Int, Unit> {
    /** The Cancel label, run below with the composer this lambda is given. */
    private val cancelLabel: @Composable () -> Unit = { Text(stringResource(R.string.cancel)) }

    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when bit 4 of changed is set, bit 0 is clear and the composer is skipping;
        // the row scope is never checked.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (cancelLabel as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
