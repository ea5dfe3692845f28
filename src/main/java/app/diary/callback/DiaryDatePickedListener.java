/*
 * Serves as two callbacks, depending on what the stored object is. As a date-set listener, it
 * treats the object as DiaryActivity and saves the picked date in the config store. As an Rx
 * consumer, it treats the object as a Function1 and passes each item to it. Using a role that
 * doesn't match the stored object throws ClassCastException.
 */
package app.diary.callback;

import com.solbetor.hcssmobile.diary.DiaryActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import kotlin.jvm.functions.Function1;

import org.joda.time.LocalDate;

public final class DiaryDatePickedListener implements DatePickerDialog.OnDateSetListener, io.reactivex.rxjava3.functions.Consumer {
    public final Object activity;

    public DiaryDatePickedListener(Object obj) {
        this.activity = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        ((Function1) this.activity).invoke(obj);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        DiaryActivity diaryActivity = (DiaryActivity) this.activity;
        // The picker reports zero-based months, LocalDate expects one-based months.
        diaryActivity.accountStore.getConfigStore().setLocalDate(new LocalDate(year, monthOfYear + 1, dayOfMonth));
    }
}
