/*
 * Function2 that calls LoadingScreen with the composer it receives and the stored changed flags
 * with bit 0 set, passed through updateChangedFlags; the second argument is ignored.
 */
package app.chat4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChatLoadingScreenLambda implements Function2 {
	public final int changed;

	public ChatLoadingScreenLambda(int i) {
		this.changed = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		ChatLoadingActivitiesKt.LoadingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
		return Unit.INSTANCE;
	}
}
