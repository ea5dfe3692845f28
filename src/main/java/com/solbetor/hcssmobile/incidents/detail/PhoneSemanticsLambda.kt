/*
 * Marks the person-in-charge phone field with a test tag for UI tests.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val PhoneSemanticsLambda: SemanticsPropertyReceiver.() -> Unit = {
    testTag = "personInChargePhone_field"
}
