/*
 * One class backs two lambdas: id 0 sets the delete_button test tag on a semantics receiver, and
 * every other id returns the key of an IncidentDetail.Item.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import incidentstate.IncidentDetail

/** Shared body of two small lambdas, selected by [id]. */
class IncidentDetailSemanticsLambda(@JvmField val id: Int) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        when (id) {
            0 -> {
                (argument as SemanticsPropertyReceiver).testTag = "delete_button"
                return Unit
            }
            else -> {
                // A non-Item argument here throws ClassCastException.
                val item = argument as IncidentDetail.Item
                return item.key
            }
        }
    }
}
