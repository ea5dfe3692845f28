package app.chat4;

import Ki.H_2;

import T0.k_2;

import Xi.p_2;

public final class ContentLambda implements p_2 {
	public static final ContentLambda INSTANCE = new ContentLambda();

	@Override
	public final Object invoke(Object obj, Object obj2) {
		k_2 composer = (k_2) obj;
		// Flags 6 (6 & 3 == 2) take the else branch when s() is true; flags 0 or 1 always render.
		if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
			ChatLoadingActivitiesKt.LoadingScreen(composer, 0);
		} else {
			composer.v();
		}
		return H_2.a;
	}
}
