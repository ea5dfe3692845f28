/*
 * Turns a two-argument content callback into a no-argument action. Each invoke passes the captured
 * NoteIndexPhrases with TRUE and returns Unit.
 */
package app.ui3;

import app.model3.NoteIndexPhrases;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function0 {
    public final Function2<? super NoteIndexPhrases, ? super Boolean, Unit> $content;
    public final NoteIndexPhrases $state;

    public ComposableInvoker(Function2<? super NoteIndexPhrases, ? super Boolean, Unit> function2, NoteIndexPhrases noteIndexPhrases) {
        this.$content = function2;
        this.$state = noteIndexPhrases;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2<? super NoteIndexPhrases, ? super Boolean, Unit> function2 = this.$content;
        // The flag is always TRUE here. The other invokers pass either the captured flag or its
        // negation.
        function2.invoke(this.$state, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
