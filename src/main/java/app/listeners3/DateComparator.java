/*
 * Comparator that sorts analysis records in ascending order of the last-modified time of each
 * record's job.
 */
package app.listeners3;

import app.timecard.AnalysisRecordsForJob;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders analysis records by their job date using ComparisonsKt.compare.
 */
public final class DateComparator<T> implements Comparator<AnalysisRecordsForJob> {
    @Override // java.util.Comparator
    public final int compare(AnalysisRecordsForJob analysisRecordsForJob, AnalysisRecordsForJob analysisRecordsForJob2) {
        // compareValues puts a null time before any non-null one, so records whose job has no time
        // sort first.
        return ComparisonsKt.compareValues(analysisRecordsForJob.getJob().getLastModifiedTime(), analysisRecordsForJob2.getJob().getLastModifiedTime());
    }
}
