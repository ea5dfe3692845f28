package com.solbetor.hcssmobile.businessobjects

import java.io.Serializable

/**
 * A near-miss ACIG choice (occupation, category, life-saving commitment): the option's row id (0
 * while nothing is picked), its value (0 for none) and its label.
 */
data class SelectedSafetyOption(
    val id: Int = 0,
    val externalId: Int = 0,
    val name: String? = null
) : Serializable
