package com.solbetor.hcssmobile.incidents.detail;

public final class IncidentDetailBodyContent implements Xi.p_2 {
    public final IncidentDetailViewModel viewModel;
    public final int changed;

    public IncidentDetailBodyContent(IncidentDetailViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        T0.k_2 composer = (T0.k_2) composerObject;
        // The captured changed value is used with bit 1 set, so 4 becomes 5. The changedFlags
        // argument is never read.
        int flags = F0.l_2.f(changed | 1);
        AttachmentComposables.NotesScreen(viewModel, composer, flags);
        return Ki.H_2.a;
    }
}
