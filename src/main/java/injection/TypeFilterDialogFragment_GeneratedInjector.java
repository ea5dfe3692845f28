package injection;

/**
 * Marks the fragment component that TypeFilterDialogFragment is attached to; the dialog has no
 * injected fields.
 */
public interface TypeFilterDialogFragment_GeneratedInjector {
}
