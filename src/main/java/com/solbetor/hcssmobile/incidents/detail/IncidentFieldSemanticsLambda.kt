/*
 * With value 0 it only casts the argument to String, throwing if it is not one. Any other value
 * sets the "postal_code_field" test tag.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class IncidentFieldSemanticsLambda(private val value: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (value) {
            0 -> {
                p0 as String
            }
            else -> {
                val semantics = p0 as SemanticsPropertyReceiver
                semantics.testTag = "postal_code_field"
            }
        }
    }
}
