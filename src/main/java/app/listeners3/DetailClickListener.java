/*
 * Handles clicks in a way chosen by m_kind. Kind 0 switches a PayClassDialog between two resource
 * lists, and every other kind opens the first dropdown of a MaterialDetailFragment. The dialog
 * field must hold the fragment type that the chosen branch casts to.
 */
package app.listeners3;

import android.view.View;

import com.solbetor.hcssmobile.material.MaterialDetailFragment;
import com.solbetor.hcssmobile.ixnotia.PayClassDialog;
import com.solbetor.hcssmobile.R;

public final class DetailClickListener implements View.OnClickListener {
    public final int m_kind;
    public final androidx.fragment.app.Fragment dialog;

    public DetailClickListener(androidx.fragment.app.Fragment dialog, int i) {
        this.m_kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.m_kind) {
            case 0: {
                PayClassDialog payClassDialog = (PayClassDialog)this.dialog;
                // showAll holds the value from before the toggle: if singleJob was false it
                // becomes true and the button reads show_job_resources, otherwise it becomes false
                // and reads show_library_resources.
                boolean showAll = payClassDialog.singleJob;
                payClassDialog.singleJob = !showAll;
                payClassDialog.binding.action.setText(!showAll ? R.string.show_job_resources : R.string.show_library_resources);
                // Restarting loader 1, with the dialog as its callbacks, reloads the list for the
                // new mode.
                payClassDialog.getLoaderManager().restartLoader(1, null, payClassDialog);
                return;
            }
            default: {
                MaterialDetailFragment fragment = (MaterialDetailFragment)this.dialog;
                // Clicks before the fragment reports its data as loaded are ignored; dropdown2 is
                // closed before dropdown1 opens, so only one list is shown.
                if (fragment.getDataLoaded()) {
                    fragment.getViewBinding().dropdown2.dismissDropDown();
                    fragment.getViewBinding().dropdown1.showDropDown();
                }
                return;
            }
        }
    }
}
