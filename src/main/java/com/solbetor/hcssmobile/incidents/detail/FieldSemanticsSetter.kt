/*
 * Sets a semantics test tag chosen by kind: 0 tags the description field, and any other value tags
 * the city field.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class FieldSemanticsSetter(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(it: SemanticsPropertyReceiver) {
    when (kind) {
      0 -> it.testTag = "description_field"
      else -> it.testTag = "city_field"
    }
  }
}
