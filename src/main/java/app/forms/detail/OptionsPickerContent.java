/*
 * Composable content for an options list. It caches a LazyListBuilder built from the options, the
 * query state and the selection state. It then passes that builder, with the value of v0.d_2.g(4),
 * to w0.b_2.a.
 */
package app.forms.detail;

import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.Set;

public final class OptionsPickerContent implements kotlin.jvm.functions.Function2 {

    public final Object options;
    public final MutableState<String> query;
    public final MutableState<Set<String>> selection;

    public OptionsPickerContent(Collection<String> collection, MutableState<String> mutableState, MutableState<Set<String>> mutableState2) {
        this.options = collection;
        this.query = mutableState;
        this.selection = mutableState2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.s()) {
            v0.d_2.j_2 spacing = v0.d_2.g(4);
            composer.I(1744248224);
            // The three checks are OR-ed together, so a change reported for options, query or
            // selection alone is enough to rebuild the builder.
            boolean optionsChanged = composer.k(this.options);
            MutableState<String> mutableState = this.query;
            boolean queryChanged = optionsChanged | composer.H(mutableState);
            MutableState<Set<String>> mutableState2 = this.selection;
            boolean invalid = queryChanged | composer.H(mutableState2);
            Object remembered = composer.f();
            // A builder is also built when composer.f() returns Composer.Companion.getEmpty();
            // otherwise the earlier builder is reused.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The builder holds the state objects, not their values, so a reused builder still
                // sees later query and selection changes.
                LazyListBuilder lazyListBuilder = new LazyListBuilder((Collection) this.options, mutableState, mutableState2);
                // The new builder is handed to composer.A and also used directly for this call.
                composer.A(lazyListBuilder);
                remembered = lazyListBuilder;
            }
            composer.z();
            // remembered must be an kotlin.jvm.functions.Function1, whether freshly built or taken from composer.f().
            w0.b_2.a(null, null, null, false, spacing, null, null, false, (kotlin.jvm.functions.Function1) remembered, composer, 24576, 239);
        } else {
            composer.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}
