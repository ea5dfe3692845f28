/*
 * Holds one shared instance of the memberless a_3 in static field a.
 */
package c5;

public final class a_2<R> {
    public static final a_3 a = new a_3<>();

    public static final class a_3<R> {
    }
}
