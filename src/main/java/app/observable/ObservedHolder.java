package app.observable;

import androidx.lifecycle.MutableLiveData;

public final class ObservedHolder<T extends ListenerRegistry> extends MutableLiveData<T> {
    /**
     * A change in the observed value passes that value back through setValue, which detaches and
     * reattaches this listener.
     */
    public final ListenerRegistry.ChangeListener listener = new ListenerRegistry.ChangeListener() {
        @Override
        public void onChanged() {
            ObservedHolder.this.setValue(ObservedHolder.this.getValue());
        }
    };

    /**
     * Nothing is registered until a value is given to setValue.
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
    public void setValue(T value) {
        // Detach from the previous value before switching to the new one
        if (getValue() != null) {
            T current = getValue();
            synchronized (current) {
                // This removes only this holder's own listener from the old value.
                current.listeners.remove(this.listener);
            }
        }
        super.setValue(value);
        if (value != null) {
            ListenerRegistry.ChangeListener changeListener = this.listener;
            synchronized (value) {
                value.listeners.add(changeListener);
            }
        }
    }
}
