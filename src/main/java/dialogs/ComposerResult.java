package dialogs;

/**
 * Marks the fragment component that SelectSentJhaDialog is attached to; the dialog has no
 * injected fields.
 */
public interface ComposerResult {
}
