/*
 * Derives a user-bound coroutine scope from the application scope. It adds a fresh UserIdentifier
 * to the application context, then a UserScopeJob built from an L0_2 made from the application
 * scope's job and a K0_2 holding the identifier. getUserIdentifier reads the identifier back out
 * of the resulting context.
 */
package app.coroutine;

import C0.K0_2;

import app.chat.ui2.DispatcherProvider;

import Xd.UserIdentifier;

import Xd.UserScopeJob;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import pk.L0_2;
import pk.r0_2;

import kotlinx.coroutines.internal.ContextScope;

import kotlin.coroutines.CoroutineContext;

public final class UserIdentifierProvider implements UserScope, CoroutineScope {
    public final ContextScope scope;

    public UserIdentifierProvider (AppCoroutineScope appCoroutineScope) {
        UserIdentifier userIdentifier = new UserIdentifier();
        // The identifier is added before the UserScopeJob, so both elements end up in the final
        // context.
        ContextScope userIdentifierCoroutineScope = CoroutineScopeKt.plus(appCoroutineScope, userIdentifier);
        r0_2 parentJob = DispatcherProvider.jobOf(appCoroutineScope.scope.coroutineContext);
        L0_2 childJob = new L0_2(parentJob);
        K0_2 userIdLambda = new K0_2(userIdentifier, 3);
        UserScopeJob userScopeJob = new UserScopeJob(childJob, userIdLambda);
        scope = CoroutineScopeKt.plus(userIdentifierCoroutineScope, userScopeJob);
    }

    public final Xd.UserIdentifier getUserIdentifier() {
        // Looks the identifier up by its KEY. It throws IllegalStateException rather than
        // returning null when the context lacks one.
        Xd.UserIdentifier userIdentifier = scope.coroutineContext.get(Xd.UserIdentifier.KEY);
        if (userIdentifier != null) {
            return userIdentifier;
        } else {
            throw new IllegalStateException("no UserIdentifier found");
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.coroutineContext;
    }
}
