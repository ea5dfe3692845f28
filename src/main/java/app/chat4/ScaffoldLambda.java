/*
 * Singleton that calls ChatLoadingScaffolds.Scaffold with contentLambda, the fixed trailing
 * integers and otherwise null or false arguments, unless the low two bits of the flags equal 2 and
 * composer.s() is true, when it calls composer.v().
 */
package app.chat4;

import Ki.H_2;

import T0.k_2;

import Xi.p_2;

import chat.theme.ChatLoadingScaffolds;

public final class ScaffoldLambda implements p_2 {
	public static final ScaffoldLambda INSTANCE = new ScaffoldLambda();

	@Override
	public final Object invoke(Object obj, Object obj2) {
		k_2 composer = (k_2) obj;
		if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
			ChatLoadingScaffolds.Scaffold(false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, null,
					null, null, null, false, null, false, null, null, null, null, null, ChatLoadingComposables.contentLambda, composer, 0, 0, 12582912,
					134217727);
		} else {
			composer.v();
		}
		return H_2.a;
	}
}
