package app.meetingdetail;

import java.util.Comparator;

import comparisons.ComparisonUtils;
import meeting.DisplayableTopic;

/**
 * Despite the class name, this orders topics by name only, not by id.
 */
public final class TopicIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonUtils.compareValues(((DisplayableTopic) obj).name, ((DisplayableTopic) obj2).name);
    }
}
