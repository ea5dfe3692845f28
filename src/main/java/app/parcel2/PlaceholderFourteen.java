/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package app.parcel2;

public final class PlaceholderFourteen {}
