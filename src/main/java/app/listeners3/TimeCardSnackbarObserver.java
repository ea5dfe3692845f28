/*
 * Observer that shows or hides the time card job alert. True builds an indefinite snackbar with an
 * action handled by ViewClickListener, stores it as the activity's pending snackbar and shows it.
 * False dismisses the pending snackbar if it is showing.
 */
package app.listeners3;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

import androidx.lifecycle.Observer;
import com.solbetor.hcssmobile.R;

public final class TimeCardSnackbarObserver implements Observer {
    public final CyroLiaActivity activity;

    public TimeCardSnackbarObserver(CyroLiaActivity cyroLiaActivity) {
        this.activity = cyroLiaActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CyroLiaActivity cyroLiaActivity = this.activity;
        // The value must be a non-null Boolean; null fails on unboxing.
        if (((Boolean) obj).booleanValue()) {
            // -2 keeps the snackbar visible until it is dismissed
            Snackbar snackbar = Snackbar.make(cyroLiaActivity.getBinding().root, cyroLiaActivity.getString(R.string.time_card_job_alert), -2);
            snackbar.setAction(cyroLiaActivity.getString(2132017912), new ViewClickListener(cyroLiaActivity, 0));
            // Each true replaces the stored reference, so a later false reaches only the newest
            // snackbar.
            cyroLiaActivity.setPendingSnackbar(snackbar);
            snackbar.show();
            return;
        }
        BaseTransientBottomBar baseTransientBottomBar2 = cyroLiaActivity.getPendingSnackbar();
        if (baseTransientBottomBar2 == null || !baseTransientBottomBar2.isShown()) {
            return;
        }
        cyroLiaActivity.getPendingSnackbar().dismiss();
    }
}
