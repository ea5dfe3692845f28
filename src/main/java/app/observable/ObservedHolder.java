package app.observable;

import l3.r_2;

public final class ObservedHolder<T extends ListenerRegistry> extends r_2<T> {
    /**
     * A change in the observed value passes that value back through l, which detaches and
     * reattaches this listener.
     */
    public final ListenerRegistry.ChangeListener listener = new ListenerRegistry.ChangeListener() {
        @Override
        public void onChanged() {
            ObservedHolder.this.l(ObservedHolder.this.d());
        }
    };

    /**
     * Nothing is registered until a value is given to l.
     */
    public ObservedHolder() {
    }

    public ObservedHolder(T value) {
        super(value);
        synchronized (value) {
            value.listeners.add(this.listener);
        }
    }

    @Override
    public void l(T value) {
        // Detach from the previous value before switching to the new one
        if (d() != null) {
            T current = d();
            synchronized (current) {
                // This clears every listener on the old value, not only this holder's own.
                current.listeners.clear();
            }
        }
        super.l(value);
        if (value != null) {
            ListenerRegistry.ChangeListener changeListener = this.listener;
            synchronized (value) {
                value.listeners.add(changeListener);
            }
        }
    }
}
