/*
 * Passes null for type, contentKey and scope, keeps node in h, and overrides a() to return the
 * entries list given to the constructor.
 */
package c2;

import B1.X_2;

import java.util.ArrayList;
import java.util.List;

public final class d_2 extends c_2 {
    public final Object h;
    public final List<X_2> i;

    public d_2(Object key, Object node, e2.i_2 role, ArrayList connection, List entries, ArrayList attrs) {
        super(key, null, null, null, role, connection, attrs);
        this.h = node;
        this.i = entries;
    }

    @Override // c2.c_2
    public final List<X_2> a() {
        return this.i;
    }
}
