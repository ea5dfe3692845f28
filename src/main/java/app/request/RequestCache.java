/*
 * Keeps a response callback as its source, next to a map of entries that starts empty when
 * constructed.
 */
package app.request;

import app.callback.Callback;
import app.response.Response;

import android.content.Context;

import java.util.HashMap;

public final class RequestCache {

  public final Callback<Response> source;
  public final HashMap entries;

  public RequestCache(Context context, Callback<Response> callback) {
    this.source = callback;
    this.entries = new HashMap();
  }
}
