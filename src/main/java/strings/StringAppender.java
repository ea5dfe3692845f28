package strings;

/**
 * Appends a value and a tail to a builder that may already hold a prefix, and returns the text.
 */
public final class StringAppender {

    private StringAppender() {
    }

    public static String append(Object value, Object tail, StringBuilder builder) {
        return builder.append(value).append(tail).toString();
    }
}
