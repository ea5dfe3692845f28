package app.analysis;

/**
 * Declares no members of its own; everything comes from JobSummaryByGuidLoader.SummaryEntryPoint.
 */
public interface TimeEntryPoint extends JobSummaryByGuidLoader.SummaryEntryPoint {
}
