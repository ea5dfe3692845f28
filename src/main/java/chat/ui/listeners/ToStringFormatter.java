package chat.ui.listeners;

/**
 * Ends a toString: appends the last value and the closing character, and returns the built string.
 */
public final class ToStringFormatter {
    private ToStringFormatter() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, char tail) {
        return builder.append(value).append(tail).toString();
    }
}
