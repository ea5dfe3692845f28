package app.analysis;

/**
 * Declares no members of its own; everything comes from JobListLoader.JobListEntryPoint.
 */
public interface JobEntryPoint extends JobListLoader.JobListEntryPoint {
}
