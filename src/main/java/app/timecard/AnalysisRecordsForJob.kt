/*
 * Groups one job with its analysis records and computes six totals over them.
 */
package app.timecard

import app.model3.CodedEntity
import com.solbetor.hcssmobile.ixnotia.api.models.AnalysisRecord

data class AnalysisRecordsForJob(
    val job: CodedEntity,
    val records: List<AnalysisRecord>
) {
    /**
     * Each total sums one record field once, at construction; an empty list gives zero.
     */
    val firstTotal = records.sumOf { it.budgetQuantity }
    val secondTotal = records.sumOf { it.actualQuantity }

    val thirdTotal = records.sumOf { it.percentComplete }
    val fourthTotal = records.sumOf { it.expectedValue }
    val fifthTotal = records.sumOf { it.actualValue }
    val sixthTotal = records.sumOf { it.variance }
}
