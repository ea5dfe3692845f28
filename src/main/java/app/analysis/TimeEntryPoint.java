package app.analysis;

/**
 * Declares no members of its own; everything comes from ComposerResult.LoaderEntryPoint.
 */
public interface TimeEntryPoint extends ComposerResult.LoaderEntryPoint {
}
