/*
 * Turns a two-argument content callback into a no-argument action that passes the captured
 * NoteIndexPhrases and the captured flag unchanged.
 */
package app.ui3;

import app.model3.NoteIndexPhrases;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagInvoker implements Function0 {
    public final Function2<? super NoteIndexPhrases, ? super Boolean, Unit> $content;
    public final boolean $flag;
    public final NoteIndexPhrases $state;

    public FlagInvoker(Function2<? super NoteIndexPhrases, ? super Boolean, Unit> function2, NoteIndexPhrases noteIndexPhrases, boolean z) {
        this.$content = function2;
        this.$state = noteIndexPhrases;
        this.$flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2<? super NoteIndexPhrases, ? super Boolean, Unit> function2 = this.$content;
        NoteIndexPhrases noteIndexPhrases = this.$state;
        boolean z = this.$flag;
        // Boolean.valueOf boxes the primitive so it fits the generic Function2 signature. With the
        // flag false, the callback gets FALSE.
        function2.invoke(noteIndexPhrases, Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
