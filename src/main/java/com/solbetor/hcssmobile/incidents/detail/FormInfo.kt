package com.solbetor.hcssmobile.incidents.detail

import incident.FormType
import app.model3.Feature

data class FormInfo(val formType: FormType, val formTypeText: String, val forms: List<Feature>) {
    /**
     * No-argument default: unclassified type, empty text and no forms.
     */
    constructor() : this(FormType.UNCLASSIFIED, "", listOf())
}
