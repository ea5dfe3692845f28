package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solbetor.hcssmobile.R;

/**
 * The time card screen's shift spinner: one row per entry of shift_choices, position 0 being
 * shift 1.
 */
public final class EmployeeInsertFactory extends ArrayAdapter<CharSequence> {

    public EmployeeInsertFactory(Context context) {
        super(context, android.R.layout.simple_spinner_item, context.getResources().getTextArray(R.array.shift_choices));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
