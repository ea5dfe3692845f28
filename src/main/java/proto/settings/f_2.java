/*
 * Callback taking a token and device id; passed to a_2.e.
 */
package proto.settings;

public interface f_2 {
    void b(String token, String deviceId);
}
