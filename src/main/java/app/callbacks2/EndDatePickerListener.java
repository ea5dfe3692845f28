/*
 * Forwards the value a Material date picker reports when the user confirms, unchanged, to a
 * FormFilterMessageLambda, which decides what the end-date choice does.
 */
package app.callbacks2;

import com.solbetor.hcssmobile.forms.selection.FormFilterFragment;

import java.time.format.DateTimeFormatter;

public final class EndDatePickerListener implements com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener<Object> {

    public final FormFilterMessageLambda callback;

    public EndDatePickerListener(FormFilterMessageLambda formFilterMessageLambda) {
        this.callback = formFilterMessageLambda;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        DateTimeFormatter dateTimeFormatter = FormFilterFragment.dateFormatter;
        // Cancelling the picker never reaches this method; only the positive button does.
        callback.invoke(obj);
    }
}
