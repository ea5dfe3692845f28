package app.analysis;

/**
 * Declares no members of its own; everything comes from CrashlyticsCore.LoaderEntryPoint.
 */
public interface ScheduleEntryPoint extends CrashlyticsCore.LoaderEntryPoint {
}
