/*
 * Row click handler for the employee dialog: when the row's jobCount is zero it runs the row's own
 * click handling, otherwise it reports the row's employee id to the dialog's listener as added.
 */
package app.listeners3;

import android.view.View;

import com.solbetor.hcssmobile.ixnotia.EmployeeDialog;

public final class EmployeeClickListener implements View.OnClickListener {
    public final EmployeeDialog.EmployeeViewHolder dialogListener;

    public EmployeeClickListener(EmployeeDialog.EmployeeViewHolder employeeViewHolderObj) {
        this.dialogListener = employeeViewHolderObj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmployeeDialog.EmployeeViewHolder employeeViewHolderObj = this.dialogListener;
        if (employeeViewHolderObj.jobCount == 0) {
            employeeViewHolderObj.onRowClick();
        } else {
            employeeViewHolderObj.dialog.listener.onEmployeeAdded(employeeViewHolderObj.employeeId);
        }
    }
}
