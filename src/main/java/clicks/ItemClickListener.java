package clicks;

import android.view.View;

import com.solbetor.hcssmobile.dialogs.JobSelectionDialog;

/**
 * Row click of the job selection list (kind 6): hands the row's job to the dialog's listener and
 * closes the dialog.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6: {
                JobSelectionDialog.JobViewHolder holder = (JobSelectionDialog.JobViewHolder) target;
                JobSelectionDialog dialog = holder.dialog;
                if (dialog.jobSelectedListener != null) {
                    dialog.jobSelectedListener.onJobSelected(holder.jobId);
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
