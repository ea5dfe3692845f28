package com.solbetor.hcssmobile.incidents.detail;

public final class IncidentDetailContentWrapper implements Xi.p_2 {
    public final Xi.a_2 action;
    public final IncidentDetailViewModel viewModel;
    public final int changed;

    public IncidentDetailContentWrapper(Xi.a_2 action, IncidentDetailViewModel viewModel, int changed) {
        this.action = action;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        T0.k_2 composer = (T0.k_2) composerObject;
        // Setting the lowest bit turns a changed of 0 into 1 and 6 into 7. The changedFlags
        // argument of invoke is never read.
        int flags = F0.l_2.f(changed | 1);
        AttachmentComposables.AttachmentsScreen(action, viewModel, composer, flags);
        return Ki.H_2.a;
    }
}
