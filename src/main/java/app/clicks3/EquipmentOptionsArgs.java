package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;

public final class EquipmentOptionsArgs {
  /**
   * Returns null when the key is absent; Serializable.class matches any stored value.
   */
  public static Serializable getEquipmentOptions(Bundle source) {
    return source.getSerializable("equipmentOptions", Serializable.class);
  }
}
