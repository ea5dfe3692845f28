/*
 * Click listener whose action depends on type. It opens an equipment dialog for the fragment's
 * time card, or opens history from the dashboard (first asking about a job when none is set). It
 * can also dismiss a number dialog or undo the last path drawn on a photo.
 */
package app.listeners3;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import app.dashboard.DialogClickHandler;
import com.solbetor.hcssmobile.dashboard.DashboardActivity;
import com.solbetor.hcssmobile.dialogs.NumberDialog;
import com.solbetor.hcssmobile.history.HistoryActivity;
import com.solbetor.hcssmobile.ixnotia.EquipmentDialog;
import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment;
import com.solbetor.hcssmobile.views.FingerPaintView;
import java.util.ArrayList;
import photo.detail.PhotoDetailViewHolder;

/**
 * type selects the target's class. 0 expects CyroLiaFragment, 2 DashboardActivity, 3
 * NumberDialog, and any other value PhotoDetailViewHolder.
 */
public final class TimeCardClickHandler implements View.OnClickListener {
    public final Object target;
    public final int type;

    public TimeCardClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                CyroLiaFragment fragment = (CyroLiaFragment) this.target;
                // With no card loaded the click does nothing, and the edit button's enabled state
                // is left unchanged.
                if (fragment.getCard() != null) {
                    long timeCardId = fragment.getCard().timeCardId();
                    // The dialog's multiple-jobs flag is taken from hasMultipleCostCodes().
                    boolean hasMultipleJobs = fragment.timeCard.hasMultipleCostCodes();
                    Bundle args = new Bundle();
                    args.putLong("args_time_card_id", timeCardId);
                    args.putBoolean("args_has_multiple_jobs_flag", hasMultipleJobs);
                    EquipmentDialog dialog = new EquipmentDialog();
                    dialog.setArguments(args);
                    dialog.show(fragment.getFragmentManager(), null);
                    // editFab is re-enabled only in this branch, after the dialog's show has been
                    // requested.
                    fragment.binding.editFab.setEnabled(true);
                }
                break;
            }
            case 2: {
                DashboardActivity activity = (DashboardActivity) this.target;
                // When getCurrentJobFor returns -1, an alert is shown instead of history. Its
                // positive button runs DialogClickHandler type 0, and its negative button only
                // dismisses the alert.
                if (activity.getPreferencesManager().getConfigStore().getCurrentJobFor(activity) == -1) {
                    (new AlertDialog.Builder(activity)).setTitle(2132018746).setMessage(2132018747).setPositiveButton(2132019277, new DialogClickHandler(activity, 0)).setNegativeButton(2132017426, null).show();
                } else {
                    activity.startActivity(new Intent(activity, HistoryActivity.class));
                }
                break;
            }
            case 3: {
                ((NumberDialog) this.target).dismiss();
                break;
            }
            default: {
                // Undo the last drawn path.
                FingerPaintView paintView = ((PhotoDetailViewHolder) this.target).paintView;
                // The empty check guards getLastIndex, which returns -1 for an empty list. For
                // example, with three paths, index 2 is removed.
                if (!paintView.paths.isEmpty()) {
                    ArrayList paths = paintView.paths;
                    paths.remove(kotlin.collections.CollectionsKt.getLastIndex(paths));
                    // invalidate() requests a redraw so the removed path no longer appears.
                    paintView.invalidate();
                }
                break;
            }
        }
    }
}
