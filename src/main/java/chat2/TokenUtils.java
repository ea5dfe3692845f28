/*
 * Singleton holding a logger tagged "Chat:TokenUtils", built once INSTANCE already exists.
 */
package chat2;

import D1.P0_2;

import Ki.u_2;

public final class TokenUtils {
    public static final TokenUtils INSTANCE = new TokenUtils();
    public static final u_2 logger = P0_2.g(INSTANCE, "Chat:TokenUtils");
}
