/*
 * Marks the person-most-familiar email field with a test tag for UI tests.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val EmailSemanticsLambda: SemanticsPropertyReceiver.() -> Unit = {
    testTag = "personMostFamiliarEmail_field"
}
