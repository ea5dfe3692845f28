package app.meetingdetail;

import java.util.Comparator;

import comparisons.ComparisonUtils;

/**
 * Orders DetailItem objects by their description; any other object passed in fails the cast.
 */
public final class TopicComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Only description takes part, so items with equal descriptions compare as 0.
        return ComparisonUtils.compareValues(
                ((com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder.DetailItem) obj).description,
                ((com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder.DetailItem) obj2).description);
    }
}
