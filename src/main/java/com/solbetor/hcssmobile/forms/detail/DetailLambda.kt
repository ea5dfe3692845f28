package com.solbetor.hcssmobile.forms.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Shared body for several small lambdas, selected by kind.
class DetailLambda(val kind: Int) :
    Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        // Kind 0 returns a new empty list; any other kind passes the receiver with a fixed string
        // to K1.A_2.j and returns Unit.
        return when (kind) {
            0 -> ArrayList<Any?>()
            1 -> {
                K1.A_2.j(value as SemanticsPropertyReceiver, "addPhotoFromGallery_button")
                Unit
            }
            else -> {
                K1.A_2.j(value as SemanticsPropertyReceiver, "time_field")
                Unit
            }
        }
    }
}
