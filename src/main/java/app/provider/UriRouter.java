package app.provider;

import android.content.UriMatcher;
import android.net.Uri;
import android.util.SparseArray;

public final class UriRouter<T extends UriRoute> {

  public final String authority;
  public final UriMatcher uriMatcher;
  public final SparseArray<T> codeToRoute = new SparseArray<>();

  /**
   * Helps resolve URI route and its associated logic
   *
   * @param authority of the ContentProvider
   * @param enumClass representing each {@link UriRoute} available
   */
  public UriRouter(String authority, Class<T> enumClass) {
    this.authority = authority;
    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    // enumClass must be an enum class.
    for (T route : enumClass.getEnumConstants()) {
      uriMatcher.addURI(this.authority, route.path(), route.code());
    }
    // If two routes share a code, the later constant replaces the earlier here.
    for (T route : enumClass.getEnumConstants()) {
      codeToRoute.put(route.code(), route);
    }
  }

  /**
   * Using the UriMatcher assigned to this UriRouter instance, resolves uri to its UriRoute.
   *
   * @param uri to resolve
   * @return the route registered for the matched code
   */
  public final T resolve(Uri uri) {
    // A URI that matches no path gives UriMatcher.NO_MATCH, which normally has no route.
    final int uriCode = uriMatcher.match(uri);
    try {
      final T router = codeToRoute.get(uriCode);
      if (router == null) {
        // This message is replaced by the catch below.
        throw new UnsupportedOperationException("Unknown uri with code " + uriCode);
      }
      return router;
    } catch (UnsupportedOperationException ex) {
      throw new UnsupportedOperationException("Unknown uri " + uri);
    }
  }
}
