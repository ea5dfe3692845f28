/*
 * Orders DisplayableTopic objects by name, with null names first through compareValues; other
 * element types fail the cast.
 */
package app.meetingdetail;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import meeting.DisplayableTopic;

public final class TopicIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((DisplayableTopic) obj).getName(), ((DisplayableTopic) obj2).getName());
    }
}
