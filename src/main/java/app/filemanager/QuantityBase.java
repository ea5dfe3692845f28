package app.filemanager;

/**
 * Marks the activity component that ComposeTestActivity is attached to; the activity has no
 * injected fields.
 */
public interface QuantityBase {
}
