/*
 * Composable content that builds a NoteListBuilder and passes it as the content block of w0.b_2.a.
 * The builder takes the captured items, the query and expanded states, the selected list, the
 * selection callback and the snapshot selection list. It is remembered, and rebuilt only on first
 * composition or when one of the five compared inputs changes. The snapshot selection list is not
 * among the compared inputs, so passing a new list instance alone keeps the builder made with the
 * earlier one.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;

import app.model3.NoteIndexPhrases;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IssueListContent implements Function2 {
    public final ArrayList items;
    public final MutableState<String> query;
    public final MutableState<Boolean> expanded;
    public final List<NoteIndexPhrases> selected;
    public final Function2<NoteIndexPhrases, Boolean, Unit> onSelectionChange;
    public final androidx.compose.runtime.snapshots.SnapshotStateList<NoteIndexPhrases> selection;

    /**
     * The constructor parameter order differs from the field order. NoteListBuilder is built in
     * this constructor's order.
     */
    public IssueListContent(MutableState query, MutableState expanded, Function2 onSelectionChange, androidx.compose.runtime.snapshots.SnapshotStateList selection, ArrayList items, List selected) {
        this.items = items;
        this.query = query;
        this.expanded = expanded;
        this.selected = selected;
        this.onSelectionChange = onSelectionChange;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1426225633);
            ArrayList items = this.items;
            // changedInstance is used for the two lists and changed for the states and the
            // callback. The | operator, not ||, keeps every call running so each one reads its
            // slot in order.
            boolean changed = composer.changedInstance(items) | composer.changed(this.query) | composer.changed(this.expanded) | composer.changedInstance(this.selected) | composer.changed(this.onSelectionChange);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                androidx.compose.runtime.snapshots.SnapshotStateList<NoteIndexPhrases> selection = this.selection;
                MutableState<Boolean> expanded = this.expanded;
                MutableState<String> query = this.query;
                List<NoteIndexPhrases> selected = this.selected;
                Function2<NoteIndexPhrases, Boolean, Unit> onSelectionChange = this.onSelectionChange;
                remembered = new NoteListBuilder(query, expanded, onSelectionChange, selection, items, selected);
                composer.updateRememberedValue(remembered);
            }
            Function1 listContent = (Function1) remembered;
            composer.endReplaceGroup();
            w0.b_2.a(null, null, null, false, null, null, null, false, listContent, composer, 0, 255);
        }
        return Unit.INSTANCE;
    }
}
