/*
 * Declares a, c and d; d returns a nested a_2 handle with a().
 */
package c1;

public interface j_2 {
    boolean a(Object value);

    Object c(String key);

    a_2 d(String key, Xi.a_2<? extends Object> valueProvider);

    interface a_2 {
        void a();
    }
}
