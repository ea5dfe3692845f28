package app.crash.analytics;

import android.os.Bundle;

/** Receives analytics logging events, and name of event as String. */
public interface AnalyticsListener {

  /**
   * Called when an analytics event has been logged.
   *
   * @param origin name of the logged event
   * @param extras event parameters
   */
  void onEvent(String origin, Bundle extras);
}
