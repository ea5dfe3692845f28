/*
 * Button row content that shows the Go string. It is kept as a single object, so the same lambda
 * instance is always reused.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.solbetor.hcssmobile.R

object TextButtonContentOne : Function3<RowScope, Composer, Int, Unit> {
    /** The Go label, run below with the composer this lambda is given. */
    private val goLabel: @Composable () -> Unit = { Text(stringResource(R.string.go)) }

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
            (goLabel as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
