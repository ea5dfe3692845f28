/*
 * Declares b, which takes a key, b1.a_2 content, a composer and int flags, and e, which takes a
 * key.
 */
package c1;

public interface e_2 {
    void b(Object key, b1.a_2 content, T0.k_2 composer, int changed);

    void e(Object key);
}
