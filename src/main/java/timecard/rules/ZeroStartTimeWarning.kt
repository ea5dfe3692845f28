package timecard.rules

import app.timecard.TimeCardEntryMap
import app.timecard.data.RuleBase
import app.timecard.data.ValidationResultSet
import app.timecard.data.ValidationResults
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning

class ZeroStartTimeWarning(warning: TimeCardWarning) : RuleBase(warning)  {

    override fun validate(entryMap: TimeCardEntryMap) : ValidationResultSet {

        val validationResults = ValidationResults.empty()
        // Each resource is checked on its own. It is flagged when hasEquipment() holds and
        // mealTwoEndTime is exactly 0L.
        entryMap.cyroLiaResources.forEach { resource ->
            if(resource.hasEquipment() && resource.mealTwoEndTime == 0L){
                validationResults.addResourceError(resource, warning)
            }
        }
        return validationResults
    }
}
