/*
 * Repeats the call to IncidentScreens.IncidentScreen with the close, home and incident actions and
 * the view model captured at construction. This lets the same call run again with whatever
 * Composer is passed to invoke.
 */
package app.incidents.selection;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.injection.CallbackAction;
import app.injection.IncidentActions;
import app.injection.IncidentCloseAction;

public final class IncidentScreenContent implements Function2 {
    /**
     * Changed flags from the original call, reused unchanged as the base on every invoke.
     */
    public final int $$changed;
    public final IncidentActions $incidentActions;
    public final CallbackAction $onHome;
    public final IncidentCloseAction $onIncidentClose;
    public final IncidentSelectionViewModel $viewModel;

    public IncidentScreenContent(IncidentCloseAction incidentCloseAction, CallbackAction callbackAction, IncidentActions incidentActions, IncidentSelectionViewModel incidentSelectionViewModel, int i) {
        this.$onIncidentClose = incidentCloseAction;
        this.$onHome = callbackAction;
        this.$incidentActions = incidentActions;
        this.$viewModel = incidentSelectionViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // ORs 1 into the saved flags before updateChangedFlags, and the result becomes
        // IncidentScreen's changed argument. The other bits come from the flags captured at
        // construction, so every invoke passes the same value.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        IncidentScreens.IncidentScreen(this.$onIncidentClose, this.$onHome, this.$incidentActions, this.$viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
