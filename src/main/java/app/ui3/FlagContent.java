/*
 * Runs NoteDialogsKt.IndexRow again during Compose recomposition. It uses the captured phrases
 * object, enabled and flag values, content callback and changed flags, so the runtime can redraw
 * the row without the first caller.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import app.model3.NoteIndexPhrases;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {
    public final int $$changed;
    public final Function2<? super NoteIndexPhrases, ? super Boolean, Unit> $content;
    public final boolean $enabled;
    public final boolean $flag;
    public final NoteIndexPhrases $state;

    /**
     * The parameters come in the order state, enabled, flag, content, changed, and IndexRow gets
     * them in that same order. Swapping the two booleans here would swap them in IndexRow without
     * any error.
     */
    public FlagContent(NoteIndexPhrases noteIndexPhrases, boolean z, boolean z2, Function2<? super NoteIndexPhrases, ? super Boolean, Unit> function2, int i) {
        this.$state = noteIndexPhrases;
        this.$enabled = z;
        this.$flag = z2;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on, so a captured 16 reaches updateChangedFlags as 17.
        NoteDialogsKt.IndexRow(this.$state, this.$enabled, this.$flag, this.$content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
