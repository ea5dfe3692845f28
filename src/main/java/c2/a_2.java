/*
 * Adds field h, which holds the connection list; attrs and props become c_2's f and g.
 */
package c2;

import java.util.ArrayList;
import java.util.List;

public final class a_2 extends c_2 {
    public final Object h;

    public a_2(Object key, String type, e2.i_2 role, k_2 contentKey, Object scope, List connection, ArrayList attrs, ArrayList props, boolean flag) {
        super(key, type, contentKey, scope, role, attrs, props);
        this.h = connection;
    }
}
