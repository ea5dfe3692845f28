/*
 * Unless the flags and composer call for a skip, calls P0.N_2.d with three pieces of content.
 * These are a shared singleton composable, a ContentBodyComposable built from the close action,
 * and an IncidentTopAppBar built from the expanded state and the close delegate.
 */
package app.incidents.selection;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.injection.IncidentCloseAction;

public final class ScaffoldComposable implements Function2 {
    public final MutableState<Boolean> $expanded;
    public final IncidentCloseAction $onIncidentClose;
    public final Function0<Unit> $onIncidentClose$delegate;

    /**
     * The same captured instances go into new ContentBodyComposable and IncidentTopAppBar objects
     * on each invoke that does not skip.
     */
    public ScaffoldComposable(IncidentCloseAction incidentCloseAction, MutableState mutableState, Function0 function0) {
        this.$onIncidentClose = incidentCloseAction;
        this.$expanded = mutableState;
        this.$onIncidentClose$delegate = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // This follows the same flags rule as the other bodies: if the low bits equal 2 and
        // composer.getSkipping() is true, only composer.skipToGroupEnd() runs.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each body is wrapped by b1.b_2.c with its own fixed integer key and this composer.
            // The integers that follow are passed through unchanged.
            P0.N_2.d(ComposableSingletons.firstComposable, null, b1.b_2.c(1321614629, new ContentBodyComposable(this.$onIncidentClose), composer), b1.b_2.c(1672425102, new IncidentTopAppBar(this.$expanded, this.$onIncidentClose$delegate), composer), 0.0f, null, null, composer, 3462, 242);
        }
        return Unit.INSTANCE;
    }
}
