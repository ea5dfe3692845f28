/*
 * Adapts one target object to three callback interfaces: a reactive Consumer, a date picker
 * listener and an activity result callback. Each method casts target to the type its interface
 * serves. An instance must therefore be built with a target that matches how it is used, or the
 * cast throws ClassCastException.
 */
package app.history.calendar;

import androidx.loader.app.LoaderManager;

import app.listeners3.ResultCallback;

import com.solbetor.hcssmobile.history.HistoryActivity;
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment;
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.joda.time.LocalDate;

/**
 * kind only matters for accept. The other callbacks cast target by the
 * interface they serve.
 */
public final class CallbackDispatcher implements io.reactivex.rxjava3.functions.Consumer, DatePickerDialog.OnDateSetListener, androidx.activity.result.ActivityResultCallback {
    
    public final Object target;
    
    public final int kind;
    
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Unboxing means a null result throws NullPointerException; only true starts the loader,
        // with id 2, no arguments and the fragment as its callbacks.
        if (((Boolean)obj).booleanValue()) {
            EditFollowUpDialogFragment fragment = (EditFollowUpDialogFragment)this.target;
            LoaderManager.getInstance(fragment).initLoader(2, null, fragment);
        }
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
        // Kind 0 calls InspectionHistoryLoader.invoke; kind 1 and every other value call
        // ResultCallback.invoke.
        switch (kind) {
            case 0 :
                // Reading the field makes sure HistoryActivity is initialized.
                int flag = HistoryActivity.DEFAULT_FLAG;
                ((InspectionHistoryLoader) target).invoke(obj);
                return;
            case 1 :
                ((ResultCallback) target).invoke(obj);
                return;
            default :
                ((ResultCallback) target).invoke(obj);
        }
        return;
    }

    /**
     * Builds a LocalDate from the picked values, so month 11 from the picker becomes month 12, and
     * stores it in the TimeCardView's settings config store.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        int flag = TimeCardView.ZERO;
        // The picker counts months from 0.
        LocalDate date = new LocalDate(year, month + 1, day);
        ((TimeCardView) this.target).getSettings().getConfigStore().setLocalDate(date);
    }
}
