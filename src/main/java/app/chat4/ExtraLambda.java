/*
 * Singleton that passes placeholderLambda and fixed arguments to O6_2.a, except when the low two
 * bits of the passed flags equal 2 and composer.s() is true, where it calls composer.v(); returns
 * H_2.a.
 */
package app.chat4;

import Ki.H_2;

import P0.O6_2;

import T0.k_2;

import Xi.p_2;

public final class ExtraLambda implements p_2 {
	public static final ExtraLambda INSTANCE = new ExtraLambda();

	@Override
	public final Object invoke(Object obj, Object obj2) {
		k_2 composer = (k_2) obj;
		if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
			O6_2.a(null, null, 0L, 0L, 0.0F, 0.0F, null, ChatLoadingComposables.placeholderLambda, composer, 12582912, 127);
		} else {
			composer.v();
		}
		return H_2.a;
	}
}
