package app.util;

/**
 * Joins a message and the text built after it.
 */
public final class EquipmentList {
    private EquipmentList() {
    }

    public static String concatMessage(String message, StringBuilder builder) {
        return message + builder;
    }
}
