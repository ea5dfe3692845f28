/*
 * Singleton that calls ChatLoadingIndicators.Container with scaffoldLambda, which wraps
 * contentLambda, unless the low two bits of the flags equal 2 and composer.s() is true, when it
 * calls composer.v().
 */
package app.chat4;

import Ki.H_2;

import T0.k_2;

import Xi.p_2;

import theme.ChatLoadingIndicators;

public final class IndicatorLambda implements p_2 {
	public static final IndicatorLambda INSTANCE = new IndicatorLambda();

	@Override
	public final Object invoke(Object obj, Object obj2) {
		k_2 composer = (k_2) obj;
		if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
			ChatLoadingIndicators.Container(false, ChatLoadingComposables.scaffoldLambda, composer, 48, 1);
		} else {
			composer.v();
		}
		return H_2.a;
	}
}
