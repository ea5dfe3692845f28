/*
 * Single-entry drawable state sets; the disabled set holds the negated enabled value, which a
 * state list matches when that state is absent.
 */
package app.annot;

public final class DrawableStates {
    public static final int[] stateSelected = new int[]{16842913};
    public static final int[] statePressed = new int[]{16842919};
    public static final int[] stateHovered = new int[]{16843623};
    public static final int[] stateEnabled = new int[]{16842910};
    public static final int[] stateDisabled = new int[]{-16842910};
}
