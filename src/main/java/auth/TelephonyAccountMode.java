/*
 * Enumerates three telephony account modes, each pairing a string value with an ACR value, and
 * builds a map from value string back to mode when the class loads.
 */
package auth;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum TelephonyAccountMode {
    DISALLOWED("DISALLOWED", null),
    ENABLED_AS_SECONDARY("ENABLED_AS_SECONDARY", "am:tel"),
    ENABLED_AS_PRIMARY("ENABLED_AS_PRIMARY", "am:tel:def");

    public static final Companion Companion = new Companion();
    /**
     * Keyed by value in declaration order, so valueMap.get("ENABLED_AS_SECONDARY") yields
     * ENABLED_AS_SECONDARY, and an unknown string yields null.
     */
    public static final LinkedHashMap<String, TelephonyAccountMode> valueMap;
    /**
     * Null for DISALLOWED, so callers must handle a missing ACR value.
     */
    public final String acrValue;
    public final String value;

    static {
        // Lookup of the modes by their value
        TelephonyAccountMode[] modes = values();
        int capacity = MapsKt.mapCapacity(modes.length);
        // The capacity is never below 16, whatever mapCapacity returns for the three modes.
        LinkedHashMap<String, TelephonyAccountMode> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (TelephonyAccountMode mode : modes) {
            map.put(mode.value, mode);
        }
        valueMap = map;
    }

    TelephonyAccountMode(String value, String acrValue) {
        this.value = value;
        this.acrValue = acrValue;
    }

    /**
     * Returns the shared map itself, so a change made through it is seen by every caller.
     */
    public static final Map<String, TelephonyAccountMode> access$getMap$cp() {
        return valueMap;
    }

    public final String getAcrValue() {
        return this.acrValue;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
    }
}
