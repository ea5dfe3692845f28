package app.dao;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value a pending-transmission source emits to its merger.
 */
public final class ConfigObserverAdapter implements Observer {
    public final Function1 function;

    public ConfigObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
