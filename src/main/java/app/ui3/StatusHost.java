/*
 * Runs NoteDialogsKt.IndexItemCompact again during recomposition, using the captured
 * NoteIndexPhrases, content callback and changed flags.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import app.model3.NoteIndexPhrases;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusHost implements Function2 {
    public final int $$changed;
    public final Function2<? super NoteIndexPhrases, ? super Boolean, Unit> $content;
    public final NoteIndexPhrases $state;

    public StatusHost(NoteIndexPhrases noteIndexPhrases, Function2<? super NoteIndexPhrases, ? super Boolean, Unit> function2, int i) {
        this.$state = noteIndexPhrases;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The phrases object and the callback are passed exactly as captured. Only the flags
        // change: the OR with 1 turns 4 into 5 before updateChangedFlags.
        NoteDialogsKt.IndexItemCompact(this.$state, this.$content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
