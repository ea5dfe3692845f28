package app.trace;

/**
 * Filters the elements of a stack trace.
 */
public interface StackTraceFilter {

    /**
     * Returns the elements of the given stack trace that the filter keeps.
     */
    StackTraceElement[] filter(StackTraceElement[] stackTrace);

}
