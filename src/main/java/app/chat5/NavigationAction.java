/*
 * Kind 0 wraps j.f_2.c_2.a in a new i.k_2 and passes it to a of the g.i_2 target. Every other kind
 * calls t3.l_2.m on target with "message_list".
 */
package app.chat5;

public final class NavigationAction implements Xi.a_2 {
    public final int kind;
    public final Object target;

    public NavigationAction(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                j.f_2.c_2 request = j.f_2.c_2.a;
                i.k_2 macroArgs = new i.k_2();
                macroArgs.a = request;
                ((g.i_2) this.target).a(macroArgs);
                return Ki.H_2.a;
            // Kinds such as 2 or -1 also land here.
            default:
                t3.l_2.m((t3.H_2) this.target, "message_list", null, 6);
                return Ki.H_2.a;
        }
    }
}
