/*
 * Reads the Serializable stored under "categoryOptions" from a Bundle, or null when the key is
 * absent.
 */
package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;

public final class CategoryOptionsArgs {
  public static Serializable getCategoryOptions(Bundle source) {
    return source.getSerializable("categoryOptions", Serializable.class);
  }
}
