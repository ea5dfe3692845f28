/*
 * Row click handler that runs a DeleteSubjectAction for the held topic: it reaches the view model
 * through the view holder's context and launches the action in the view model's scope on the IO
 * dispatcher.
 */
package app.meetingdetail;

import android.view.View;

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import meeting.DisplayableTopic;

public final class TopicClickListener implements View.OnClickListener {
    public final com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder owner;
    public final DisplayableTopic topic;

    public TopicClickListener(
            com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder meetingDetailViewHolder,
            DisplayableTopic topic) {
        this.owner = meetingDetailViewHolder;
        this.topic = topic;
    }

    @Override
    public final void onClick(View view) {
        com.solbetor.hcssmobile.meetings.detail.MeetingDetailViewHolder meetingDetailViewHolder =
                this.owner;
        DisplayableTopic topic = this.topic;
        MeetingDetailViewModel viewModel = meetingDetailViewHolder.getContext().getViewModel();
        // viewModelScope ties the work to the view model, so it is cancelled when the view model
        // is cleared; the IO dispatcher keeps it off the main thread, so the click returns at
        // once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteSubjectAction(viewModel, topic).run(continuation));
    }
}
