package strings;

/**
 * Ends a toString() builder: appends an int field's value and the closing text.
 */
public final class IntFieldStringHelper {

    private IntFieldStringHelper() {
    }

    public static String a(String suffix, int value, StringBuilder builder) {
        return append(suffix, value, builder);
    }

    public static String append(String suffix, int value, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntAndSuffix(String suffix, int value, StringBuilder builder) {
        return append(suffix, value, builder);
    }
}
