package strings;

/**
 * Appends values to a builder that may already hold a prefix, and returns the text.
 */
public final class StringAppender {

    private StringAppender() {
    }

    public static String append(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendAndBuild(Object value, String tail, StringBuilder builder) {
        return builder.append(value).append(tail).toString();
    }
}
