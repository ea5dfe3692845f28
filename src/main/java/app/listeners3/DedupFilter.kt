/*
 * A ViewModel that reports whether a code string is already known.
 */
package app.listeners3

import app.timecard.TimeCardQuantityEntry

class DedupFilter(val preferencesHolder: PreferencesHolder) : androidx.lifecycle.ViewModel() {

    var items: ArrayList<TimeCardQuantityEntry>? = null
    val seenValues = LinkedHashSet<String>()

    /**
     * Returns true for a value in seenValues or matching any item's code; a null or empty items
     * list gives false. Nothing is added to seenValues.
     */
    fun isKnown(value: String): Boolean {
        return if (!seenValues.contains(value)) {
            val itemsLocal = items
            if (!itemsLocal.isNullOrEmpty()) {
                itemsLocal.any { it.code == value }
            } else {
                false
            }
        } else {
            true
        }
    }
}
