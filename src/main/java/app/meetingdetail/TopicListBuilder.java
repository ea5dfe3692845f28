/*
 * Three-argument suspend lambda that merges a meeting's topic list with its recorded JHA
 * activities into one name-sorted list of DisplayableTopic. invoke makes a fresh instance for each
 * pair of inputs, stores them in the two fields and runs invokeSuspend at once, which returns the
 * list without suspending.
 */
package app.meetingdetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.model3.JHARecordedActivity;
import app.model3.MeetingWithJhas;
import meeting.DisplayableTopic;

@DebugMetadata(c = "com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewModel$meetingTopicRecyclerList$1", f = "MeetingDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class TopicListBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public List topics;
    public MeetingWithJhas topicsState;

    public TopicListBuilder(int i, Continuation<Object> continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        MeetingWithJhas meetingWithJhas = (MeetingWithJhas) obj2;
        TopicListBuilder topicListBuilder = 
                new TopicListBuilder(3, (Continuation) obj3);
        topicListBuilder.topics = (List) list;
        topicListBuilder.topicsState = meetingWithJhas;
        // A new instance per call keeps concurrent invocations from sharing the two fields.
        return topicListBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here.
        ResultKt.throwOnFailure(obj);
        List topics = this.topics;
        MeetingWithJhas meetingWithJhas = topicsState;
        Collection activityTopics = null;
        List<JHARecordedActivity> jhaRecordedActivities;
        // A null meeting or a null activity list adds no topics instead of throwing.
        if (meetingWithJhas != null && (jhaRecordedActivities = meetingWithJhas.jhaRecordedActivities) != null) {
            activityTopics = new ArrayList(CollectionsKt.collectionSizeOrDefault(jhaRecordedActivities, 10));
            for (JHARecordedActivity jHARecordedActivity : jhaRecordedActivities) {
                // Each activity keeps only its id, name and pdfUrl; the other three constructor
                // arguments are null.
                activityTopics.add(new DisplayableTopic(null, jHARecordedActivity.getId(), jHARecordedActivity.getName(), null, null, jHARecordedActivity.getPdfUrl()));
            }
        }
        if (activityTopics == null) {
            activityTopics = EmptyList.INSTANCE;
        }
        // The sort is by name and is stable, so for equal names the topics stay ahead of the
        // activities. E.g. topics [B, D] and activities [A, C] give [A, B, C, D].
        return CollectionsKt.sortedWith(CollectionsKt.plus((Collection) topics, (Iterable) activityTopics), new TopicIdComparator());
    }
}
