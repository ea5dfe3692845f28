package app.fonts;

/**
 * What a FontStyler applies a font to and resets.
 */
public interface FontTarget {
}
