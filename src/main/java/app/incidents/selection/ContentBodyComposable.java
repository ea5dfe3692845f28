package app.incidents.selection;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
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
        // When the low two bits of flags equal 2 and composer.getSkipping() holds, composer.skipToGroupEnd() runs and no
        // back button is emitted this pass.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ActionButtons.BackIconButton(this.$onIncidentClose, 0L, null, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
