/*
 * Acts as one function object whose constructor kind fixes its behaviour: kind 0 returns a fresh
 * empty list, and any other kind sets a UI test tag.
 */
package com.solbetor.hcssmobile.forms.detail

import androidx.compose.ui.semantics.testTag

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Shared body for several small lambdas, selected by kind.
class DetailLambda(val kind: Int) :
    Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> ArrayList<Any?>()
            1 -> {
                (value as SemanticsPropertyReceiver).testTag = "addPhotoFromGallery_button"
                Unit
            }
            else -> {
                (value as SemanticsPropertyReceiver).testTag = "time_field"
                Unit
            }
        }
    }
}
