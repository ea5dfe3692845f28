package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.chat.ui2.ChatUiHelpers
import com.solbetor.hcssmobile.R

object TextButtonContentOne : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips when bit 4 is set and bit 0 is clear, meaning the row scope is unchanged, and the
        // composer is skipping.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(ChatUiHelpers.stringResource(composer, R.string.go), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
