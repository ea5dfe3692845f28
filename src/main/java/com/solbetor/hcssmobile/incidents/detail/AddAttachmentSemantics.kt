/*
 * Semantics block that sets the test tag "addAttachment_button" on the node it is applied to, so
 * UI tests can find it.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class AddAttachmentSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.testTag = "addAttachment_button"
    }
}
