package app.timecard

import app.model3.CodedEntity
import com.solbetor.hcssmobile.ixnotia.api.models.AnalysisRecord

/**
 * Totals live in the class body, so equals, hashCode and copy compare only job and records.
 */
data class AnalysisRecordsForJob(
    val job: CodedEntity,
    val records: List<AnalysisRecord>
) {
    /**
     * Totals are computed once, when the object is built; an empty record list gives zero for each
     * total.
     */
    val firstTotal = records.sumOf { it.getBudgetQuantity() }
    val secondTotal = records.sumOf { it.getActualQuantity() }

    val thirdTotal = records.sumOf { it.getPercentComplete() }
    val fourthTotal = records.sumOf { it.getExpectedValue() }
    val fifthTotal = records.sumOf { it.getActualValue() }
    val sixthTotal = records.sumOf { it.getVariance() }
}
