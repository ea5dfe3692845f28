/*
 * Kotlin no-argument callback that acts on target according to kind, returning Unit in both cases.
 * Kind 0 treats target as a NavController and navigates to incident detail with a null id and a
 * true flag. Any other kind treats target as a MutableState<Boolean> and sets it to false.
 */
package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.solbetor.hcssmobile.incidents.detail.IncidentDetailNavGraphKt;

public final class CallbackAction implements Function0 {

    public final int kind;
    public final Object target;

    public CallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                NavController navController = (NavController) target;
                IncidentDetailNavGraphKt.navigateToIncidentDetail(navController, null, true);
                return Unit.INSTANCE;
            default:
                MutableState<Boolean> state = (MutableState<Boolean>) target;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
