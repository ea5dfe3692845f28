/*
 * Sets a semantics test tag chosen by kind: 0 tags the location field, and any other value tags
 * the country field.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class LocationSemanticsSetter(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(it: SemanticsPropertyReceiver) {
    when (kind) {
      0 -> it.testTag = "location_field"
      else -> it.testTag = "country_field"
    }
  }
}
