package app.analysis;

/**
 * Declares no members of its own; everything comes from JobSummaryLoader.JobSummaryEntryPoint.
 */
public interface ScheduleEntryPoint extends JobSummaryLoader.JobSummaryEntryPoint {
}
