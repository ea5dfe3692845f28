/*
 * OkHttp interceptor that asks the shared AuthStateManager for a fresh access token on every
 * request. When a token comes back, it sends a copy of the request with an Authorization bearer
 * header. A null token lets the original request through untouched.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import auth.AuthStateManager;

import android.content.Context;

public final class AuthHeaderInterceptor implements Interceptor {
    public final AuthStateManager tokenProvider;

    public AuthHeaderInterceptor(Context context) {
        this.tokenProvider = AuthStateManager.Companion.getInstance(context);
    }

    // Adds a bearer token to the request when one is available.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String freshAccessToken = this.tokenProvider.getFreshAccessToken();
        Request request = chain.request();
        if (freshAccessToken == null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        // Request.Builder.header replaces any Authorization value already on the request rather
        // than adding a second one, e.g. token abc gives "Bearer abc".
        builder.header("Authorization", "Bearer ".concat(freshAccessToken));
        return chain.proceed(builder.build());
    }
}
