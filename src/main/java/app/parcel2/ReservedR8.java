/*
 * An empty final class with no fields or methods.
 */
package app.parcel2;

public final class ReservedR8 {
}
