/*
 * Abstract code, description and timestamp value. Its toString shows the code followed by the
 * description in parentheses, e.g. "A1 (Concrete)", and omits the timestamp.
 */
package model;

public abstract class CodeDescription {
    public abstract String getCode();

    public abstract String getDescription();

    public abstract long getTimestamp();

    @Override
    public final String toString() {
        return String.format("%1$s (%2$s)", this.getCode(), this.getDescription());
    }
}
