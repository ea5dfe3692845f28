package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Single shared lambdas for the Go and Cancel button labels, each keyed by a fixed group id.
 */
object IncidentDetailComposables2 {
    @JvmField
    val textButtonLambdaOne: ComposableLambda = composableLambdaInstance(-1490370054, false, TextButtonContentOne)

    @JvmField
    val textButtonLambdaTwo: ComposableLambda = composableLambdaInstance(-1418292419, false, TextButtonContentTwo)
}
