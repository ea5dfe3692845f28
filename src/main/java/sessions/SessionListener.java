package sessions;

/**
 * Declares a callback that is handed a SessionInfo each time it is called.
 */
public interface SessionListener {
    void onSession(SessionInfo sessionInfo);
}
