/*
 * Reads the "unsafeConditionsOptions" Serializable from a Bundle, or null when the key is absent.
 */
package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;

public final class UnsafeConditionsOptionsArgs {
  public static Serializable getUnsafeConditionsOptions(Bundle source) {
    return source.getSerializable("unsafeConditionsOptions", Serializable.class);
  }
}
