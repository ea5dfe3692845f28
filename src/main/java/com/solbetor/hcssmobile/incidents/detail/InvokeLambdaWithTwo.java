package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import Function0;
import Function1;
import Unit;

/**
 * Always calls the callback with the fixed value 2. DetailTabRow uses it as the click handler of
 * its third tab, index 2.
 */
public final class InvokeLambdaWithTwo implements a_2 {
    public final l_2 callback;

    public InvokeLambdaWithTwo(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(2);
        return H_2.a;
    }
}
