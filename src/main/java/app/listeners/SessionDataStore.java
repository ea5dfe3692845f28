/*
 * Holds volatile reader and writer references, which start as C7.f_2 and D7.c_2, and registers a
 * TaggedAnalyticsListener on the given callbacks during construction.
 */
package app.listeners;

import java.util.ArrayList;

import y7.u_2;

public final class SessionDataStore {

    public volatile D7.b_2 writer = new D7.c_2();
    public final ArrayList listeners = new ArrayList();

    public volatile C7.a_2 reader = new C7.f_2();

    public SessionDataStore(X7.a_2<u7.a_2> callbacks) {
        ((u_2) callbacks).a(new TaggedAnalyticsListener(this, 0));
    }
}
