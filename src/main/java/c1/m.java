/*
 * Declares a, which maps an Original value to a Saveable given a c1.p_2 scope.
 */
package c1;

public interface m<Original, Saveable> {
    Saveable a(p_2 scope, Original value);
}
