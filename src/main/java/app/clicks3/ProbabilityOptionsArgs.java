/*
 * Reads the "probabilityOptions" Serializable from a Bundle, or null when the key is absent.
 */
package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;

public final class ProbabilityOptionsArgs {
  public static Serializable getProbabilityOptions(Bundle source) {
    return source.getSerializable("probabilityOptions", Serializable.class);
  }
}
