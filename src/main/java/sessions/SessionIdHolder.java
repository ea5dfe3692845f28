/*
 * Declares a session identifier string that can be both read and replaced.
 */
package sessions;

public interface SessionIdHolder {
    String getSessionId();

    void setSessionId(String sessionId);
}
