/*
 * Calls the captured Function1 with the boxed Integer 2 each time it runs, then returns Unit.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeLambdaWithTwo implements Function0 {
    public final Function1 callback;

    public InvokeLambdaWithTwo(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(2);
        return Unit.INSTANCE;
    }
}
