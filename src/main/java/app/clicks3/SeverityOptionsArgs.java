package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;

public final class SeverityOptionsArgs {
  /**
   * Returns null when the key is absent; Serializable.class matches any value.
   */
  public static Serializable getSeverityOptions(Bundle source) {
    return source.getSerializable("severityOptions", Serializable.class);
  }
}
