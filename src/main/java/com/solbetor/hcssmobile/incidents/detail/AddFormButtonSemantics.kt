/*
 * Implements a semantics block as a plain function object that sets only a fixed test tag on the
 * receiver it is given.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics of the add form button.
 */
class AddFormButtonSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "addForm_button"
    }
}
