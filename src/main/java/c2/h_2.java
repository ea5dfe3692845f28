/*
 * Compares two reflected Field objects by their names using J4.a_2.e; arguments of any other type
 * throw ClassCastException.
 */
package c2;

import java.lang.reflect.Field;
import java.util.Comparator;

public final class h_2<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return J4.a_2.e(((Field) t).getName(), ((Field) t2).getName());
    }
}
