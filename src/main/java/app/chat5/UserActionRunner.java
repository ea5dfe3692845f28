/*
 * No-argument action with two modes set by $arg1: 0 runs two stored Function0 values in order, and
 * any other value passes the stored User to a Function1.
 */
package app.chat5;

import io.getstream.chat.android.models.User;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserActionRunner implements Function0 {
        public final /* synthetic */ int $arg1;
        public final /* synthetic */ Function $runnable;
        public final /* synthetic */ Object $user;


        public UserActionRunner(final int $arg1, final Function $runnable, final Object $user) {
            this.$arg1 = $arg1;
            this.$runnable = $runnable;
            this.$user = $user;
        }


        public final Object invoke() {
            switch (this.$arg1) {
                // Case 0 runs $runnable first and then $user, which in this mode must be a
                // Function0; in the other mode $user must be a User, or the cast throws.
                case 0:
                    ((Function0)this.$runnable).invoke();
                    ((Function0)this.$user).invoke();
                    break;
                default:
                    ((Function1)this.$runnable).invoke((User)this.$user);
                    break;
            }

            return Unit.INSTANCE;
        }
    }
