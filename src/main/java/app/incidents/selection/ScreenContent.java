/*
 * Restart lambda that calls IncidentScreens.IncidentContent again with the ten values captured at
 * creation, plus recomputed changed flags. The captured values include an IncidentCloseAction, a
 * CallbackAction, a LongCallback, an IncidentSelectionUiState, an IncidentFilter, one Function1
 * and four Function0 actions.
 */
package app.incidents.selection;

import app.injection.CallbackAction;
import app.injection.IncidentCloseAction;
import app.injection.IncidentFilter;
import app.injection.LongCallback;

import app.incident.selection.IncidentSelectionUiState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final IncidentCloseAction screenState;
    public final CallbackAction actions;
    public final LongCallback listState;
    public final IncidentSelectionUiState filters;
    public final Function1 onSearch;
    public final Function0 onBack;
    public final Function0 onAction;
    public final Function0 onRetry;
    public final Function0 onRefresh;
    public final IncidentFilter uiState;
    /**
     * Changed bitmask from the composition that created this lambda. It is reused, with bit 0 set,
     * on every restart.
     */
    public final int flags;

    public ScreenContent(IncidentCloseAction screenState, CallbackAction actions, LongCallback listState, IncidentSelectionUiState filters, Function1 onSearch, Function0 onBack, Function0 onAction, Function0 onRetry, Function0 onRefresh, IncidentFilter uiState, int flags) {
        this.screenState = screenState;
        this.actions = actions;
        this.listState = listState;
        this.filters = filters;
        this.onSearch = onSearch;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.uiState = uiState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed and then ignored; a non-Integer fails with ClassCastException. Bit
        // 0 of the stored flags is set before RecomposeScopeImplKt.updateChangedFlags, e.g. 10 becomes 11.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Arguments go in constructor order with the composer second to last and the flags last. A
        // new parameter therefore means changing the constructor, the fields and this call
        // together.
        IncidentScreens.IncidentContent(this.screenState, this.actions, this.listState, this.filters, this.onSearch, this.onBack, this.onAction, this.onRetry, this.onRefresh, this.uiState, composer, flags);
        return Unit.INSTANCE;
    }
}
