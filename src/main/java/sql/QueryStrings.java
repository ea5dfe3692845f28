package sql;

/**
 * Builds selection and sort strings from a table prefix and a column name.
 */
public final class QueryStrings {
    private QueryStrings() {
    }

    /**
     * Appends the qualified column ({@code prefix + column}) and then {@code suffix} to
     * {@code builder}, and returns the whole text.
     */
    public static String appendColumn(String prefix, String column, String suffix, StringBuilder builder) {
        return builder.append(prefix.concat(column)).append(suffix).toString();
    }
}
