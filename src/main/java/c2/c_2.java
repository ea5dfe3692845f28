/*
 * Base class that stores key, type, contentKey, scope, role and two collections in fields a to g;
 * a() returns Li.x_2.f unless overridden.
 */
package c2;

import B1.X_2;

import Li.x_2;

import java.util.Collection;
import java.util.List;

public abstract class c_2 {
    public final Object a;
    public final String b;
    public final k_2 c;
    public final Object d;
    public final e2.i_2 e;
    public final Object f;
    public final Object g;

    public c_2(Object key, String type, k_2 contentKey, Object scope, e2.i_2 role,
               Collection connection, Collection attrs) {
        this.a = key;
        this.b = type;
        this.c = contentKey;
        this.d = scope;
        this.e = role;
        this.f = connection;
        this.g = attrs;
    }

    /**
     * Always throws NullPointerException, so subclasses must use the seven-argument constructor.
     */
    public c_2() {
        throw null;
    }

    public List<X_2> a() {
        return x_2.f;
    }
}
