/*
 * Projection that makes a provider query return one row holding the match count.
 */
package app.listeners3;

public final class TimeCardQueryColumns {
    public static final String[] COUNT_PROJECTION = new String[]{"COUNT(*)"};
}
