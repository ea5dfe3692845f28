/*
 * Adds one string to, or removes it from, a selection state by replacing the whole set.
 */
package app.forms.detail;

import androidx.compose.runtime.MutableState;

import java.util.Set;

public final class SetToggler implements kotlin.jvm.functions.Function0 {

    public final boolean add;
    public final MutableState<Set<String>> selection;
    public final String value;

    public SetToggler(boolean add, String str, MutableState<Set<String>> mutableState) {
        this.add = add;
        this.value = str;
        this.selection = mutableState;
    }

    @Override
    public final Object invoke() {
        boolean adding = this.add;
        String v = this.value;
        MutableState<Set<String>> selection2 = this.selection;
        // SetsKt.plus and minus return new sets, so setValue always receives a new object; for
        // example, {a} plus b becomes {a, b}, and removing a value that is not present leaves the
        // same elements.
        if (adding) {
            selection2.setValue(kotlin.collections.SetsKt.plus(selection2.getValue(), v));
        } else {
            selection2.setValue(kotlin.collections.SetsKt.minus(selection2.getValue(), v));
        }
        return kotlin.Unit.INSTANCE;
    }
}
