package com.solbetor.hcssmobile.businessobjects

import java.io.Serializable

/**
 * A near-miss dropdown choice: the option's row id (0 while nothing is picked), its guid and its
 * label.
 */
data class SelectedOption(
    val id: Int = 0,
    val externalId: String = "",
    val name: String? = null
) : Serializable
