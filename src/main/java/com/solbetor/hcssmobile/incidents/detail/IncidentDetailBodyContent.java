/*
 * Restart body that calls AttachmentComposables.NotesScreen again with the view model and changed
 * mask stored at construction. The flags passed to invoke are ignored.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IncidentDetailBodyContent implements Function2 {
    public final IncidentDetailViewModel viewModel;
    public final int changed;

    public IncidentDetailBodyContent(IncidentDetailViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // changed | 1 sets the lowest bit before updateChangedFlags runs. For example, a stored 4
        // becomes 5 and a stored 0 becomes 1.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AttachmentComposables.NotesScreen(viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
