/*
 * Click handler that holds one target object and a kind code; kind 0 saves the equipment dialog by
 * running SaveEquipmentListener directly, and any other kind opens the meeting detail screen for
 * the meeting held by a selection view holder.
 */
package app.listeners3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.meetings.ui.MeetingSelectionViewHolder;
import app.model3.Meeting;
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog;

public final class DetailClickListener2 implements View.OnClickListener {

    // Selects which of the bundled click actions runs.
    public final int kind;
    public final Object target;

    public DetailClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // The null dialog interface and button 0 are never read by
                // SaveEquipmentListener.onClick, so this call does the same save as the dialog
                // button.
                new SaveEquipmentListener((EditEquipmentDialog) obj).onClick(null, 0);
                return;
            default:
                MeetingSelectionViewHolder holder = (MeetingSelectionViewHolder) obj;
                Meeting meeting = holder.meetingSelection;
                // With no meeting or no meeting id the click does nothing; otherwise the id goes
                // out as a long extra under extra_meeting_id.
                if (meeting != null) {
                    Long l = meeting.getId();
                    if (l != null) {
                        long j = l.longValue();
                        Context context = holder.getActivity();
                        Intent intent = new Intent(context, MeetingDetailActivity.class);
                        intent.putExtra("extra_meeting_id", j);
                        context.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
