/*
 * Returns a new empty LinkedHashMap for kind 0 once the argument is checked to be a Long. Any
 * other kind sets a test tag on a Compose semantics receiver.
 */
package com.solbetor.hcssmobile.forms.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class MapOrSemanticsFunction(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // kind is fixed at construction. An argument of the wrong type throws ClassCastException
        // in either branch.
        return when (kind) {
            0 -> {
                p1 as Long
                LinkedHashMap<Any, Any>()
            }

            else -> {
                (p1 as SemanticsPropertyReceiver).testTag = "addPhotoFromCamera_button"
                Unit
            }
        }
    }
}
