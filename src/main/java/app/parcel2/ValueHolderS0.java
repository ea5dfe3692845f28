/*
 * A final class with no fields that overrides equals and hashCode.
 */
package app.parcel2;

public final class ValueHolderS0 {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
