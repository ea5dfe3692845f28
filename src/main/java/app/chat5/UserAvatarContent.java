/*
 * Composes an avatar for the captured user by calling d9.h_2.g with a modifier from
 * androidx.compose.foundation.layout.i_2.n set to 40. The work is skipped when the caller reports
 * no changes and the composer allows skipping.
 */
package app.chat5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.getstream.chat.android.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserAvatarContent implements Function2 {
    public final User user;

    public UserAvatarContent(User user) {
        this.user = user;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int i = ((Number) arg1).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.i_2.n(Modifier.Companion, 40);
            User user = this.user;
            // The user is the only input that varies. Every other argument is fixed, so the
            // composable depends on the user alone.
            d9.h_2.g(user, modifier, null, null, null, false, 0L, false, composer, 196656, 220);
        }
        return Unit.INSTANCE;
    }
}
