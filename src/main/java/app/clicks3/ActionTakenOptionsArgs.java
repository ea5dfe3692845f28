/*
 * Reads the Serializable stored under "actionTakenOptions" from a Bundle, or null when the key is
 * absent.
 */
package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;

public final class ActionTakenOptionsArgs {
  public static Serializable getActionTakenOptions(Bundle source) {
    return source.getSerializable("actionTakenOptions", Serializable.class);
  }
}
