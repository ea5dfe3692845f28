/*
 * Holds a recorded form together with its form, stored as a Feature.
 */
package app.form

import app.model3.Feature

data class RecordedFormWithForm(
    val recordedForm: app.model3.RecordedForm,
    val form: Feature
) {
}
