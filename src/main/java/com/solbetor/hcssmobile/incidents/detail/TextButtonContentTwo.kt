package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.chat.ui2.ChatUiHelpers
import com.solbetor.hcssmobile.R

object TextButtonContentTwo : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // The same skip test as the Go label: row scope unchanged, no forced recomposition, and
        // the composer is skipping.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(ChatUiHelpers.stringResource(composer, R.string.cancel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
