package app.inspections.listeners;

/**
 * Entry point for CompletedInspectionsFragment instances; the fragment has no injected members, so
 * the component only has to implement it.
 */
public interface CompletedInspectionsInjector {
}
