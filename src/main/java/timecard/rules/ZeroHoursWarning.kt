package timecard.rules

import app.timecard.TimeCardEntryMap
import app.timecard.data.RuleBase
import app.timecard.data.ValidationResultSet
import app.timecard.data.ValidationResults
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning

class ZeroHoursWarning(warning: TimeCardWarning) : RuleBase(warning) {

	/**
	 * For quantities without time, flags the entries of metered resources that carry subsistence,
	 * and the metered resources that are per diem or have fuel.
	 */
	override fun validate(entryMap: TimeCardEntryMap): ValidationResultSet {
		val validationResults = ValidationResults.empty()
		for (quantity in entryMap.timeCardQuantities) {
			// Only quantities whose entries total exactly 0.0 hours are checked.
			if (entryMap.quantities.filter { it.jobId == quantity.costCodeId }.sumOf { it.grandTotal } != 0.0) continue
			for (resource in entryMap.cyroLiaResources) {
				if (!resource.hasEmployee()) continue
				val entry = entryMap.findByIds(quantity.costCodeId, resource.position.toLong())
				// A resource without subsistence counts as 0.0.
				val subsistence: Double = if(resource.subsistence != null) resource.subsistence!! else 0.0
				if (entry != null
                            && subsistence > 0.0
						&& entry.grandTotal > 0.0
				) {
                    validationResults.addTimeCardEntryError(entry, warning)
				}
                // A null fuelAmount counts as 0. This check runs for each zero-time quantity
                // regardless of the entry lookup, so the same resource can be passed once per such
                // quantity.
                if ((resource.isPerDiem) || (if(resource.fuelAmount != null) resource.fuelAmount!! else 0.0) > 0) {
                    validationResults.addResourceError(resource, warning)
                }
			}
		}
		return validationResults
	}
}
