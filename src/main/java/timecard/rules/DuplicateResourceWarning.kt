/*
 * Flags employee resources that lack both opening and closing times; only the first employee
 * resource checked for each startTime is considered.
 */
package timecard.rules

import app.timecard.TimeCardEntryMap
import app.timecard.data.RuleBase
import app.timecard.data.ValidationResultSet
import app.timecard.data.ValidationResults
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning

class DuplicateResourceWarning(warning: TimeCardWarning) : RuleBase(warning) {

	override fun validate(entryMap: TimeCardEntryMap): ValidationResultSet {
		val validationResults = ValidationResults.empty()
		// Holds start times already checked; a later employee resource with the same startTime is
		// skipped.
		val startTimes = HashSet<Long>()
		for (resource in entryMap.cyroLiaResources) {
			val duplicate = startTimes.contains(resource.startTime)
			// Resources without an employee are neither checked nor recorded.
			if (resource.hasEmployee() && !duplicate) {
				val missingOpeningTimes =
					!resource.isMealOneWorkedThrough && (resource.startTime == 0L || resource.mealTwoStartTime == 0L)
				val missingClosingTimes =
					!resource.isMealTwoWorkedThrough && (resource.mealOneStartTime == 0L || resource.mealOneEndTime == 0L)
				if (missingOpeningTimes && missingClosingTimes) {
					validationResults.addResourceError(resource, warning)
				}
				startTimes.add(resource.startTime)
			}
		}
		return validationResults
	}
}
