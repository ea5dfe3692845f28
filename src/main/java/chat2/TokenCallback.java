/*
 * Interface that receives a token string, a min–max range and a listener.
 */
package chat2;

public interface TokenCallback {
    void setBounds(long min, long max);
    void setListener(fi.a_2 listener);
    void setToken(String token);
}
