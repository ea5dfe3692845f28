/*
 * Orders ChannelUserRead objects by lastRead through Kotlin's compareValues, so a null lastRead
 * sorts before any set one; a non-ChannelUserRead argument throws ClassCastException.
 */
package app.chat.sort;

import io.getstream.chat.android.models.ChannelUserRead;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ChannelUserReadComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((ChannelUserRead) t).getLastRead(), ((ChannelUserRead) t2).getLastRead());
    }
}
