package app.ui.graphics;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Build;

/**
 * TimePickerDialog in 12-hour format. This subclass removes the title on Samsung devices.
 */
public final class SamsungTimePickerDialog extends TimePickerDialog {

    public SamsungTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay,
        int minute) {
        // false selects the 12-hour clock with AM/PM.
        super(context, listener, hourOfDay, minute, false);

        // Case-insensitive equality, so "Samsung" and "SAMSUNG" also match.
        if ("samsung".compareToIgnoreCase(Build.MANUFACTURER) == 0) {
            // Samsung; remove title
            setTitle(null);
        }
    }
}
