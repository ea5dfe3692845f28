/*
 * Final class overriding the equals and hashCode it inherits from Object.
 */
package app.parcel2;

public final class ValueKeyTwo
{
	@Override public final boolean equals(final Object other) {
		throw null;
	}

	@Override public final int hashCode() {
		throw null;
	}
}
