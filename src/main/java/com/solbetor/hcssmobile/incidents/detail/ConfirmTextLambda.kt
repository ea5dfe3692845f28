/*
 * Shows the delete confirmation text through a stored composable lambda unless the composer can
 * skip.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.solbetor.hcssmobile.R

object ConfirmTextLambda : Function2<Composer, Int, Unit> {
    /** The delete dialog's question, run below with the composer this lambda is given. */
    private val text: @Composable () -> Unit = { Text(stringResource(R.string.incident_delete_confirmation)) }

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits equal 2 and the composer is skipping, skipToGroupEnd keeps the
        // previous output instead of calling the text.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (text as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
