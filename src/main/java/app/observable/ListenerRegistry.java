/*
 * Keeps change listeners in a public raw list and calls each one's onChanged in insertion order
 * while holding this registry's monitor, the same lock ObservedHolder takes to add or remove.
 */
package app.observable;

import java.util.ArrayList;

public class ListenerRegistry {
    public final ArrayList listeners = new ArrayList();

    public final synchronized void notifyListeners() {
        for (ChangeListener changeListener : (ArrayList<ChangeListener>) this.listeners) {
            changeListener.onChanged();
        }
    }

    public interface ChangeListener {
        void onChanged();
    }
}
