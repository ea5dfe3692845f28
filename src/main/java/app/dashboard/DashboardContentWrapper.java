/*
 * Compose content lambda that wraps the dashboard user content in ChatLoadingIndicators.Container.
 * It passes its activity, user and connection-state callbacks to DashboardUserContent, which in
 * turn builds UserCardContent.
 */
package app.dashboard;

import kotlin.Unit;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;

import app.chat6.ChatClientManager;

import io.getstream.chat.android.models.User;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme.ChatLoadingIndicators;

import kotlin.jvm.functions.Function2;

public final class DashboardContentWrapper implements Function2 {
    public final DashboardActivity activity;
    public final User user;
    public final ChatClientManager.ConnectionState callbacks;

    public DashboardContentWrapper(DashboardActivity activity, User user, ChatClientManager.ConnectionState callbacks) {
        this.activity = activity;
        this.user = user;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;

        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // output is kept and nothing below is rebuilt.
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // rememberComposableLambda holds the inner content under a fixed key, so recomposition
        // reuses the same lambda object instead of creating a new one on each pass.
        ChatLoadingIndicators.Container(
                false,
                (Function2) ComposableLambdaKt.rememberComposableLambda(219122423, true, new DashboardUserContent(activity, user, callbacks), c, 54),
                c, 48, 1
        );
        return Unit.INSTANCE;
    }
}
