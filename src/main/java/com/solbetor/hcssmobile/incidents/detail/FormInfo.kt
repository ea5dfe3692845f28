/*
 * Groups an incident category, its label and its features, and the no-argument form gives
 * UNCLASSIFIED with empty text.
 */
package com.solbetor.hcssmobile.incidents.detail

import incident.IncidentCategory
import app.model3.Feature

data class FormInfo(val formType: IncidentCategory, val formTypeText: String, val forms: List<Feature>) {
    constructor() : this(IncidentCategory.UNCLASSIFIED, "", listOf())
}
