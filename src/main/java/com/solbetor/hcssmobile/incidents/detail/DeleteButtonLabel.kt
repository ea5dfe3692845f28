package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.solbetor.hcssmobile.R

object DeleteButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    /** The Delete label, run below with the composer this lambda is given. */
    private val deleteLabel: @Composable () -> Unit = { Text(stringResource(R.string.delete)) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // The same skip test as the Go and Cancel labels.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (deleteLabel as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
