/*
 * Invokes the captured one-argument callback with the boxed Integer 1 each time it runs, then
 * returns Unit.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenPhotosAction implements Function0 {
    public final Function1 onNavigate;

    public OpenPhotosAction(Function1 function1) {
        this.onNavigate = function1;
    }

    @Override
    public final Object invoke() {
        Integer index = 1;
        this.onNavigate.invoke(index);
        return Unit.INSTANCE;
    }
}
