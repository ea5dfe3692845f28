/*
 * Builds the initial selection state for a multi-value field. The field's stored value is split on
 * semicolons, only the non-empty parts found in the allowed collection are kept, and the resulting
 * set is wrapped in a MutableState.
 */
package app.forms.detail;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue;

public final class FilteredValuesProvider implements kotlin.jvm.functions.Function0 {

    public final FormFieldValue item;
    public final Object allowed;

    public FilteredValuesProvider(FormFieldValue formFieldValue, Collection collection) {
        this.item = formFieldValue;
        this.allowed = collection;
    }

    @Override
    public final Object invoke() {
        Set selectedSet;
        String str = this.item.value;
        // A null value skips parsing and yields kotlin.collections.SetsKt.emptySet().
        if (str != null) {
            Iterable parts = kotlin.text.StringsKt.split(str, new String[]{";"}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (Object next : parts) {
                String part = (String) next;
                // Empty parts and parts outside allowed are dropped; with the value "a;;b;x" and
                // allowed {a, b}, the kept list is [a, b].
                if (part.length() > 0 && ((Collection) this.allowed).contains(part)) {
                    arrayList.add(next);
                }
            }
            // toSet collapses duplicates, so "a;a" yields the one-element set {a}.
            selectedSet = kotlin.collections.CollectionsKt.toSet(arrayList);
        } else {
            selectedSet = kotlin.collections.SetsKt.emptySet();
        }
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(selectedSet, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
