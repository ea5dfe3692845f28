/*
 * Zero-argument callback that calls $content with $dialogState and Boolean.FALSE, discards what
 * $content returns, and returns Unit.INSTANCE.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model3.NoteIndexPhrases;

public final class FalseFlagInvoker implements Function0 {
    public final Function2 $content;
    public final NoteIndexPhrases $dialogState;

    public FalseFlagInvoker(Function2 function2, NoteIndexPhrases NoteIndexPhrases) {
        this.$content = function2;
        this.$dialogState = NoteIndexPhrases;
    }

    @Override
    public final Object invoke() {
        Boolean flag = Boolean.FALSE;
        // The same stored $dialogState object is passed on every call.
        this.$content.invoke(this.$dialogState, flag);
        return Unit.INSTANCE;
    }
}
