package app.chat.ui2;

/**
 * Message helper of the callers' error paths: the prefix followed by the value.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /**
     * A new random UUID as text; the argument is the message of the callers' null check and is
     * not used.
     */
    public static String createUuid(String message) {
        return java.util.UUID.randomUUID().toString();
    }
}
