/*
 * Keeps the inputs of one NoteDialogsKt.IndexItem call and repeats that call when Compose invokes
 * it with a Composer, then returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.model3.NoteIndexPhrases;

public final class StatusIconContent2 implements Function2 {
    public final int $$changed;
    public final Function2<? super NoteIndexPhrases, ? super Boolean, Unit> $content;
    public final NoteIndexPhrases $state;

    public StatusIconContent2(NoteIndexPhrases noteIndexPhrases, Function2<? super NoteIndexPhrases, ? super Boolean, Unit> function2, int i) {
        this.$state = noteIndexPhrases;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The only difference from the compact wrapper is the target composable. The phrases
        // object, the content callback and the updated flags go to IndexItem in constructor order.
        NoteDialogsKt.IndexItem(this.$state, this.$content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
