package util;

/**
 * Ends a toString: appends the last value and the closing text, and returns the built string.
 */
public final class CollectionFormatter {
    private CollectionFormatter() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
