/*
 * Sets the semantics test tag to "address", the index, then "_field"; for example index 2 gives
 * "address2_field".
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class AddressFieldSemanticsLambda(private val i: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p0: SemanticsPropertyReceiver) {
        val metaClass = p0
        metaClass.testTag = "address" + i + "_field"
    }
}
