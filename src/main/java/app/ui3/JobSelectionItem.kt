/*
 * A job entry whose ordering and display label both switch on showCodeFirst.
 */
package app.ui3

data class JobSelectionItem(
	val id: Long,
	val code: String,
	val description: String,
) : Comparable<JobSelectionItem> {
	/**
	 * It is declared outside the constructor, so equals, hashCode and copy leave it out.
	 */
	@JvmField
	var showCodeFirst: Boolean = false

	/**
	 * The key order comes from this item's flag alone, and the other item's flag is ignored.
	 */
	override fun compareTo(other: JobSelectionItem): Int {
		return compareValuesBy(
			this,
			other,
			{ if (showCodeFirst) it.code else it.description },
			{ if (showCodeFirst) it.description else it.code }
		)
	}

	val displayLabel: String
		get() {
			return if (showCodeFirst) {
				"$code ($description)"
			} else {
				"$description ($code)"
			}
		}
}
