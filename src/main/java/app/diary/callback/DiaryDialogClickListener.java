/*
 * Dialog button handler that makes DiaryActivity leave through exitWithoutSending whichever button
 * was pressed; the which argument is ignored.
 */
package app.diary.callback;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.diary.DiaryActivity;

public final class DiaryDialogClickListener implements DialogInterface.OnClickListener {
    public final DiaryActivity activity;

    public DiaryDialogClickListener(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.exitWithoutSending();
    }
}
