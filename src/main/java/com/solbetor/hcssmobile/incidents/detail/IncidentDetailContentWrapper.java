/*
 * Restart body that calls AttachmentComposables.AttachmentsScreen again with the action, view
 * model and changed mask stored at construction. The flags passed to invoke are ignored.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class IncidentDetailContentWrapper implements Function2 {
    /**
     * action is forwarded unchanged as the first argument. This wrapper never invokes it itself.
     */
    public final Function0 action;
    public final IncidentDetailViewModel viewModel;
    public final int changed;

    public IncidentDetailContentWrapper(Function0 action, IncidentDetailViewModel viewModel, int changed) {
        this.action = action;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // The lowest bit is forced on before updateChangedFlags. For example, a stored 2 becomes
        // 3.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AttachmentComposables.AttachmentsScreen(action, viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
