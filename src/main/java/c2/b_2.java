/*
 * Provides the shared instance h, with null key, type, contentKey and scope, role i_2.a, and
 * Li.x_2.f for both collections.
 */
package c2;

import Li.x_2;

import java.util.Collection;

public final class b_2 extends c_2 {
    public static final b_2 h;

    static {
        e2.i_2 role = i_2.a;
        x_2 emptyList;
        h = new b_2(null, null, null, null, role, emptyList = x_2.f, emptyList);
    }

    public b_2(Object key, String type, k_2 contentKey, Object scope, e2.i_2 role,
               Collection attrs, Collection props) {
        super(key, type, contentKey, scope, role, attrs, props);
    }
}
