/*
 * Composes one user entry. It takes an icon from K0.j_2.a, a title from a string resource, a color
 * from the o field of the value consumed from P0.k1_2.a_6, and a remembered UserClickAction. It
 * passes these to P0.n4_2.b, with the action wrapped into a modifier by
 * androidx.compose.foundation.b_2.c. The action is rebuilt only when the callback or the user
 * changes.
 */
package app.chat5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.StringResources_androidKt;

import io.getstream.chat.android.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserListItemContent implements Function2 {
    public final Function1<User, Unit> onUserClick;
    public final User user;

    public UserListItemContent(Function1<? super User, Unit> onUserClick, User user) {
        this.onUserClick = (Function1<User, Unit>) onUserClick;
        this.user = user;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int i = ((Number) arg1).intValue();
        // When the caller reports no changes and the composer can skip, nothing is read and no
        // action is rebuilt.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            r1.d_2 icon = K0.j_2.a();
            String title = StringResources_androidKt.stringResource(2132019173, composer, 0);
            // consume reads the value provided for that composition local higher up the tree, so
            // the title color follows that value and updates when it changes.
            long titleColor = ((P0.j1_2) composer.consume(P0.k1_2.a_6)).o;
            Modifier.Companion modifier = Modifier.Companion;
            composer.I(1438242105);
            Function1<User, Unit> onUserClick = this.onUserClick;
            boolean changedClick = composer.H(onUserClick);
            User user = this.user;
            // | runs both H checks, so the user is recorded even when the callback already
            // changed. A new user then gets a new UserClickAction, and the old user is never
            // reported.
            boolean changed = changedClick | composer.H(user);
            Object clickAction = composer.rememberedValue();
            if (changed || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new UserClickAction(onUserClick, user);
                composer.updateRememberedValue(clickAction);
            }
            Function0 action = (Function0) clickAction;
            composer.z();
            // The flag 7 and the two nulls are passed unchanged, and the click action is the only
            // varying input to the modifier.
            P0.n4_2.b(icon, title, androidx.compose.foundation.b_2.c(7, action, modifier, null, false), titleColor, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
