/*
 * Composable content for a button. It caches a SetStateUpdater built from the selection state and
 * onChange, and passes it as the click callback, with TextButtonStyles.primaryButtonStyle, to
 * ButtonKt.b.
 */
package app.forms.detail;

import androidx.compose.material.ButtonKt;

import androidx.compose.runtime.MutableState;

import java.util.Set;

public final class SetStateContent implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function1<Set<String>, kotlin.Unit> onChange;
    public final MutableState<Set<String>> state;

    /**
     * The constructor takes the state first and the callback second, the reverse of the field
     * order, so callers must match that order.
     */
    public SetStateContent(MutableState mutableState, kotlin.jvm.functions.Function1 function1) {
        this.onChange = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // The body is replaced by composer.v() only when changedFlags & 3 equals 2 and
        // composer.s() returns true.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.s()) {
            composer.I(1744219862);
            kotlin.jvm.functions.Function1<Set<String>, kotlin.Unit> function1 = this.onChange;
            boolean onChangeChanged = composer.H(function1);
            MutableState<Set<String>> mutableState = this.state;
            boolean invalid = onChangeChanged | composer.H(mutableState);
            Object remembered = composer.f();
            // A new SetStateUpdater is made when onChange or state reports a change through
            // composer.H, or when composer.f() returns the empty marker; otherwise the earlier one
            // is reused.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                SetStateUpdater setStateUpdater = new SetStateUpdater(mutableState, function1);
                composer.A(setStateUpdater);
                remembered = setStateUpdater;
            }
            // SetStateUpdater reads state only when clicked, so a reused instance still forwards
            // the latest set rather than the one seen at composition.
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            composer.z();
            ButtonKt.b(onClick, null, false, null, null, null, null, null, null, TextButtonStyles.primaryButtonStyle, composer, 805306368, 510);
        } else {
            composer.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}
