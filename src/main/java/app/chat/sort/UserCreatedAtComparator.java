/*
 * Orders User objects by createdAt, oldest first; compareValues ranks a null createdAt ahead of
 * all set values.
 */
package app.chat.sort;

import io.getstream.chat.android.models.User;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class UserCreatedAtComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((User) t).getCreatedAt(), ((User) t2).getCreatedAt());
    }
}
