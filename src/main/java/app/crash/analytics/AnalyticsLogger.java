package app.crash.analytics;

import android.os.Bundle;

/** Sends logging events */
public interface AnalyticsLogger {

  /** Log {@code event} to the corresponding backend. */
  void log(Bundle event);
}
