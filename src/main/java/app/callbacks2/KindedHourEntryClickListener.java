/*
 * Click handler whose kind picks the sender: kind 0 sets a FormFilterFragment's date range preset
 * to YESTERDAY, and any other kind deletes the time card entry behind an HourEntryDialog row.
 */
package app.callbacks2;

import android.content.ContentUris;
import android.net.Uri;
import android.view.View;

import app.dates.DateRangePreset;

import com.solbetor.hcssmobile.forms.selection.FormFilterFragment;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;
import com.solbetor.hcssmobile.ixnotia.HourEntryDialog;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import java.time.format.DateTimeFormatter;

public final class KindedHourEntryClickListener implements View.OnClickListener {

    public final int kind;
    public final Object sender;

    public KindedHourEntryClickListener(Object obj, int i) {
        this.kind = i;
        this.sender = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DateTimeFormatter dateTimeFormatter = FormFilterFragment.dateFormatter;
                FormFilterViewModel viewModel = ((FormFilterFragment) sender).getViewModel();
                viewModel.setDateRangePreset(DateRangePreset.YESTERDAY);
                return;
            default:
                HourEntryDialog.HourViewHolder hourViewHolder = (HourEntryDialog.HourViewHolder) sender;
                long j = hourViewHolder.entryId;
                // An entryId of -1 skips the delete, so clicking such a row does nothing.
                if (j != -1) {
                    // The id is appended as the last path segment, so id 42 gives
                    // timeCardEntryUri/42.
                    Uri withAppendedId = ContentUris.withAppendedId(CyroLiaContract.TimeCardEntryUris.timeCardEntryUri, j);
                    HourEntryDialog hourEntryDialog = hourViewHolder.dialog;
                    // AsyncQueryHandler runs the delete off the calling thread and reports to its
                    // onDeleteComplete with token 1; no cookie and no selection are passed.
                    hourEntryDialog.asyncQueryHandler.startDelete(1, null, withAppendedId, null, null);
                }
                return;
        }
    }
}
