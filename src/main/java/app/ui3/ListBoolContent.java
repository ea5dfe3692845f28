/*
 * Runs NoteDialogsKt.NoteIndexDialog again during Compose recomposition. It uses the captured icon
 * action, two NoteIndexPhrases lists, enabled flag, content callback and changed flags, so the
 * dialog can be recomposed from the inputs of its first call.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import app.model3.NoteIndexPhrases;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListBoolContent implements Function2 {
    public final int $$changed;
    public final Function2<? super NoteIndexPhrases, ? super Boolean, Unit> $content;
    public final boolean $enabled;
    public final List<NoteIndexPhrases> $first;
    public final Function0<Unit> $icon;
    public final List<NoteIndexPhrases> $second;

    /**
     * The lists keep their given order as $first and $second and are passed on in that order. They
     * are held by reference, so later changes to them show up at the next invoke.
     */
    public ListBoolContent(Function0<Unit> function0, List<NoteIndexPhrases> list, List<NoteIndexPhrases> list2, boolean z, Function2<? super NoteIndexPhrases, ? super Boolean, Unit> function2, int i) {
        this.$icon = function0;
        this.$first = list;
        this.$second = list2;
        this.$enabled = z;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 of $$changed is set before updateChangedFlags, so 0 becomes 1.
        NoteDialogsKt.NoteIndexDialog(this.$icon, this.$first, this.$second, this.$enabled, this.$content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
