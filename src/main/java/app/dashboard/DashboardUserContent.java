/*
 * Compose content lambda that applies the chat library's ChatTheme and renders UserCardContent
 * inside it, using the activity, user and connection-state callbacks it was built with.
 * DashboardContentWrapper is its caller.
 */
package app.dashboard;

import kotlin.Unit;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

import app.chat6.ChatClientManager;

import io.getstream.chat.android.models.User;

import androidx.compose.runtime.Composer;

import composables.ComposableLambdas;

import io.getstream.chat.android.compose.ui.theme.ChatThemeKt;

import kotlin.jvm.functions.Function2;

public final class DashboardUserContent implements Function2 {
    public final DashboardActivity activity;
    public final User user;
    public final ChatClientManager.ConnectionState callbacks;

    public DashboardUserContent(DashboardActivity activity, User user, ChatClientManager.ConnectionState callbacks) {
        this.activity = activity;
        this.user = user;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;

        // Same skip rule as DashboardContentWrapper: with nothing changed and skipping allowed,
        // the group is left as it was.
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // The card is built inside ChatTheme so that it draws with the theme values ChatTheme
        // supplies.
        ChatThemeKt.ChatTheme(
                (Function2) ComposableLambdas.rememberLambda(-1111781696, new UserCardContent(activity, user, callbacks), c),
                c, 6
        );
        return Unit.INSTANCE;
    }
}
