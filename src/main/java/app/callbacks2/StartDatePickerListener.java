/*
 * Forwards the value a Material date picker reports on confirmation, unchanged, to a
 * FormFilterDetailLambda, which handles the start-date choice.
 */
package app.callbacks2;

import com.solbetor.hcssmobile.forms.selection.FormFilterFragment;

import java.time.format.DateTimeFormatter;

public final class StartDatePickerListener implements com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener<Object> {

    public final FormFilterDetailLambda callback;

    public StartDatePickerListener(FormFilterDetailLambda formFilterDetailLambda) {
        this.callback = formFilterDetailLambda;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        DateTimeFormatter dateTimeFormatter = FormFilterFragment.dateFormatter;
        // Cancelling the picker never reaches this method.
        callback.invoke(obj);
    }
}
