/*
 * Pairs a URI path pattern with the integer code reported when it matches.
 */
package app.provider;

public interface UriRoute {

  String path();

  int code();
}
