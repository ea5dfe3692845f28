/*
 * RxJava Action that hands the stored LocalDate to postValue on the current-date holder of the
 * activity's view model each time it runs.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

import org.joda.time.LocalDate;

import io.reactivex.rxjava3.functions.Action;

public final class SetDateRunnable implements Action {
    public final CyroLiaActivity activity;
    public final LocalDate date;

    public SetDateRunnable(CyroLiaActivity cyroLiaActivity, LocalDate localDate) {
        this.activity = cyroLiaActivity;
        this.date = localDate;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        this.activity.viewModel.getCurrentDate().postValue(this.date);
    }
}
