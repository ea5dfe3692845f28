/*
 * Orders Member objects by createdAt, oldest first; compareValues ranks a null createdAt ahead of
 * every set one.
 */
package app.chat.sort;

import io.getstream.chat.android.models.Member;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class MemberCreatedAtComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Member) t).getCreatedAt(), ((Member) t2).getCreatedAt());
    }
}
