/*
 * Action that passes $callback.a a String built by Li.v_2.d0 from DOCUMENT_MIME_TYPES, with "," as
 * the separator and a StringIdentityFunction for each element.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitSelectedAction implements Function0 {
    public final g.i_2 $callback;

    public SubmitSelectedAction(g.i_2 launcher) {
        this.$callback = launcher;
    }

    @Override
    public final Object invoke() {
        this.$callback.a(Li.v_2.d0(AttachmentComposables.DOCUMENT_MIME_TYPES, ",", null, null, 0, new StringIdentityFunction(), 30));
        return Unit.INSTANCE;
    }
}
