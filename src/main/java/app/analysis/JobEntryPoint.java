package app.analysis;

/**
 * Declares no members of its own; everything comes from EmployeeDeleteFactory.LoaderEntryPoint.
 */
public interface JobEntryPoint extends EmployeeDeleteFactory.LoaderEntryPoint {
}
