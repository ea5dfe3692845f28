/*
 * Empty generic interface: declares a type parameter and no methods.
 */
package app.markers;

public interface TypedMarker<T> {
}
