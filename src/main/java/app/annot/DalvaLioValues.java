/*
 * Mutable holder for a fill flag, an x/y offset and a hidden flag.
 */
package app.annot;

public final class DalvaLioValues {
    public boolean filled;
    public float offsetX;
    public float offsetY;
    public boolean hidden;
}
