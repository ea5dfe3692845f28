package com.solbetor.hcssmobile.incidents.detail;

public final class SubmitSelectedAction implements Xi.a_2 {
    public final g.i_2 $callback;

    public SubmitSelectedAction(g.i_2 launcher) {
        this.$callback = launcher;
    }

    @Override
    public final Object invoke() {
        // The launcher gets one value built from DOCUMENT_MIME_TYPES, "," and
        // StringIdentityFunction, not the list.
        this.$callback.a(Li.v_2.d0(AttachmentComposables.DOCUMENT_MIME_TYPES, ",", null, null, 0, new StringIdentityFunction(), 30));
        return Ki.H_2.a;
    }
}
