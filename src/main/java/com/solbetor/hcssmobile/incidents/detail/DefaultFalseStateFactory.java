package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

import Oh.l_2;
import T0.B1_2;

/**
 * Each call returns a fresh l_2.q result starting from FALSE.
 */
public final class DefaultFalseStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        return l_2.q(bool, B1_2.a);
    }
}
