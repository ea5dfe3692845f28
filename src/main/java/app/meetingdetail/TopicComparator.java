/*
 * Orders DetailItem objects by description with compareValues, which puts null descriptions first;
 * any other element type fails the cast.
 */
package app.meetingdetail;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TopicComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(
                ((com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder.DetailItem) obj).getDescription(),
                ((com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder.DetailItem) obj2).getDescription());
    }
}
