/*
 * Click handler whose kind picks the sender and the action. Kind 0 sets a FormFilterFragment's
 * date range preset to TODAY; kind 1 posts a non-use code row's entry on its dialog's event bus
 * and closes the dialog; any other kind opens QuantityActivity for a quantity row.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dates.DateRangePreset;

import com.solbetor.hcssmobile.forms.selection.FormFilterFragment;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;
import com.solbetor.hcssmobile.ixnotia.AttendanceNonUseCodeDialog;
import com.solbetor.hcssmobile.ixnotia.QuantityActivity;
import com.solbetor.hcssmobile.ixnotia.view.QuantityRecyclerView;

import java.time.format.DateTimeFormatter;

public final class KindedViewClickListener implements View.OnClickListener {

    public final int kind;
    public final Object sender;

    public KindedViewClickListener(Object obj, int i) {
        this.kind = i;
        this.sender = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DateTimeFormatter dateTimeFormatter = FormFilterFragment.dateFormatter;
                FormFilterViewModel viewModel = ((FormFilterFragment) sender).getViewModel();
                viewModel.setDateRangePreset(DateRangePreset.TODAY);
                return;
            case 1: {
                AttendanceNonUseCodeDialog.NonUseCodeViewHolder nonUseCodeViewHolder = (AttendanceNonUseCodeDialog.NonUseCodeViewHolder) sender;
                AttendanceNonUseCodeDialog attendanceNonUseCodeDialog = nonUseCodeViewHolder.dialog;
                // Posting comes before dismiss, so the chosen entry is sent even though the dialog
                // closes right after.
                attendanceNonUseCodeDialog.eventBus.post(nonUseCodeViewHolder.entry);
                attendanceNonUseCodeDialog.dismiss();
                return;
            }
            default: {
                QuantityRecyclerView.ItemViewHolder itemViewHolder = (QuantityRecyclerView.ItemViewHolder) sender;
                itemViewHolder.getClass();
                Context context = itemViewHolder.context;
                Intent intent = new Intent(context, QuantityActivity.class);
                // QuantityActivity reads the time card id and the selected slot from these extras.
                // The slot is the holder's adapter position.
                intent.putExtra("time_card_id", itemViewHolder.itemId);
                // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder
                // is not bound, and that value is passed as the slot unchanged.
                intent.putExtra("selected_slot", itemViewHolder.getBindingAdapterPosition());
                context.startActivity(intent);
                return;
            }
        }
    }
}
