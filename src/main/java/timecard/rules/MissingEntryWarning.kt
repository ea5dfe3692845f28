package timecard.rules

import app.timecard.TimeCardEntryMap
import app.timecard.data.RuleBase
import app.timecard.data.ValidationResultSet
import app.timecard.data.ValidationResults
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning

class MissingEntryWarning(warning: TimeCardWarning) : RuleBase(warning) {

	/**
	 * Flags each quantity that has no note, no tag and no time card entries for its cost code.
	 */
	override fun validate(entryMap: TimeCardEntryMap): ValidationResultSet {

		val validationResults = ValidationResults.empty()
		for (quantity in entryMap.timeCardQuantities) {
            // A quantity with a non-blank note or a non-blank tag is never flagged.
            if(!quantity.advNote.isNullOrBlank())
                continue
            if(!quantity.tagGuid.isNullOrBlank())
                continue
			// The quantity's cost code id is the key passed to filterByResourceId. Only an empty
			// result flags the quantity.
			if (entryMap.filterByResourceId(quantity.costCodeId).isEmpty()) {
				validationResults.addQuantityError(quantity, warning)
			}
		}

		return validationResults
	}
}
