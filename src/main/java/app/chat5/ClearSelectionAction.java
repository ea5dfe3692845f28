/*
 * Writes Li.z_2.f into tracker.b.I by calling m(null, set), then calls controller.b.d(); the write
 * always comes first.
 */
package app.chat5;

public final class ClearSelectionAction implements Xi.a_2 {

    public final af.e_2 tracker;
    public final af.b_2 controller;

    public ClearSelectionAction(af.b_2 controller, af.e_2 tracker) {
        this.tracker = tracker;
        this.controller = controller;
    }

    @Override // Xi.a_2
    public final Object invoke() {
        sk.p0_2 _selectedChannels = this.tracker.b.I;
        Li.z_2 set = Li.z_2.f;
        // getClass() throws NullPointerException here if tracker.b.I is null, before m is reached.
        _selectedChannels.getClass();
        _selectedChannels.m(null, set);
        this.controller.b.d();
        return Ki.H_2.a;
    }

}
