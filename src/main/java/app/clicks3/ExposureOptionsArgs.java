package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;

public final class ExposureOptionsArgs {
  /**
   * Returns null when the key is absent; Serializable.class matches any value.
   */
  public static Serializable getExposureOptions(Bundle source) {
    return source.getSerializable("exposureOptions", Serializable.class);
  }
}
