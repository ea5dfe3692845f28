package app.auth;

import Ek.B_2;
import Ek.G_2;
import Ek.w_2;

import Jk.f_2;

import auth.AuthStateManager;

import android.content.Context;

public final class AuthHeaderInterceptor implements w_2 {
    public final AuthStateManager tokenProvider;

    public AuthHeaderInterceptor(Context context) {
        this.tokenProvider = AuthStateManager.Companion.get(context);
    }

    // Adds a bearer token to the request when one is available.
    @Override
    public final G_2 a(f_2 chain) {
        // The token is fetched for every request. When it is null, the request passes through
        // unchanged; otherwise it is rebuilt with the header "Bearer <token>".
        String freshAccessToken = this.tokenProvider.getFreshAccessToken();
        B_2 request = chain.e;
        if (freshAccessToken == null) {
            return chain.b(request);
        }
        B_2.a_2 builder = request.b();
        builder.d("Authorization", "Bearer ".concat(freshAccessToken));
        return chain.b(builder.b());
    }
}
