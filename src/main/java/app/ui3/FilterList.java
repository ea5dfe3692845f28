/*
 * A composable block that remembers a FilteredListContent built from a query state, the full and
 * selected item lists and a toggle callback, and passes it as the content of LazyLists.column. The
 * content is rebuilt only when one of those four inputs has changed since the previous run, so an
 * unchanged input set keeps the same content instance across recompositions.
 */
package app.ui3;

import kotlin.Unit;
import lazy.LazyLists;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class FilterList implements Function2 {
    public final MutableState<String> query;
    public final List<JobSelectionItem> items;
    public final List<JobSelectionItem> selectedItems;
    public final Function2<JobSelectionItem, Boolean, Unit> onItemToggle;

    /**
     * The constructor takes query, callback, all items and selected items, an order that differs
     * from the field order.
     */
    public FilterList(MutableState query, Function2 onItemToggle, List items, List selectedItems) {
        this.items = items;
        this.query = query;
        this.selectedItems = selectedItems;
        this.onItemToggle = onItemToggle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int p2_num = ((Number) p2).intValue();
        int result = (p2_num & 3) == 2 ? 1 : 0;
        if (result == 0 || !composer.getSkipping()) {
            composer.startReplaceGroup(501848109);
            List items = this.items;
            // The lists are compared by instance and the state and callback with changed. The
            // results are combined with the non-short-circuit |, so each comparison runs on every
            // pass; if only selectedItems changed, changedFinal is still true.
            boolean changed1 = composer.changedInstance(items);
            MutableState query = this.query;
            boolean changed2 = composer.changed(query);
            boolean changedAny = changed1 | changed2;
            List selectedItems = this.selectedItems;
            boolean changed3 = composer.changedInstance(selectedItems);
            changedAny = changedAny | changed3;
            Function2 onItemToggle = this.onItemToggle;
            boolean changed4 = composer.changed(onItemToggle);
            boolean changedFinal = changedAny | changed4;
            Object remembered = composer.rememberedValue();
            // The EMPTY sentinel covers the first run, when nothing has been remembered yet.
            if (changedFinal || remembered == Composer.Companion.getEmpty()) {
                remembered = new FilteredListContent(query, onItemToggle, items, selectedItems);
                composer.updateRememberedValue(remembered);
            }
            Function1 content = (Function1) remembered;
            composer.endReplaceGroup();
            LazyLists.column(null, null, null, false, null, null, null, false, content, composer, 0, 0xFF);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
