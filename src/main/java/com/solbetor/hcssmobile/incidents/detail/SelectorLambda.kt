package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.forms.FormWithSections

class SelectorLambda (val x: Int) : (Any?) -> Any? {
    /**
     * Any x other than 0 needs a FormWithSections, or the cast throws. A null form name gives
     * null.
     */
    override fun invoke(value: Any?): Any? {
        return when (x) {
            // Test tag of the contact info tab
            0 -> {
                (value as SemanticsPropertyReceiver).testTag = "contactInfo_tab"
                Unit
            }
            // Lower-cased name of the form
            else -> (value as FormWithSections).form.name?.lowercase()
        }
    }
}
