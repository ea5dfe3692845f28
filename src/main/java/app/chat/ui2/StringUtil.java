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
}
