package app.dashboard;

import kotlin.Unit;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

import app.chat6.ChatClientManager;

import io.getstream.chat.android.models.User;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable body of the chat theme in the dashboard's panel: the user card for the captured
 * activity, user and chat connection state.
 */
public final class UserCardContent implements Function2 {
    public final DashboardActivity activity;
    public final User user;
    public final ChatClientManager.ConnectionState callbacks;

    public UserCardContent(DashboardActivity activity, User user, ChatClientManager.ConnectionState callbacks) {
        this.activity = activity;
        this.user = user;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;

        // Skipped like the layers around it when nothing changed.
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        UserCardKt.UserCard(activity, user, callbacks, c, 0);
        return Unit.INSTANCE;
    }
}
