package app.injection;

/**
 * Marks the activity component that IncidentActivity is attached to; the activity has no
 * injected fields.
 */
public interface ActivityInjector {
}
