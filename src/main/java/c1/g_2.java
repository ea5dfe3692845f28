/*
 * On dispose, saves or drops the entry's state in owner.a_6, and always removes key c from
 * owner.b_6.
 */
package c1;

import T0.Q_2;

import java.util.List;
import java.util.Map;

public final class g_2 implements Q_2 {
    public final f_2.c_2 a;
    public final f_2 b;
    public final Object c;

    public g_2(f_2.c_2 entry, f_2 owner, Object key) {
        this.a = entry;
        this.b = owner;
        this.c = key;
    }

    @Override // T0.Q_2
    public final void dispose() {
        f_2 owner = this.b;
        Map<Object, Map<String, List<Object>>> savedStates = owner.a_6;
        f_2.c_2 entry = this.a;
        if (entry.b) {
            Map<String, List<Object>> map = entry.c.b();
            boolean empty = map.isEmpty();
            Object key = entry.a;
            // This runs only when entry.b is true. An empty map from entry.c.b() removes the saved
            // state for entry.a instead of storing an empty map.
            if (empty) {
                savedStates.remove(key);
            } else {
                savedStates.put(key, map);
            }
        }
        owner.b_6.remove(this.c);
    }
}
