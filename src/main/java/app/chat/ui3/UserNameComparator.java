/*
 * Orders User objects by getName through compareValues, which puts a null name before any non-null
 * name.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.User;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class UserNameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((User) first).getName(), ((User) second).getName());
    }
}
