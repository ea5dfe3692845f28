/*
 * Handles a date picked for syncing one diary. It turns the date into local midnight in epoch
 * milliseconds. If the device is connected, it enqueues a DiarySyncWorker sync for diaryId and
 * shows a success toast; otherwise it shows only a no-network toast.
 */
package app.diary.callback;

import android.widget.Toast;

import app.injection2.NetworkUtils;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.diary.DiaryActivity;
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public final class DiaryDateSyncListener implements DatePickerDialog.OnDateSetListener {
    public final DiaryActivity activity;
    public final long diaryId;

    public DiaryDateSyncListener(DiaryActivity diaryActivity, long diaryId) {
        this.activity = diaryActivity;
        this.diaryId = diaryId;
    }

    @Override // com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        DiaryActivity diaryActivity = this.activity;
        Calendar instance = Calendar.getInstance();
        // The month stays zero-based as the picker gives it, which matches Calendar, and hours,
        // minutes and seconds are set to zero.
        instance.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        long timeInMillis = instance.getTimeInMillis();
        if (NetworkUtils.isConnected(diaryActivity)) {
            DiarySyncWorker.SyncScheduler.enqueueSync(diaryActivity, null, null, this.diaryId, timeInMillis, null, null);
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(diaryActivity, R.string.sync_attempt_message_success, 0).show();
            return;
        }
        Toast.makeText(diaryActivity, R.string.sync_attempt_message_no_network, 0).show();
    }
}
