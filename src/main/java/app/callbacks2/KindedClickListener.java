/*
 * Click handler shared by two screens and selected by kind: kind 0 sets the form filter's date
 * range preset to THIS_WEEK, and any other kind reloads an HoursReportFragment after switching it
 * to its loading view.
 */
package app.callbacks2;

import android.view.View;

import app.dates.DateRangePreset;

import com.solbetor.hcssmobile.forms.selection.FormFilterFragment;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;
import com.solbetor.hcssmobile.ixnotia.HoursReportFragment;

import java.time.format.DateTimeFormatter;

public final class KindedClickListener implements View.OnClickListener {

    public final int kind;
    public final androidx.fragment.app.Fragment sender;

    public KindedClickListener(androidx.fragment.app.Fragment sender, int kind) {
        this.kind = kind;
        this.sender = sender;
    }

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DateTimeFormatter dateTimeFormatter = FormFilterFragment.dateFormatter;
                FormFilterViewModel formFilterViewModel = ((FormFilterFragment)sender).getViewModel();
                formFilterViewModel.setDateRangePreset(DateRangePreset.THIS_WEEK);
                return;
            }
            default: {
                HoursReportFragment hoursReportFragment = (HoursReportFragment)sender;
                // 8 is View.GONE and 0 is View.VISIBLE: the toolbar and empty state hide and the
                // progress bar shows before loading starts.
                hoursReportFragment.binding.toolbarLayout.setVisibility(8);
                hoursReportFragment.binding.emptyLayout.setVisibility(8);
                hoursReportFragment.binding.progressBar.setVisibility(0);
                // shouldLoad is raised before loadHours is called, so it is already true while
                // loading runs.
                hoursReportFragment.shouldLoad = true;
                hoursReportFragment.loadHours();
                return;
            }
        }
    }
}
