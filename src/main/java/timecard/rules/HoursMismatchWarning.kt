/*
 * Flags each employee resource whose entry hours differ from its elapsed time minus its worked
 * time by more than one minute. Only the first employee resource for each start time is checked.
 */
package timecard.rules

import app.timecard.TimeCardEntryMap
import app.timecard.data.RuleBase
import app.timecard.data.ValidationResultSet
import app.timecard.data.ValidationResults
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning

class HoursMismatchWarning(warning: TimeCardWarning) : RuleBase(warning) {
	override fun validate(entryMap: TimeCardEntryMap): ValidationResultSet {
		// tolerance of one minute, in milliseconds
		val allowedVariance = 60000

		val validationResults = ValidationResults.empty()

		// If two resources share a position, the later one's startTime wins.
		val positionStartTimeMap = entryMap.cyroLiaResources.associate { it.position.toLong() to it.startTime }

		val resources = entryMap.cyroLiaResources
			.filter { it.hasEmployee() }
			.distinctBy { it.startTime }

		resources.forEach { resource ->
			//sum entries that used the quantities with this resources position
			val filtered = entryMap.quantities
				.filter { positionStartTimeMap[it.costCodeId] == resource.startTime }
				.sumOf { it.grandTotal }
			// Hours become milliseconds, for example 8.0 hours gives 28,800,000.
			val entryTotal = (filtered * 3600000.0).toLong()

			val sum = resource.elapsedDuration - resource.workedDuration
			val sumP = sum + allowedVariance
			val sumM = sum - allowedVariance
			// With a reference of 28,800,000, totals from 28,740,000 to 28,860,000 pass.
			if (entryTotal > sumP || entryTotal < sumM) {
				validationResults.addResourceError(resource, warning)
			}
		}
		return validationResults
	}
}
