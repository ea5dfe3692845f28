package strings;

/**
 * Ends a toString: appends the last value and the closing text, and returns the built string.
 */
public final class BuilderFinisher {
    private BuilderFinisher() {
    }

    public static String finish(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
