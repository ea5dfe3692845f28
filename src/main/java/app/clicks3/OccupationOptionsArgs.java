/*
 * Reads the "occupationOptions" Serializable from a Bundle, or null when the key is absent.
 */
package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;

public final class OccupationOptionsArgs {
  public static Serializable getOccupationOptions(Bundle source) {
    return source.getSerializable("occupationOptions", Serializable.class);
  }
}
