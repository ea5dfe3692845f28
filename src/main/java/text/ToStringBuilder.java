package text;

/**
 * Ends a toString: appends the last value and the closing character, and returns the built string.
 */
public final class ToStringBuilder {
    private ToStringBuilder() {
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, char tail) {
        return builder.append(value).append(tail).toString();
    }
}
