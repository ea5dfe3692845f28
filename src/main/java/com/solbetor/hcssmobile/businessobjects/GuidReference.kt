package com.solbetor.hcssmobile.businessobjects

import selection.SelectorItem
import java.io.Serializable

class GuidReference(
    val index: Int,
    val guid: String,
    val label: String?
): Serializable, SelectorItem  {
    /**
     * Defaults to index 0, an empty guid and no label. displayText then returns "".
     */
    constructor() : this(0, "", null)

    override fun displayText(): String {
        return this.label ?: ""
    }
}
