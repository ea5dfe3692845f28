package com.solbetor.hcssmobile.businessobjects

import selection.SelectorItem
import java.io.Serializable

class SelectedOption(
    val id: Int,
    val externalId: String,
    val name: String?
): Serializable, SelectorItem  {
    /**
     * Defaults to id 0, an empty guid and no name. displayText then returns "".
     */
    constructor() : this(0, "", null)

    override fun displayText(): String {
        return this.name ?: ""
    }
}
