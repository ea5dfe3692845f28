package app.chat4;

import Ki.H_2;

import T0.k_2;

import Xi.p_2;

public final class PlaceholderLambda implements p_2 {
	public static final PlaceholderLambda INSTANCE = new PlaceholderLambda();

	@Override
	public final Object invoke(Object obj, Object obj2) {
		k_2 composer = (k_2) obj;
		if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
			// Same body as ContentLambda; ExtraLambda reaches this one through
			// ChatLoadingComposables.placeholderLambda.
			ChatLoadingActivitiesKt.LoadingScreen(composer, 0);
		} else {
			composer.v();
		}
		return H_2.a;
	}
}
