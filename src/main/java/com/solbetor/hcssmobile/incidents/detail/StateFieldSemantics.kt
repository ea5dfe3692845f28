/*
 * Semantics block that tags the node it is applied to with "state_field", so UI tests can look it
 * up.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class StateFieldSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.testTag = "state_field"
    }
}
