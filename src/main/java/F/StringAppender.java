package F;

/**
 * Ends a toString: appends the last value and the closing text, and returns the built string.
 */
public final class StringAppender {
    private StringAppender() {
    }

    public static String appendAndBuild(Object value, String tail, StringBuilder builder) {
        return builder.append(value).append(tail).toString();
    }
}
