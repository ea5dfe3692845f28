/*
 * Singleton held by placeholderLambda with the same body as ContentLambda: flags 6 (6 & 3 == 2)
 * with a skipping composer skip to the group end; any other case calls LoadingScreen with flags 0.
 */
package app.chat4;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PlaceholderLambda implements Function2 {
	public static final PlaceholderLambda INSTANCE = new PlaceholderLambda();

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
