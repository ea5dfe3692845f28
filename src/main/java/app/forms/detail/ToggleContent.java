/*
 * Composable content for a text entry driven by two states. It reads the current text and enabled
 * values and caches three callbacks: a DelegatingCallback over the text state, a BooleanSetter
 * that sets enabled to true, and a DelegatingAction over the enabled state. It passes all of them,
 * with a string resource id, to TextEntryKt.TextEntry.
 */
package app.forms.detail;

import androidx.compose.runtime.MutableState;
import T0.y1_2;

import inputs.TextEntryKt;

public final class ToggleContent implements kotlin.jvm.functions.Function2 {

    public final MutableState<String> text;
    public final MutableState<Boolean> enabled;

    public ToggleContent(MutableState<String> text, MutableState<Boolean> enabled) {
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.s()) {
            MutableState<Boolean> enabledState = this.enabled;
            // These plain values feed TextEntry for this call only; the cached callbacks act on
            // the state objects, so they never hold stale copies.
            boolean booleanValue = enabledState.getValue().booleanValue();
            y1_2 textState = this.text;
            String str = (String) textState.getValue();
            composer.I(1744238923);
            boolean textChanged = composer.H(textState);
            Object remembered = composer.f();
            Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Each cached callback is rebuilt only when its own state reports a change through
            // composer.H, or when composer.f() returns the empty marker; a change to the text
            // state never rebuilds the two callbacks built over enabled.
            if (textChanged || remembered == emptyMarker) {
                DelegatingCallback delegatingCallback = new DelegatingCallback(textState, 0);
                composer.A(delegatingCallback);
                remembered = delegatingCallback;
            }
            kotlin.jvm.functions.Function1 onTextChange = (kotlin.jvm.functions.Function1) remembered;
            composer.z();
            composer.I(1744240589);
            boolean enabledChanged = composer.H(enabledState);
            Object remembered2 = composer.f();
            if (enabledChanged || remembered2 == emptyMarker) {
                // With terminate 0, every invocation of this setter writes true to enabled.
                BooleanSetter booleanSetter = new BooleanSetter(enabledState, 0);
                composer.A(booleanSetter);
                remembered2 = booleanSetter;
            }
            kotlin.jvm.functions.Function0 onEnable = (kotlin.jvm.functions.Function0) remembered2;
            composer.z();
            composer.I(1744242382);
            boolean enabledChanged2 = composer.H(enabledState);
            Object remembered3 = composer.f();
            if (enabledChanged2 || remembered3 == emptyMarker) {
                DelegatingAction delegatingAction = new DelegatingAction(enabledState, 0);
                composer.A(delegatingAction);
                remembered3 = delegatingAction;
            }
            kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) remembered3;
            composer.z();
            // The argument order matters: the resource id, the enabled flag, the text, then the
            // text, enable and action callbacks.
            TextEntryKt.TextEntry(2132019266, booleanValue, str, onTextChange, onEnable, onAction, composer, 6);
        } else {
            composer.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}
