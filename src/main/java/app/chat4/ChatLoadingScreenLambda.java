package app.chat4;

import F0.l_2;

import Ki.H_2;

import T0.k_2;

import Xi.p_2;

public final class ChatLoadingScreenLambda implements p_2 {
	public final int changed;

	public ChatLoadingScreenLambda(int i) {
		this.changed = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		k_2 composer = (k_2) obj;
		// Forces the lowest bit of the changed flags on, e.g. 4 becomes 5.
		ChatLoadingActivitiesKt.LoadingScreen(composer, l_2.f(this.changed | 1));
		return H_2.a;
	}
}
