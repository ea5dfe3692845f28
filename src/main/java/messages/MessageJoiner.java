package messages;

/**
 * Joins a message and the text built after it.
 */
public final class MessageJoiner {
    private MessageJoiner() {
    }

    public static String join(String message, StringBuilder builder) {
        return message + builder;
    }
}
