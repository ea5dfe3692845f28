/*
 * Overrides equals and hashCode, and each throws a NullPointerException when called.
 */
package app.parcel2;

public final class ObjectEquality {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
