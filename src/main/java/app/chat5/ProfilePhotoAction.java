/*
 * A single no-argument action with two behaviours chosen by $arg1: 0 opens the profile photo pane
 * for non-demo accounts, and any other value pops the navigation back stack and clears the view
 * model's channel action.
 */
package app.chat5;

import android.content.Context;

import androidx.navigation.NavHostController;

import com.solbetor.hcssmobile.businessobjects.AccountUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfilePhotoAction implements Function0 {
        public final /* synthetic */ int $arg1;
        public final /* synthetic */ Object $navController;
        public final /* synthetic */ Object $onBackClick;

        public ProfilePhotoAction(final int $arg1, final Object $navController, final Object $onBackClick) {
            this.$arg1 = $arg1;
            this.$navController = $navController;
            this.$onBackClick = $onBackClick;
        }

        public final Object invoke() {
            switch (this.$arg1) {
                case 0: {
                    // For case 0, $navController must hold a Context and $onBackClick a Function1;
                    // for demo users the action does nothing.
                    final AccountUser fromContext = AccountUser.AccountUserFactory.fromContext((Context)this.$navController);
                    if (!fromContext.isDemoUser) {
                        ((Function1)this.$onBackClick).invoke(ChatPane.PROFILE_PHOTO);
                        break;
                    }
                    break;
                }
                // Here $navController must be a NavHostController and $onBackClick a
                // ChannelActionHandler, or the casts throw; the back stack is popped before the
                // channel action is set to null.
                default: {
                    ((NavHostController)this.$navController).popBackStack();
                    ((ChannelActionHandler)this.$onBackClick).getViewModel().getChannelAction().setValue(null);
                    break;
                }
            }

            return Unit.INSTANCE;
        }
    }
