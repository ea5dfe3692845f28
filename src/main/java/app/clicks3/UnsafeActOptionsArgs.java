package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;

public final class UnsafeActOptionsArgs {
  /**
   * Returns null when the key is absent; Serializable.class matches any stored value.
   */
  public static Serializable getUnsafeActOptions(Bundle source) {
    return source.getSerializable("unsafeActOptions", Serializable.class);
  }
}
