/*
 * Runs NoteDialogsKt.IndexSelector again during recomposition, using a NoteIndexSelectionItem, an
 * enabled flag, a NoteIndexPhrases content callback and the changed flags.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import app.model3.NoteIndexPhrases;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThrowAwayContent implements Function2 {
    public final int $$changed;
    public final Function2<? super NoteIndexPhrases, ? super Boolean, Unit> $content;
    public final boolean $enabled;
    public final NoteIndexSelectionItem $spec;

    /**
     * The callback receives NoteIndexPhrases values, not the NoteIndexSelectionItem held in $spec.
     */
    public ThrowAwayContent(NoteIndexSelectionItem noteIndexSelectionItem, boolean z, Function2<? super NoteIndexPhrases, ? super Boolean, Unit> function2, int i) {
        this.$spec = noteIndexSelectionItem;
        this.$enabled = z;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of $$changed is set before updateChangedFlags, so 12 becomes 13.
        NoteDialogsKt.IndexSelector(this.$spec, this.$enabled, this.$content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
