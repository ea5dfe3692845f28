/*
 * Click handler bundling three actions chosen by kind: kind 0 forwards to an employee dialog row's
 * click handling, kind 1 opens the maintenance detail screen for a selection holder's request, and
 * any other kind opens a time picker on an observation activity. target must be the type the
 * chosen kind casts to.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model3.MaintenanceRequest;
import app.model3.Observation;
import app.observation.ObservationTimeSetListener;
import app.maintenance.ui.MaintenanceSelectionViewHolder;
import app.ui.graphics.SamsungTimePickerDialog;
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;
import com.solbetor.hcssmobile.observation.ObservationActivity;
import com.solbetor.hcssmobile.ixnotia.EmployeeDialog;

public final class MultiActionClickListener2 implements View.OnClickListener {

    // Selects which of the bundled click actions runs.
    public final int kind;
    public final Object target;

    public MultiActionClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((EmployeeDialog.EmployeeViewHolder) obj).onRowClick();
                return;
            case 1:
                MaintenanceSelectionViewHolder holder = (MaintenanceSelectionViewHolder) obj;
                MaintenanceRequest maintenanceRequest = holder.job;
                // With no request or no request id the click is dropped; otherwise the id goes out
                // as a long extra under extra_maintenance_id.
                if (maintenanceRequest != null) {
                    Long l = maintenanceRequest.getId();
                    if (l != null) {
                        long j = l.longValue();
                        Context context = holder.context;
                        Intent intent = new Intent(context, MaintenanceDetailActivity.class);
                        intent.putExtra("extra_maintenance_id", j);
                        context.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            default:
                ObservationActivity activity = (ObservationActivity) obj;
                Dialog dialog = activity.dateDialog;
                // Any picker already shown is dismissed first, so repeated clicks leave only the
                // newest dialog in dateDialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ObservationTimeSetListener observationTimeSetListener = new ObservationTimeSetListener(activity);
                Observation observation = activity.draft;
                // The picker starts at the draft's hour and minute, or at 0:00 when there is no
                // draft, and reports the chosen time to ObservationTimeSetListener.
                activity.dateDialog = new SamsungTimePickerDialog(activity, observationTimeSetListener, observation != null ? observation.getHour() : 0, observation != null ? observation.getMinute() : 0);
                activity.dateDialog.show();
                return;
        }
    }
}
