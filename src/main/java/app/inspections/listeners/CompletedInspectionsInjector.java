package app.inspections.listeners;

/**
 * Marks the fragment component that CompletedInspectionsFragment is attached to; the fragment has
 * no injected fields.
 */
public interface CompletedInspectionsInjector {
}
