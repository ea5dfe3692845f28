/*
 * Click handler whose kind picks the sender and the action. Kind 0 sets a FormFilterFragment's
 * date range preset to LAST_30_DAYS; kind 1 opens an EmployeeDialog for the time card shown in a
 * ResourceRecyclerView; any other kind raises a material row's count by one and inserts a matching
 * material entry through the content resolver.
 */
package app.callbacks2;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;

import app.dates.DateRangePreset;
import app.timecard.TimeCard;
import app.timecard.TimeCard2;

import com.solbetor.hcssmobile.forms.selection.FormFilterFragment;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;
import com.solbetor.hcssmobile.material.AddMaterialDialog;
import com.solbetor.hcssmobile.material.provider.MaterialContract;
import com.solbetor.hcssmobile.ixnotia.EmployeeDialog;
import com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView;

import java.time.format.DateTimeFormatter;

public final class KindedResourceClickListener implements View.OnClickListener {

    public final int kind;
    public final Object sender;

    public KindedResourceClickListener(Object obj, int value) {
        this.kind = value;
        this.sender = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DateTimeFormatter dateTimeFormatter = FormFilterFragment.dateFormatter;
                FormFilterViewModel viewModel = ((FormFilterFragment) this.sender).getViewModel();
                viewModel.setDateRangePreset(DateRangePreset.LAST_30_DAYS);
                return;
            case 1: {
                ResourceRecyclerView.AddViewHolder addViewHolder = (ResourceRecyclerView.AddViewHolder) this.sender;
                ResourceRecyclerView resourceRecyclerView = addViewHolder.recyclerView;
                TimeCard model = resourceRecyclerView.model;
                // With no time card model loaded the click is ignored.
                if (model != null) {
                    long reviewedDate = model.getHeader().getEntity().timeCardId();
                    boolean hasMultipleCostCodes = resourceRecyclerView.model.hasMultipleCostCodes();
                    Bundle bundle = new Bundle();
                    // timeCardId() from the header is what is passed as args_time_card_id.
                    bundle.putLong("args_time_card_id", reviewedDate);
                    // The dialog also learns whether the card has more than one cost code, under
                    // the args_has_multiple_jobs_flag key.
                    bundle.putBoolean("args_has_multiple_jobs_flag", hasMultipleCostCodes);
                    EmployeeDialog employeeDialog = new EmployeeDialog();
                    employeeDialog.setArguments(bundle);
                    // Shown through the dialog listener's fragment manager with a null tag.
                    employeeDialog.show(resourceRecyclerView.dialogListener.getFragmentManager(), null);
                }
                return;
            }
            default:
                AddMaterialDialog.MaterialViewHolder materialViewHolder = (AddMaterialDialog.MaterialViewHolder) this.sender;
                int i = materialViewHolder.getMaterialCount();
                // The count is capped at 99: 98 becomes 99 and inserts a row, while 99 changes
                // nothing and inserts nothing.
                if (i < 99) {
                    int i2 = i + 1;
                    materialViewHolder.setMaterialCount(i2);
                    ContentValues contentValues = new ContentValues();
                    // The holder's item id is stored as the material template id, next to the job
                    // id and the date's toString text.
                    contentValues.put("material_template_id", Long.valueOf(materialViewHolder.getItemId()));
                    contentValues.put("job_id", Long.valueOf(materialViewHolder.getJobId()));
                    contentValues.put("date", materialViewHolder.getDateValue().toString());
                    // ContentResolver.insert runs synchronously on the click's thread.
                    materialViewHolder.getJobIdContext().getContentResolver().insert(MaterialContract.MaterialEntryContract.contentUri, contentValues);
                    return;
                }
                return;
        }
    }
}
