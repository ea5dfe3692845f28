package app.incidents.selection;

import Ki.Unit;
import T0.Composer;
import Xi.Function2;
import app.injection.IncidentCloseAction;
import app.ui3.ActionButtons;

public final class ContentBodyComposable implements Function2 {
    public final IncidentCloseAction $onIncidentClose;

    public ContentBodyComposable(IncidentCloseAction incidentCloseAction) {
        this.$onIncidentClose = incidentCloseAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of flags equal 2 and composer.s() holds, composer.v() runs and no
        // back button is emitted this pass.
        if ((((Number) flags).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            ActionButtons.BackIconButton(this.$onIncidentClose, 0L, null, composer, 0, 6);
        }
        return Unit.a;
    }
}
