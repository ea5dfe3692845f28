/*
 * Same ordering as MessageCreatedComparator: each message's createdAt, or createdLocallyAt when
 * that is null, compared with compareValues, which puts null before any date.
 */
package app.chat.sort;

import io.getstream.chat.android.models.Message;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Date;

public final class MessageOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Message message = (Message) t;
        Date createdAt = message.getCreatedAt();
        if (createdAt == null) {
            createdAt = message.getCreatedLocallyAt();
        }
        Message message2 = (Message) t2;
        Date createdAt2 = message2.getCreatedAt();
        if (createdAt2 == null) {
            createdAt2 = message2.getCreatedLocallyAt();
        }
        return ComparisonsKt.compareValues(createdAt, createdAt2);
    }
}
