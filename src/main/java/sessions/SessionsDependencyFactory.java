/*
 * Implements e by passing the container straight to FirebaseSessionsRegistrar.d and returning its
 * result unchanged.
 */
package sessions;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import y7.e_2;
import y7.w_2;

public final class SessionsDependencyFactory implements e_2 {
    @Override
    public final Object e(w_2 componentContainer) {
        return FirebaseSessionsRegistrar.d(componentContainer);
    }
}
