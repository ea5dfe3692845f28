/*
 * Joins text pieces into one string, with no separator between them.
 */
package text;

/**
 * Builds preference keys from their parts.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * The long is written in decimal right before the suffix, so 42 and "_key" give "42_key".
     */
    public static String concat(long value, String suffix) {
        return value + suffix;
    }
}
