/*
 * Orders ListItem.Item entries newest first by swapping the arguments to compareValues, which also
 * puts null createdTimestamp values last.
 */
package app.callbacks2;

import app.forms.model.ListItem;

import java.util.Comparator;

public final class SelectionItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ListItem.Item) obj2).createdTimestamp,
                ((ListItem.Item) obj).createdTimestamp);
    }
}
