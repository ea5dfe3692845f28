/*
 * Builds twelve h_2.f_2 descriptors and registers them all through a(). Each descriptor pairs a
 * containing-type default instance with a value default, a number, an x_2 type and a value class.
 * As the declared types show, h_2.a yields List-valued descriptors and h_2.b yields single-valued
 * ones.
 */
package Hj;

import Gj.c_2;
import Gj.f_2;
import Gj.k_2;
import Gj.m;
import Gj.p_2;
import Gj.r_2;
import Gj.t_2;

import Mj.h_2;
import Mj.x_2;

import java.util.List;

public final class b_2 {
    /**
     * Single int32 value on k_2 with default 0 and number 151. Null sits in the position where h
     * passes its default a second time.
     */
    public static final h_2.f_2<k_2, Integer> a = h_2.b(k_2.z0, 0, null, 151, x_2.INT32, Integer.class);
    public static final h_2.f_2<Gj.b_2, List<Gj.a_2>> b;
    public static final h_2.f_2<c_2, List<Gj.a_2>> c;
    public static final h_2.f_2<Gj.h_2, List<Gj.a_2>> d;
    public static final h_2.f_2<m, List<Gj.a_2>> e;
    public static final h_2.f_2<m, List<Gj.a_2>> f;
    public static final h_2.f_2<m, List<Gj.a_2>> g;
    public static final h_2.f_2<m, Gj.a_2.b_2.c_2> h;
    public static final h_2.f_2<f_2, List<Gj.a_2>> i;
    public static final h_2.f_2<t_2, List<Gj.a_2>> j;
    public static final h_2.f_2<p_2, List<Gj.a_2>> k;
    public static final h_2.f_2<r_2, List<Gj.a_2>> l;

    static {
        Gj.b_2 containingDefault = Gj.b_2.f1;
        Gj.a_2 elementDefault = Gj.a_2.v0;
        x_2 messageType = x_2.MESSAGE;
        b = h_2.a(containingDefault, elementDefault, 150, messageType, Gj.a_2.class);
        c = h_2.a(c_2.x0, elementDefault, 150, messageType, Gj.a_2.class);
        d = h_2.a(Gj.h_2.J0, elementDefault, 150, messageType, Gj.a_2.class);
        m mContainingDefault = m.J0;
        e = h_2.a(mContainingDefault, elementDefault, 150, messageType, Gj.a_2.class);
        // e, f and g share container m, so each takes a distinct number (150, 152, 153), and h
        // uses 151 on m. The other list descriptors all reuse 150, each on a different container.
        f = h_2.a(mContainingDefault, elementDefault, 152, messageType, Gj.a_2.class);
        g = h_2.a(mContainingDefault, elementDefault, 153, messageType, Gj.a_2.class);
        Gj.a_2.b_2.c_2 valueDefault = Gj.a_2.b_2.c_2.E0;
        h = h_2.b(mContainingDefault, valueDefault, valueDefault, 151, messageType, Gj.a_2.b_2.c_2.class);
        i = h_2.a(f_2.v0, elementDefault, 150, messageType, Gj.a_2.class);
        j = h_2.a(t_2.A0, elementDefault, 150, messageType, Gj.a_2.class);
        k = h_2.a(p_2.I0, elementDefault, 150, messageType, Gj.a_2.class);
        l = h_2.a(r_2.B0, elementDefault, 150, messageType, Gj.a_2.class);
    }

    /**
     * Passes every descriptor to registry.a in declaration order, starting with a.
     */
    public static void a(Mj.f_2 registry) {
        registry.a(a);
        registry.a(b);
        registry.a(c);
        registry.a(d);
        registry.a(e);
        registry.a(f);
        registry.a(g);
        registry.a(h);
        registry.a(i);
        registry.a(j);
        registry.a(k);
        registry.a(l);
    }
}
