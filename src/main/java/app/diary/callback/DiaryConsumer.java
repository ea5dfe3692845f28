/*
 * Reacts to a list of diary date strings by building a date picker for DiaryActivity that opens on
 * a given LocalDate, highlighting each listed date, showing the picker and then disposing the
 * activity's stored subscription. The date the user picks goes to a DiaryDatePickedListener, which
 * saves it in the config store.
 */
package app.diary.callback;

import io.reactivex.rxjava3.disposables.Disposable;

import com.solbetor.hcssmobile.diary.DiaryActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Kind 0 opens the diary date picker with the dates that hold a diary highlighted. value and
 * extra are cast for that kind, so a mismatched construction fails with ClassCastException.
 */
public final class DiaryConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Serializable extra;
    public final Object value;

    public DiaryConsumer(int i, Serializable serializable, Object obj) {
        this.kind = i;
        this.value = obj;
        this.extra = serializable;
    }

    @Override
    public final void accept(Object obj) {
        Serializable serializable = this.extra;
        Object obj2 = this.value;
        // Any kind other than 0 falls through, and the value is ignored.
        switch (kind) {
            case 0:
                List list = (List) obj;
                DiaryActivity diaryActivity = (DiaryActivity) obj2;
                DiaryDatePickedListener datePickedListener = new DiaryDatePickedListener(diaryActivity);
                LocalDate localDate = (LocalDate) serializable;
                // The month is shifted from LocalDate's 1–12 to the picker's 0–11, so March (3)
                // becomes 3 - 1 = 2.
                diaryActivity.datePickerDialog = DatePickerDialog.newInstance(datePickedListener, localDate.getYear(), localDate.getMonthOfYear() - 1, localDate.getDayOfMonth());
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each string goes through Joda's ISO local-date parser, and a string it can't
                    // read throws before the dialog is shown.
                    LocalDate parse = LocalDate.parse((String) it.next());
                    Calendar instance = Calendar.getInstance();
                    // Calendar.getInstance starts at the current moment and set replaces only
                    // year, month and day, so each highlighted Calendar keeps the current time of
                    // day.
                    instance.set(parse.getYear(), parse.getMonthOfYear() - 1, parse.getDayOfMonth());
                    arrayList.add(instance);
                }
                // The dialog takes an array, so the list is copied into one of exactly its size.
                Calendar[] calendarArr = new Calendar[arrayList.size()];
                arrayList.toArray(calendarArr);
                diaryActivity.datePickerDialog.setHighlightedDays(calendarArr);
                diaryActivity.datePickerDialog.show(diaryActivity.getSupportFragmentManager(), null);
                // The activity's subscription is disposed after the picker is shown; a null field
                // is skipped.
                Disposable disposable = diaryActivity.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
        }
    }
}
