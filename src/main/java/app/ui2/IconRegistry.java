/*
 * Icon lookup by string key; listing and building need a Composer, while contains does not.
 */
package app.ui2;

import T0.Composer;

import java.util.LinkedHashMap;

public interface IconRegistry {

    LinkedHashMap all(Composer composer);

    EquipmentList build(String key, Composer composer);

    boolean contains(String key);
}
