/*
 * Singleton held by contentLambda that calls LoadingScreen with flags 0, but skips to the group
 * end when the low two bits of the passed flags equal 2 and the composer is skipping.
 */
package app.chat4;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
	public static final ContentLambda INSTANCE = new ContentLambda();

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
			ChatLoadingActivitiesKt.LoadingScreen(composer, 0);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
