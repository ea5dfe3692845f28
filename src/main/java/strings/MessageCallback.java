package strings;

/**
 * Joins three strings into one.
 */
public final class MessageCallback {
    private MessageCallback() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
