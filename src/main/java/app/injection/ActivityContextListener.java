/*
 * Context-available listener whose kind picks the activity type that owner is cast to. Kind 0
 * means InjectableActivity, and 1 means Hilt_MeetingDetailActivity. Any other value means
 * DiaryActivityBase. The latter two have inject() called. An owner of the wrong type throws
 * ClassCastException when the context arrives.
 */
package app.injection;

import app.diary.callback.DiaryActivityBase;
import com.solbetor.hcssmobile.incidents.IncidentActivity;
import com.solbetor.hcssmobile.meetings.detail.Hilt_MeetingDetailActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final int kind;
    public final AppCompatActivity owner;

    public ActivityContextListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0:
                InjectableActivity injectable = (InjectableActivity) owner;

                // The injected flag makes any later context callback skip this branch. It is set
                // before the casts, so it stays true even if a cast throws.
                if (!injectable.injected) {
                    injectable.injected = true;

                    // only the casts are performed; nothing is injected here
                    ActivityInjector component = (ActivityInjector) injectable.generatedComponent();
                    IncidentActivity incidentActivity = (IncidentActivity) injectable;
                }
                break;
            case 1:
                Hilt_MeetingDetailActivity meetingDetail = (Hilt_MeetingDetailActivity) owner;
                meetingDetail.inject();
                break;
            default:
                DiaryActivityBase diaryActivity = (DiaryActivityBase) owner;
                diaryActivity.inject();
        }
    }
}
