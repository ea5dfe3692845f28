package app.dashboard;

/**
 * Marks the fragment component that SendAllDialog is attached to; the dialog has no injected
 * fields.
 */
public interface DashboardFragmentInjector {
}
