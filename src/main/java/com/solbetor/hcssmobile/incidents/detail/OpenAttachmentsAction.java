/*
 * Asks the captured navigation callback to show DetailTab.ATTACHMENTS each time it runs, then
 * returns Unit.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenAttachmentsAction implements Function0 {
    public final Function1 onNavigate;

    public OpenAttachmentsAction(Function1 function1) {
        this.onNavigate = function1;
    }

    @Override
    public final Object invoke() {
        this.onNavigate.invoke(DetailTab.ATTACHMENTS);
        return Unit.INSTANCE;
    }
}
