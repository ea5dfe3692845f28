/*
 * An interface that declares no methods or constants.
 */
package app.parcel2;

public interface MarkerInterfaceT8 {
}
