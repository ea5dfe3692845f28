/*
 * Class loading alone performs the registration: the static block binds a new Handler2 to the key
 * from KeyProvider in the shared Registry instance's dispatcher.
 */
package app.init;

import events.Registry;
import events.EventCallback;

import keys.KeyProvider;
import keys.Key;

public final class EventDispatcherInit {

    public static volatile EventCallback dispatcher;

    // Registers a binding for the handler under the provided key.
    static {
        Registry registry = Registry.instance;
        Key key = KeyProvider.getKey();
        Handler2 obj = new Handler2();
        registry.getClass();
        Registry.Binding binding = new Registry.Binding<>(obj);
        registry.dispatcher.register(key, binding);
    }
}
