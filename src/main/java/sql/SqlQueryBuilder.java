package sql;

/**
 * Builds the SQL fragments the content contracts join on.
 */
public final class SqlQueryBuilder {
    private SqlQueryBuilder() {
    }

    /**
     * Appends the qualified column ({@code prefix + column}) and then {@code suffix} to
     * {@code builder}, and returns the whole text, e.g. a join's ON clause.
     */
    public static String buildJoin(String prefix, String column, String suffix, StringBuilder builder) {
        return builder.append(prefix).append(column).append(suffix).toString();
    }
}
