package strings;

/**
 * Appends two strings to a builder that may already hold a prefix, and returns the text.
 */
public final class StringAppender {

    private StringAppender() {
    }

    public static String append(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
