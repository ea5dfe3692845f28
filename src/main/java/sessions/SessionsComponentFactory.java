/*
 * Implements e by passing the container straight to FirebaseSessionsRegistrar.e and returning its
 * result unchanged.
 */
package sessions;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import y7.e_2;
import y7.w_2;

public final class SessionsComponentFactory implements e_2 {
    @Override
    public final Object e(w_2 componentContainer) {
        return FirebaseSessionsRegistrar.e(componentContainer);
    }
}
