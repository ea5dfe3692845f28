/*
 * Click handler with three paths selected by action: enqueuing time card sync work, opening the
 * cost code dialog for a quantity list, or asking whether a meeting attachment should come from
 * the camera or the gallery. Each path takes what it needs from the object passed in, so the
 * clicked view is never used.
 */
package app.listeners3;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import android.app.Dialog;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;
import com.solbetor.hcssmobile.ixnotia.HourEntryDialog;
import com.solbetor.hcssmobile.ixnotia.view.QuantityRecyclerView;
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker;

import app.meetingdetail.ConfirmClickListener;
import app.timecard.TimeCardHeader;
import app.timecard.TimeCard2;
import com.solbetor.hcssmobile.R;

/**
 * The action sets the target type: 0 is HourEntryDialog, 1 is
 * QuantityRecyclerView.AddItemViewHolder, and any other value is MeetingDetailActivity. A wrong
 * pairing throws ClassCastException.
 */
public final class TimeCardClickListener2 implements View.OnClickListener {
    /**
     * Stored as Object and cast per action inside onClick.
     */
    public final Object dialogFragemt;

    public final int action;

    public TimeCardClickListener2(Object dialogFragemt, int action1) {
        this.action = action1;
        this.dialogFragemt = dialogFragemt;
    }

    @Override
    public final void onClick(View view) {
        Object dialog;
        switch((this.action)) {
            case 0:
                dialog = this.dialogFragemt;
                // The only thing taken from the hour entry dialog is the repository's context for
                // enqueuing.
                SyncRepository repository = ((HourEntryDialog)dialog).viewModel.repository;
                // This only enqueues work; onClick does not wait for any sync.
                TimeCardSyncWorker.Scheduler.enqueue(repository.context);
                return;
            case 1:
                QuantityRecyclerView.AddItemViewHolder holder = (QuantityRecyclerView.AddItemViewHolder)this.dialogFragemt;
                QuantityRecyclerView quantityRecyclerView = holder.outer;
                // Does nothing until data is loaded. Then it opens the cost code dialog for the
                // current job and this time card.
                if (quantityRecyclerView.data != null) {
                    // The time card id comes from the loaded header entity. It is paired with the
                    // current job that the config store returns for holder.context.
                    long time = quantityRecyclerView.data.getHeader().getEntity().timeCardId();
                    // Shown through dialogListener's fragment manager with a null tag.
                    CostCodeDialog.newInstance(holder.session.getConfigStore().getCurrentJobFor(holder.context), time).show(quantityRecyclerView.dialogListener.getFragmentManager(), null);
                    return;
                } else {
                    return;
                }
            default:
                MeetingDetailActivity activity = (MeetingDetailActivity)this.dialogFragemt;
                // Example: with 15 attachments the count check shows a short toast and returns
                // without a dialog; with 14 the chooser opens.
                if (activity.getAttachmentCount() >= 15) {
                    Toast.makeText(activity, 2132020082, Toast.LENGTH_SHORT).show();
                    return;
                }
                Dialog appDialog = activity.getDialog();
                // Any earlier dialog is dismissed before the new one replaces it in dialog.
                if (appDialog != null) {
                    appDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(R.string.meeting_attachment_source);
                // The camera button is handled by a ConfirmClickListener bound to this activity.
                ConfirmClickListener confirmClickListener = new ConfirmClickListener(activity);
                builder.setPositiveButton(R.string.camera, confirmClickListener);
                // The neutral button picks an image from the gallery.
                builder.setNeutralButton(R.string.gallery, (d, which) -> activity.getPickFileLauncher().launch(
                        new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build()));
                // show both builds and displays the dialog. Keeping it lets the next click dismiss
                // it first.
                activity.setDialog(builder.show());
                return;
        }
    }
}
