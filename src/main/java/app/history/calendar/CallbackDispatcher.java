package app.history.calendar;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.loader.app.LoaderManager;

import app.listeners3.ResultCallback;

import com.solbetor.hcssmobile.history.HistoryActivity;
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment;
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.concurrent.RejectedExecutionException;

import org.joda.time.LocalDate;

/**
 * kind only matters for accept and attachCompleter. The other callbacks cast target by the
 * interface they serve.
 */
public final class CallbackDispatcher implements io.reactivex.rxjava3.functions.Consumer, CallbackToFutureAdapter.Resolver, DatePickerDialog.OnDateSetListener, androidx.activity.result.ActivityResultCallback {
    
    public final Object target;
    
    public final int kind;
    
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Starts loader 2 only on true. A null result throws on unboxing.
        if (((Boolean)obj).booleanValue()) {
            EditFollowUpDialogFragment fragment = (EditFollowUpDialogFragment)this.target;
            LoaderManager.getInstance(fragment).initLoader(2, null, fragment);
        }
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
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

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        int flag = TimeCardView.ZERO;
        // The picker counts months from 0.
        LocalDate date = new LocalDate(year, month + 1, day);
        ((TimeCardView) this.target).getSettings().getConfigStore().setLocalDate(date);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 2 stores the completer on the future. Every other kind checks on the camera
        // executor.
        switch (kind) {
            case 2 :
                R.A_2.a_2 future = (R.A_2.a_2) target;
                future.p = completer;
                // The returned string only labels the future in its debug output.
                return "SettableFuture hashCode: " + future.hashCode();
            default :
                y.A_2 camera = (y.A_2) target;
                try {
                    camera.A_3.execute(new R.B_2(1, camera, completer));
                } catch (RejectedExecutionException unused) {
                    completer.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
                }
                return "isMeteringRepeatingAttached";
        }
    }
}
