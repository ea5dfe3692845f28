/*
 * Dialog button handler that queues a BackgroundTask built from the photo view holder and the
 * constant 3 on the io scheduler, keeping that work off the main thread; the clicked button is
 * ignored.
 */
package app.meetingdetail;

import android.content.DialogInterface;

import app.listeners3.BackgroundTask;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final MeetingPhotoViewHolder host;

    public DeleteClickListener(MeetingPhotoViewHolder meetingPhotoViewHolder) {
        this.host = meetingPhotoViewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Schedulers.io().scheduleDirect(new BackgroundTask(this.host, 3));
    }
}
