/*
 * Declares no methods, so implementing it adds no behavior to a class.
 */
package app.chat5;

public interface ChatMarker {

}
